/*
 * Binds shop rows from a list of PositionedItem. Each row inflates the product layout and takes
 * its image from the item's x resource and its text from the item. The price view takes its
 * background from y and its label from kind, and the row gets an ItemClickListener tied to this
 * adapter and item. The holder is an empty anonymous subclass, so the views are looked up again on
 * every bind.
 */
package level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.puzzle.lucky.match.R;

import java.util.List;

import app.inventory.PositionedItem;

/**
 * A shop list: one row per item with its image (x), its text and its price on a price button
 * (y); a tap on the row goes to ItemClickListener.
 */
public class ListAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<?> items;

    public ListAdapterBase(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_recycler_product, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list is typed List<?>, but every element must be a PositionedItem, or this cast
        // throws a ClassCastException.
        PositionedItem item = (PositionedItem) items.get(position);
        View row = holder.itemView;
        ((ImageView) row.findViewById(R.id.image_item)).setImageResource(item.x);
        ((TextView) row.findViewById(R.id.txt_item)).setText(item.text);
        TextView price = row.findViewById(R.id.btn_price);
        price.setBackgroundResource(item.y);
        price.setText(String.valueOf(item.kind));
        row.setOnClickListener(new ItemClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

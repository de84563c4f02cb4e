/*
 * Shop overlay listing three boosters in a vertical RecyclerView, with a cancel button that closes
 * it. Each product is a PositionedItem built from a name and a number. Its x holds the product
 * image, y the price-button image and text a description string. The list goes to a ProductAdapter
 * that also receives this dialog. Showing and dismissing play the sweep-in and sweep-out sounds.
 */
package popup;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inventory.PositionedItem;
import app.ui.overlay.OverlayPopup;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.anim.ViewEffects;

import java.util.ArrayList;
import java.util.List;

public class ShopDialog extends OverlayPopup implements View.OnClickListener {

    public ShopDialog(GameActivity context) {
        super(context);

        inflateContent(R.layout.dialog_shop);
        layoutRes = R.layout.dialog_container;
        showAnimRes = R.anim.enter_from_center;
        hideAnimRes = R.anim.exit_to_center;

        ImageButton cancelButton = (ImageButton) findContentView(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        ViewEffects.attachPressListener(cancelButton);

        View image = findContentView(R.id.image_fox);
        ViewEffects.popIn(image);
        ViewEffects.popInDelayed(findContentView(R.id.image_fox_bg), 2L);

        // Items are added as color ball, fireball, then bomb, and the adapter receives them in
        // that order.
        List<PositionedItem> list = new ArrayList<>();
        // The number given to each item matches the one in the price-button image set below, for
        // example 50 with btn_price_50.
        PositionedItem p1 = new PositionedItem("Color_ball", 50);
        PositionedItem p2 = new PositionedItem("Fireball", 60);
        PositionedItem p3 = new PositionedItem("Bomb", 70);
        p1.x = R.mipmap.product_color_ball;
        p1.y = R.mipmap.btn_price_50;
        p2.x = R.mipmap.product_fireball;
        p2.y = R.mipmap.btn_price_60;
        p3.x = R.mipmap.product_bomb;
        p3.y = R.mipmap.btn_price_70;
        p1.text = context.getString(R.string.txt_color_ball_goto);
        p2.text = context.getString(R.string.txt_fireball_goto);
        p3.text = context.getString(R.string.txt_bomb_for_ns);
        list.add(p1);
        list.add(p2);
        list.add(p3);

        ProductAdapter adapter = new ProductAdapter(this, context, list);
        RecyclerView view = (RecyclerView) findContentView(R.id.recycler_product);
        // Vertical and not reversed, so the list runs top to bottom.
        LinearLayoutManager layout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        view.setLayoutManager(layout);
        view.setAdapter(adapter);
    }

    @Override
    public final void onDismissed() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT);
    }

    @Override
    public final void onShown() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN);
    }

    @Override
    public final void onClick(View v) {

        int id = v.getId();
        // Cancel is the only button registered here, so it is the only id handled.
        if (id == R.id.btn_cancel) {

            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
            dismiss();
        }
    }
}

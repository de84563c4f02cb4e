/*
 * List adapter over the shop's product entries, keeping a reference to the ShopDialog that created
 * it.
 */
package popup;

import android.content.Context;

import java.util.List;

import level.ListAdapterBase;

public final class ProductAdapter extends ListAdapterBase {

    public final ShopDialog owner;

    public ProductAdapter(ShopDialog dlg, Context context, List<?> list) {
        super(context, list);
        owner = dlg;
    }
}

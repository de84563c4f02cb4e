/*
 * Sends a tap on the remove-ads price view to ShopAdapter's listener, passing that view and the
 * bound position.
 */
package game.ui

import android.view.View

class RemoveAdsClickListener(
    private val adapter: ShopAdapter,
    private val holder: ShopAdapter.RemoveAdsViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onItemClick(holder.viewBinding.text, position)
    }
}

/*
 * Sends a tap on a single item's price text to ShopAdapter's listener, together with the position
 * captured at bind time.
 */
package game.ui

import android.view.View

class SingleItemClickListener(
    private val adapter: ShopAdapter,
    private val holder: ShopAdapter.SingleViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onItemClick(holder.viewBinding.firstText, this.position)
    }
}

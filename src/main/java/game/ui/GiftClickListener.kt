/*
 * Forwards a tap on a gift cell to the adapter's listener with the bound position.
 */
package game.ui

import android.view.View

class GiftClickListener(private val adapter: GiftAdapter, private val position: Int) : View.OnClickListener{
    override fun onClick(v: View) {
        adapter.listener?.onItemClick(v, position)
    }
}

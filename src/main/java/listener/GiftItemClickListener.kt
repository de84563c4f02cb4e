package listener

import android.view.View

/** A tap on a gift of the video-gift list. */
interface GiftItemClickListener {
    fun onItemClick(view: View, position: Int)
}

package listener

import android.view.View

/** Told which item of a list was tapped. */
interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}

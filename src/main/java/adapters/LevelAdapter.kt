/*
 * Shows a list of LevelRecord entries as rows of sudoku_level_item, each with the record's number
 * within its difficulty and a state label on a matching background. The adapter only reads the
 * list by position, so its owner must notify it after changing the list; taps go to the optional
 * itemListener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import belnenix.LevelRecord
import com.puzzle.lucky.match.R
import listener.ItemClickListener

/** The levels of one difficulty: number and state (0 open, 1 locked, 2 solved) of each. */
class LevelAdapter(val context: Context, val levels: ArrayList<LevelRecord>) :
    RecyclerView.Adapter<LevelAdapter.Holder>() {

    /**
     * When null, taps on rows are ignored.
     */
    var itemListener: ItemClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val levelTv: TextView = view.findViewById(R.id.level_tv)
        val stateTv: TextView = view.findViewById(R.id.level_state_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.sudoku_level_item, parent, false))

    override fun getItemCount() = levels.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = levels[position]
        holder.levelTv.text = record.inDifficultLevel.toString()
        // State 1 gives locked and 2 gives solved; 0 and any other value fall through to open.
        val (state, background) = when (record.state) {
            1 -> R.string.sudoku_level_locked to R.color.sudoku_level_locked
            2 -> R.string.sudoku_level_solved to R.color.sudoku_level_solved
            else -> R.string.sudoku_level_open to R.color.sudoku_level_open
        }
        holder.stateTv.setText(state)
        holder.itemView.setBackgroundResource(background)
        // The position is read at tap time, so it stays correct if rows move after binding.
        holder.itemView.setOnClickListener { itemListener?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}

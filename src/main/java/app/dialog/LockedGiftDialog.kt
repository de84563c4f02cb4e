/*
 * Shows a gift the player cannot claim yet: its name, the level that opens it and its icon, with a
 * single button that only closes the dialog.
 */
package app.dialog

import android.app.Activity
import app.analytics.LevelGiftHelper
import app.binding.LockedGiftDialogBinding
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData
import com.puzzle.lucky.match.R

class LockedGiftDialog(
    activity: Activity,
    val levelGift: LLLevelGiftData?
) : BaseBindingDialog<LockedGiftDialogBinding>(activity) {
    override fun createBinding(): LockedGiftDialogBinding =
        LockedGiftDialogBinding.inflate(layoutInflater)

    override fun prepareView() {

    }

    override fun bindContent() {
        binding?.giftNameTv?.let {
            it.text = LevelGiftHelper.getGiftName(levelGift)
        }
        binding?.levelOpenTv?.text =
            activity.getString(R.string.ll_lv_open, levelGift?.level ?: 1)
        binding?.giftContentImg?.let {
            // With no gift, the icon falls back to the first theme gift type.
            val type = levelGift?.giftType ?: "ll_level_gift_type_theme_1"
            val res = LevelGiftHelper.getGiftIconRes(type)
            it.setImageResource(res)
        }
    }

    override fun bindListeners() {
        binding?.continueTv?.setOnClickListener {
            dismiss()
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}

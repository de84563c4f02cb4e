/*
 * Offers a gift unlocked at a level, paid for with a rewarded ad, or lets the player give it up.
 * The ad listeners call the static applyGift. It marks the level's gift as received in the shared
 * list and saves that list, then stores and applies the reward to the running LianMainActivity by
 * gift type. Finally it clears that activity's next-gift marker and refreshes it for the current
 * level index. applyGift always casts the dialog's activity to LianMainActivity, so the dialog
 * must be opened from it.
 */
package app.dialog

import android.app.Activity
import app.analytics.LevelGiftHelper
import app.binding.UnlockedGiftDialogBinding
import prefs.PrefsStore
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.http.bean.LPAdTypeData
import com.cyrenex.animal.game.lianlian.LianMainActivity
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData

/**
 * levelGiftList is the list that applyGift edits and saves; level selects the entry in it, while
 * levelGift only feeds the displayed name and icon.
 */
class UnlockedGiftDialog(
    activity: Activity,
    val adType: LPAdTypeData?,
    val levelGift: LLLevelGiftData?,
    val level: Int,
    val levelGiftList: ArrayList<LLLevelGiftData>
) : BaseBindingDialog<UnlockedGiftDialogBinding>(activity) {
    override fun createBinding(): UnlockedGiftDialogBinding =
        UnlockedGiftDialogBinding.inflate(layoutInflater)

    override fun prepareView() {
    }

    override fun bindContent() {
        binding?.let {
            it.giftNameTv.text = LevelGiftHelper.getGiftName(levelGift)

            // A missing gift passes an empty type to the icon lookup.
            val type = levelGift?.giftType ?: ""
            val res = LevelGiftHelper.getGiftIconRes(type)
            it.themeImg.setImageResource(res)
        }

    }

    override fun bindListeners() {
        // Claiming is paid with a rewarded ad; the ad's listeners apply the gift and close this dialog.
        binding?.claimTv?.setOnClickListener(app.click.ClickDispatcher(this, 5))
        // Giving up closes the dialog without applying the gift.
        binding?.giveUpTv?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // Marks the gift of the dialog's level as received and applies its reward to the game.
        @JvmStatic
        fun applyGift(dialog: UnlockedGiftDialog) {

            // Finds the first gift whose level equals the dialog's level; if none matches, nothing
            // is marked or rewarded, but the next-gift refresh after the loop still runs.
            for (gift in dialog.levelGiftList) {
                if (dialog.level == gift.level) {
                    gift.status = "ll_level_gift_status_received"

                    // The status change is saved before the reward is applied, so the gift stays
                    // received even if applying it throws.
                    LevelGiftHelper.saveLevelGiftList(dialog.levelGiftList)

                    // Gift types not listed here are still marked received but grant nothing.
                    when (gift.giftType) {
                        "ll_level_gift_type_1",
                        "ll_level_gift_type_2",
                        "ll_level_gift_type_3",
                        "ll_level_gift_type_4",
                        "ll_level_gift_type_5" -> {
                            // Background gifts store the chosen type, then redraw the background
                            // for the current level index.
                            PrefsStore.Holder.instance.put("ll_current_use_bg", gift.giftType, false)
                            (dialog.activity as LianMainActivity)
                                .gameMainView.run {
                                    this.setBackgroundStyle(this.gameView.levelIndex)
                                }
                        }

                        "ll_level_gift_type_theme_1",
                        "ll_level_gift_type_theme_2",
                        "ll_level_gift_type_theme_3",
                        "ll_level_gift_type_theme_4",
                        "ll_level_gift_type_theme_5",
                        "ll_level_gift_type_theme_6",
                        "ll_level_gift_type_theme_7",
                        "ll_level_gift_type_theme_8",
                        "ll_level_gift_type_theme_9",
                        "ll_level_gift_type_theme_10",
                        "ll_level_gift_type_theme_11",
                        "ll_level_gift_type_theme_12" -> {
                            PrefsStore.Holder.instance.put("ll_current_use_theme", gift.giftType, false)
                            (dialog.activity as LianMainActivity).gameMainView.gameView.run {
                                // The theme index is derived from the value just stored, read back
                                // from preferences.
                                this.themeIndex = LevelGiftHelper.getGiftIndex(
                                    PrefsStore.Holder.instance.getString("ll_current_use_theme", null)
                                )
                                // Bitmaps are reloaded for the new index before invalidate, so the
                                // next draw uses the new theme.
                                this.loadThemeBitmaps()
                                this.invalidate()
                            }
                        }

                        "ll_level_gift_type_path_1",
                        "ll_level_gift_type_path_2",
                        "ll_level_gift_type_path_3",
                        "ll_level_gift_type_path_4",
                        "ll_level_gift_type_path_5",
                        "ll_level_gift_type_path_6" -> {
                            // Path gifts store the style, and the game view then applies it.
                            PrefsStore.Holder.instance.put("ll_current_use_path_style", gift.giftType, false)
                            (dialog.activity as LianMainActivity).gameMainView.gameView.applyPathStyle()
                        }
                        "ll_level_gift_type_REFRESH" -> {
                            // Adds two to the stored Rush count, e.g. 3 becomes 5, saves it and
                            // shows the new total.
                            val refreshCount = MyApplication.instance.adRewardManager.queryItemNumber(
                                "Rush"
                            ) + 2
                            MyApplication.instance.adRewardManager.updateItemNumber(
                                "Rush",
                                refreshCount
                            )
                            (dialog.activity as LianMainActivity).gameMainView.updateRefreshView(
                                refreshCount
                            )
                        }
                        "ll_level_gift_type_LIGHT" -> {
                            // Works the same way as Rush, but for Light items, and shows the new
                            // total on the tip view.
                            val refreshCount = MyApplication.instance.adRewardManager.queryItemNumber(
                                "Light"
                            ) + 2
                            MyApplication.instance.adRewardManager.updateItemNumber(
                                "Light",
                                refreshCount
                            )
                            (dialog.activity as LianMainActivity).gameMainView.updateTipView(
                                refreshCount
                            )
                        }
                    }
                    // Stops after the first match, so duplicate levels in the list reward only
                    // once.
                    break
                }
            }
            (dialog.activity as LianMainActivity).gameMainView.nextLevelGift = null
            (dialog.activity as LianMainActivity).gameMainView.updateNextGift((dialog.activity as LianMainActivity).gameMainView.gameView.levelIndex)
        }
    }
}

/*
 * Shows a seven-day sign-in calendar whose progress is kept in PrefsStore under two keys:
 * "sign_in_day" holds the next day to claim, and "sing_in_date" holds the time of the last claim.
 * configure reads both, restarts the cycle after day 7 and, if today's claim is done, steps
 * signInDay back to the day just claimed. bindData then paints each day cell from that value.
 * Tapping the sign-in button records the claim at once and hands a loading dialog and this dialog
 * to SignInRewardListener while the rewarded ad loads. Both key strings must match exactly in
 * every read and write.
 */
package app.signin

import android.app.Activity
import android.text.format.DateUtils
import app.binding.SignInDialogBinding
import app.dialog2.BaseDialog
import app.ads2.RewardedAdManager
import dialog2.LoadRewardDialog
import prefs.PrefsStore
import com.puzzle.lucky.match.R

class SignInDialog(activity: Activity) : BaseDialog<SignInDialogBinding>(activity) {

    /**
     * Starts as the stored next-day value and is adjusted by configure. Afterwards it is the day
     * claimed today if today's claim is done, or otherwise the day to claim now. For counts this
     * code writes, that is 1 to 7.
     */
    var signInDay = 1
    /**
     * Epoch milliseconds of the last claim. 0 means no claim recorded, and DateUtils.isToday
     * reports it as not today.
     */
    private var signInDate: Long = 0

    override fun createBinding(): SignInDialogBinding {
        return SignInDialogBinding.inflate(layoutInflater)
    }

    /**
     * Example: a stored day of 4 with yesterday's date stays 4, so day 4 is offered; the same 4
     * with today's date becomes 3, the day just claimed.
     */
    override fun configure() {
        PrefsStore.Holder.instance.let {
            signInDay = it.getInt("sign_in_day", 1)
            signInDate = it.getLong("sing_in_date", 0L)
            // After the seventh day the cycle starts over once a new day begins
            if (!DateUtils.isToday(signInDate) && signInDay > 7) {
                // A gap of several days leaves a count of 7 or below unchanged. Only this branch sets it
                // back to 1.
                signInDay = 1
                // Both keys are cleared together so a later open sees a fresh cycle with no claim
                // date. A date of 0 keeps isToday false.
                it.put("sign_in_day", 1, false)
                it.put("sing_in_date", 0L, false)
            }

            // Already signed in today: point at the day that was claimed
            if (DateUtils.isToday(signInDate)) {
                // Example: claiming day 7 today leaves 8 stored. isToday blocks the reset above,
                // and this step turns 8 into 7 so bindData grays all seven cells.
                signInDay--
            }
        }
    }

    override fun bindListeners() {
        // Closing writes nothing, so progress changes only through the sign-in button.
        binding?.closeImg?.setOnClickListener {
            dismiss()
        }

        binding?.signInTv?.setOnClickListener {
            // Blocks a second claim on the same day; once today's claim is done, a tap only
            // dismisses the dialog.
            if (!DateUtils.isToday(signInDate)) {
                PrefsStore.Holder.instance.let {
                    it.put("sing_in_date", System.currentTimeMillis(), false)
                    // signInDay here is the unclaimed day set by configure, so storing it plus one
                    // makes the next open offer the following day. Claiming day 7 stores 8, which
                    // configure resets to 1 on a later day.
                    it.put("sign_in_day", signInDay + 1, false)
                }
                // Today's reward comes with the rewarded ad: SignInRewardListener grants it and
                // opens the result dialog.
                val loadingDialog = LoadRewardDialog(activity)
                loadingDialog.show()
                RewardedAdManager.getInstance().loadAd(activity, SignInRewardListener(loadingDialog, this))
            }
            // Runs on every tap, whether or not a claim was made.
            dismiss()
        }
    }

    /**
     * Each day cell takes one of three looks: highlighted with the today label background when it
     * is the current unclaimed day, plain when it lies ahead, and gray with a gray coin when it is
     * already claimed. This method reads signInDay as configure leaves it.
     */
    override fun bindData() {
        binding?.day1Content?.text = activity.getString(R.string.box_sign_in_day, 1)
        // Day 1 counts as claimed, and turns gray, when today's claim is done or the count has
        // moved past 1. Otherwise it is the day to claim.
        if (DateUtils.isToday(signInDate) || signInDay > 1) {
            binding?.day1Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg_gray)
            binding?.day1Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon_gray, 0, 0)
        } else {
            binding?.day1Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day1Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day1Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg_today)
        }

        binding?.day2Content?.text = activity.getString(R.string.box_sign_in_day, 2)
        // Example: a stored 4 with yesterday's date gives signInDay 4, so day 2 falls to the gray
        // branch; with today's date signInDay is 3, and day 2 is still gray because 3 is not below
        // 2.
        if (!DateUtils.isToday(signInDate) && signInDay == 2) {
            binding?.day2Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day2Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day2Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg_today)
        } else if (signInDay < 2) {
            binding?.day2Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day2Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day2Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        } else {
            binding?.day2Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg_gray)
            binding?.day2Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon_gray, 0, 0)
            binding?.day2Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        }

        // Days 3 to 6 follow the same three-way rule as day 2, each with its own number.
        binding?.day3Content?.text = activity.getString(R.string.box_sign_in_day, 3)
        if (!DateUtils.isToday(signInDate) && signInDay == 3) {
            binding?.day3Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day3Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day3Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg_today)
        } else if (signInDay < 3) {
            binding?.day3Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day3Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day3Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        } else {
            binding?.day3Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg_gray)
            binding?.day3Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon_gray, 0, 0)
            binding?.day3Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        }

        binding?.day4Content?.text = activity.getString(R.string.box_sign_in_day, 4)
        if (!DateUtils.isToday(signInDate) && signInDay == 4) {
            binding?.day4Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day4Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day4Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg_today)
        } else if (signInDay < 4) {
            binding?.day4Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day4Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day4Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        } else {
            binding?.day4Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg_gray)
            binding?.day4Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon_gray, 0, 0)
            binding?.day4Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        }

        binding?.day5Content?.text = activity.getString(R.string.box_sign_in_day, 5)
        if (!DateUtils.isToday(signInDate) && signInDay == 5) {
            binding?.day5Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day5Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day5Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg_today)
        } else if (signInDay < 5) {
            binding?.day5Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day5Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day5Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        } else {
            binding?.day5Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg_gray)
            binding?.day5Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon_gray, 0, 0)
            binding?.day5Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        }

        binding?.day6Content?.text = activity.getString(R.string.box_sign_in_day, 6)
        if (!DateUtils.isToday(signInDate) && signInDay == 6) {
            binding?.day6Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day6Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day6Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg_today)
        } else if (signInDay < 6) {
            binding?.day6Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day6Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day6Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        } else {
            binding?.day6Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg_gray)
            binding?.day6Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon_gray, 0, 0)
            binding?.day6Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        }

        binding?.day7Content?.text = activity.getString(R.string.box_sign_in_day, 7)
        // Day 7 is offered only when the count is exactly 7 and no claim has been made today.
        if (!DateUtils.isToday(signInDate) && signInDay == 7) {
            binding?.day7Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day7Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day7Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg_today)
        } else if (signInDay < 7) {
            binding?.day7Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg)
            binding?.day7Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon, 0, 0)
            binding?.day7Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        } else {
            binding?.day7Content?.setBackgroundResource(R.drawable.box_sign_in_day_bg_gray)
            binding?.day7Title?.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.box_sign_in_coin_icon_gray, 0, 0)
            binding?.day7Title?.setBackgroundResource(R.drawable.box_sign_in_coin_txt_bg)
        }
    }
}

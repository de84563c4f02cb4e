/*
 * Runs the lucky wheel. The play button spends one stored turntable_count if any are left;
 * otherwise it loads a rewarded ad through TurntableAdListener. A successful load installs
 * TurntableRewardCallback, so a completed ad also leads to spinWheel. spinWheel turns the wheel by
 * a random angle, and when the rotation ends it dismisses this dialog, derives a prize from the
 * final angle, adds it to the tool table of ClearGameDatabaseHolder.database and opens
 * ItemRewardDialog. setupViews and the failed-load path both switch the button between its play
 * and watch texts.
 */
package dialog3

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads2.RewardedAdManager
import app.anim.ViewEffects
import app.binding.ProgressTextBinding
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity
import com.puzzle.lucky.match.R
import kf.GameRandom
import prefs.PrefsStore
import jalrania.ClearGameDatabaseHolder
import jalrania.ClearGameItem

class TurntableDialog(activity: FantasyGameMapActivity) : AnimatedDialog<ProgressTextBinding>(activity) {

    /**
     * All seven views are required; id names the first one whose lookup fails, for the exception
     * at the end.
     */
    override fun createBinding(): ProgressTextBinding {
        val view = layoutInflater.inflate(R.layout.turntable_dialog_layout, null, false)
        // Remembers which view was missing for the error message below
        var id = R.id.image_video
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image_video)
        if (image != null) {
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                id = R.id.textView2
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.textView2)
                if (text != null) {
                    id = R.id.turntable_close_img
                    val secondImage = ViewBindings.findChildViewById<ImageView>(view, R.id.turntable_close_img)
                    if (secondImage != null) {
                        id = R.id.turntable_img
                        val thirdImage = ViewBindings.findChildViewById<ImageView>(view, R.id.turntable_img)
                        if (thirdImage != null) {
                            id = R.id.turntable_indicator_img
                            val fourthImage = ViewBindings.findChildViewById<ImageView>(view, R.id.turntable_indicator_img)
                            if (fourthImage != null) {
                                id = R.id.turntable_play_tv
                                val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.turntable_play_tv)
                                if (secondText != null) {
                                    return ProgressTextBinding(
                                        view as ConstraintLayout,
                                        image,
                                        progressBar,
                                        text,
                                        secondImage,
                                        thirdImage,
                                        fourthImage,
                                        secondText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun configure() {

    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN)
    }

    override fun bindListeners() {
        binding?.secondImage?.setOnClickListener {
            dismiss()
        }
        binding?.secondText?.setOnClickListener {
            // Example: with turntable_count 2, a tap stores 1 and spins at once. At 0 or below
            // nothing is spent and the ad path runs instead.
            val preferences = PrefsStore.Holder.instance
            var levels = preferences.getInt("turntable_count", 0)
            if (levels > 0) {
                //直接显示转盘效果。
                levels--
                preferences.putInt("turntable_count", levels, false)

                spinWheel()

            } else {
                //弹出视频观看。
                //观看了视频后，再执行转盘游戏。
                RewardedAdManager.getInstance().loadAd(activity, TurntableAdListener(this))
            }
        }
    }

    /**
     * Reacts to the rewarded-ad load started by the play button, and both outcomes hide the
     * progress bar. The !! calls require the dialog's binding to be present when the load
     * finishes; otherwise they throw NullPointerException.
     */
    class TurntableAdListener(private val turntable: TurntableDialog) :
        RewardedAdManager.RewardedLoadListener {
        override fun onAdLoadFailed() {
            turntable.binding?.progressBar!!.visibility = View.GONE
            // On failure the button returns to the watch text and the video icon shows again; the
            // click listener is unchanged, so another tap starts a new load.
            turntable.binding?.secondText!!.text = turntable.context.getText(R.string.dialog_txt_watch)
            turntable.binding?.image!!.visibility = View.VISIBLE
        }

        override fun onAdLoadSuccess() {
            turntable.binding?.progressBar!!.visibility = View.GONE
            // The reward listener is set before showAd so the ad's completion reaches
            // TurntableRewardCallback, which spins this dialog's wheel.
            RewardedAdManager.getInstance().interstitialListener = TurntableRewardCallback(turntable)
            RewardedAdManager.getInstance().showAd(turntable.activity)
        }
    }

    override fun setupViews() {
        window?.setLayout(-1, -1)
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center


        val secondImage = binding?.secondImage
        ViewEffects.popIn(secondImage)

        val thirdImage = binding?.thirdImage
        ViewEffects.popIn(thirdImage)

        val text = binding?.text
        ViewEffects.popIn(text)


        val off = binding?.fourthImage
        ViewEffects.popIn(off)

        val secondText = binding?.secondText
        ViewEffects.popIn(secondText)

        val secondImage1 = binding?.secondImage
        ViewEffects.attachPressListener(secondImage1)
        val closeImg = binding?.secondText
        ViewEffects.attachPressListener(closeImg)


        // The label reflects the counter at setup time. With spins left, the video icon is hidden
        // and the play text is shown; otherwise the icon and the watch text appear.
        val preferences = PrefsStore.Holder.instance
        var levels = preferences.getInt("turntable_count", 0)
        if (levels > 0) {
            binding?.image!!.visibility = View.GONE
            binding?.secondText!!.text = context.getText(R.string.play_game)
        } else {
            binding?.image!!.visibility = View.VISIBLE
            binding?.secondText!!.text = context.getText(R.string.dialog_txt_watch)
        }
    }

    fun spinWheel() {
        // A GONE view takes no taps, so the button cannot start a second spin while the wheel
        // turns.
        binding?.secondText?.visibility = View.GONE

        // nextInt(360) yields 0 to 359, so the turn is 1080 to 1439 degrees: three full turns plus
        // the part that decides the prize. For example, 1080 + 200 = 1280.
        val randomDegree = GameRandom.random.nextInt(360) + 1080

        // The pivot sits at half the width and half the height of the wheel image, its centre.
        val rotate = RotateAnimation(
            0f, randomDegree.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        // Four seconds. fillAfter keeps the wheel at its final angle after the animation ends
        // instead of snapping back to 0.
        rotate.duration = 4000
        rotate.fillAfter = true

        rotate.interpolator = DecelerateInterpolator() // 平滑停止效果

        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
                // Only the remainder counts, in five 72-degree sectors: 0-71 Hammer, 72-143 and
                // 144-215 Gloves, 216-287 Hammer, and 288-359 Bomb. With 1280, 1280 % 360 = 200,
                // which gives Gloves.
                val achievedDegree: Int = (randomDegree) % 360
                var result: ClearGameItem
                if (achievedDegree < 72) {
                    result = ClearGameItem(0, "Hammer", 1)
                } else if (achievedDegree < 144) {
                    result = ClearGameItem(2, "Gloves", 1)
                } else if (achievedDegree < 216) {
                    result = ClearGameItem(2, "Gloves", 1)
                } else if (achievedDegree < 288) {
                    result = ClearGameItem(0, "Hammer", 1)
                } else {
                    result = ClearGameItem(1, "Bomb", 1)
                }
                //奖励逻辑：
                val instance = ClearGameDatabaseHolder.database
                // Keeps one row per toolType. An absent type is inserted with the prize's count of
                // 1; an existing row has its count raised by 1 and is updated.
                val tool: ClearGameItem? = instance.toolDao().getByType(result.toolType)
                if (tool == null) {
                    instance.toolDao().insert(result)
                } else {
                    tool.count = tool.count + result.count
                    instance.toolDao().update(tool)
                }
                //显示获得道具的场景
                ItemRewardDialog(activity as FantasyGameMapActivity,result).show()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        binding?.thirdImage?.startAnimation(rotate)


        // The indicator swings from 0 to 30 degrees around a point 62% of the way down its height.
        val rotate1 = RotateAnimation(
            0f, 30f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.62f
        )

        rotate1.duration = 200
        rotate1.repeatMode = Animation.REVERSE
        // repeatCount 15 means 16 runs of 200 ms, 3200 ms in all. With REVERSE, the even number of
        // runs ends back at 0, before the 4000 ms wheel stops.
        rotate1.repeatCount = 15

        binding?.fourthImage?.startAnimation(rotate1)
        // The background track changes as soon as the spin starts, not when the prize is shown.
        MyApplication.instance.adLoadManager.setBackgroundMusic(R.raw.happy_and_joyful_children)
    }

}

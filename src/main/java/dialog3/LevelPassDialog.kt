/*
 * Full-screen, non-cancelable dialog for a passed level that saves the best star count, shows up
 * to three stars with staggered animations and derives a bonus from them. configure writes the
 * stars from l_2.r2 to the level table, and setupViews reads the same stars again to draw them.
 * The free-play button loads a rewarded ad through PassWatchAdListener, which shows it only while
 * the dialog is still showing and hands the outcome to CoinClaimListener.
 */
package dialog3

import android.view.View
import android.view.animation.AnimationUtils
import app.ads2.RewardedAdManager
import app.anim.ViewEffects
import app.binding.LevelPassDialogBinding
import com.facebook.appevents.l_2
import com.cyrenex.animal.game.BaseActivity
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.puzzle.lucky.match.R
import level.ScreenInfo
import jalrania.ClearGameDatabaseHolder
import jalrania.LevelData

/**
 * level only fills the title text; the saved row uses the level number from l_2.r2.
 */
class LevelPassDialog(activity: BaseActivity, val level: Int) :
    AnimatedDialog<LevelPassDialogBinding>(activity) {
    /**
     * Set in setupViews from the star count: it stays 0 with no stars, and otherwise becomes 5, 15
     * or 25 for one, two, or three or more stars.
     */
    var bonusScore = 0
    var listener: Listener? = null

    override fun createBinding(): LevelPassDialogBinding {
        return LevelPassDialogBinding.inflate(layoutInflater)
    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT)
    }

    override fun onShow() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN)
    }

    override fun bindListeners() {
        binding?.let {
            it.closeImg.setOnClickListener {
                InfinityDialog(activity).show()
            }
            it.playTv.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 13))
            it.playTvFree.setOnClickListener {
                RewardedAdManager.getInstance()
                    .loadAd(activity, PassWatchAdListener(this@LevelPassDialog))
            }
            it.imageViewHome.setOnClickListener {
                activity.finish()
            }
            // Only dismisses the dialog.
            it.imageViewRush.setOnClickListener {
                dismiss()
            }
            it.imageViewGame.setOnClickListener {
                val alertDialog = QuitConfirmDialog(activity)
                alertDialog.show()
            }
        }

    }

    override fun configure() {
        // Non-cancelable, so closing the dialog relies on its buttons and the ad callbacks.
        setCancelable(false)
        val levelInfo: ScreenInfo = l_2.r2
        val level: Int = levelInfo.n
        val star: Int = levelInfo.stars
        val levelData = LevelData(level, star)
        val database = ClearGameDatabaseHolder.database
        val existingLevel: LevelData? = database.levelDao().getByLevel(level)
        // Keeps the best result per level: it inserts when no row exists, updates only for more
        // stars, and otherwise writes nothing. For example, with 2 stars stored, a new 1 is
        // skipped and a new 3 updates the row.
        if (existingLevel == null) {
            database.levelDao().insert(levelData)
        } else if (star > existingLevel.star) {
            database.levelDao().update(levelData)
        }
    }

    override fun setupViews() {
        // -1 is MATCH_PARENT both ways, so the window fills the screen.
        window?.setLayout(-1, -1)
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        binding?.levelTitleTv?.text = context.getString(R.string.target_level, level)
        val star: Int = l_2.r2.stars
        // The star blocks are cumulative, and each one overwrites the bonus and the score text; 2
        // stars runs the first two blocks, leaving two stars visible, bonusScore 15 and the text
        // "15".
        if (star >= 1) {
            binding?.startOneImg?.setImageResource(R.mipmap.star_img)
            val startOneBg = AnimationUtils.loadAnimation(activity, R.anim.star_show)
            // Offsets of 600, 900 and 1200 ms stagger the appearance of the three stars.
            startOneBg.startOffset = 600
            binding?.startOneImg?.visibility = View.VISIBLE
            binding?.startOneImg?.startAnimation(startOneBg)
            ViewEffects.popIn(binding?.startOneImg)
            bonusScore = 5
            binding?.targetScoreTv?.text = "5"
        }

        if (star >= 2) {
            binding?.startTwoImg?.setImageResource(R.mipmap.star_img)
            val startTwoBg = AnimationUtils.loadAnimation(activity, R.anim.star_show)
            startTwoBg.startOffset = 900
            binding?.startTwoImg?.visibility = View.VISIBLE
            binding?.startTwoImg?.startAnimation(startTwoBg)
            ViewEffects.popIn(binding?.startTwoImg)
            bonusScore = 15
            binding?.targetScoreTv?.text = "15"
        }

        if (star >= 3) {
            binding?.startThreeImg?.setImageResource(R.mipmap.star_img)
            val startThreeBg = AnimationUtils.loadAnimation(activity, R.anim.star_show)
            startThreeBg.startOffset = 1200
            binding?.startThreeImg?.visibility = View.VISIBLE
            binding?.startThreeImg?.startAnimation(startThreeBg)
            ViewEffects.popIn(binding?.startThreeImg)
            bonusScore = 25
            binding?.targetScoreTv?.text = "25"
        }
        // These run for every star count; the star images get their pop-in only in the blocks
        // above.
        ViewEffects.popIn(binding?.closeImg)
        ViewEffects.popIn(binding?.imageView)
        ViewEffects.popIn(binding?.levelTitleTv)
        ViewEffects.popIn(binding?.textView3)
        ViewEffects.popIn(binding?.playTvFree)
        ViewEffects.popIn(binding?.imageVideo)
        ViewEffects.popIn(binding?.targetScoreTv)
        ViewEffects.popIn(binding?.playTv)
        ViewEffects.attachPressListener(binding?.closeImg)
        ViewEffects.attachPressListener(binding?.playTv)
        ViewEffects.attachPressListener(binding?.playTvFree)
        ViewEffects.attachPressListener(binding?.imageVideo)
    }

    class PassWatchAdListener(val dialog: LevelPassDialog) : RewardedAdManager.RewardedLoadListener {
        override fun onAdLoadFailed() {
            // Puts the free-play button back in its watch state, with the video icon visible and
            // the progress bar hidden.
            dialog.binding?.progressBar?.visibility = View.GONE
            dialog.binding?.imageVideo?.visibility = View.VISIBLE
            dialog.binding?.playTvFree?.setBackgroundResource(R.mipmap.puzzle_next)
            dialog.binding?.playTvFree?.setText(R.string.dialog_txt_watch)
        }

        override fun onAdLoadSuccess() {
            // The load finishes later; if the dialog closed in the meantime, the ad is not shown.
            if (dialog.showing) {
                // Set before showAd so the ad's outcome reaches CoinClaimListener for this dialog.
                RewardedAdManager.getInstance().interstitialListener =
                    CoinClaimListener(dialog)
                RewardedAdManager.getInstance().showAd(dialog.activity)
            }
        }
    }

    interface Listener {
    }

    companion object {
        const val UNSET_VALUE: Int = 0
    }
}

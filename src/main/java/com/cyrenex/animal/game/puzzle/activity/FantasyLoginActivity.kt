/*
 * Entry screen. Tapping play opens the map and closes this screen. updateViews starts background
 * music and runs the logo and button animations. On the first launch it also writes three tools,
 * each with count 3, into the game database, then sets puzzle_first_open so the seeding runs only
 * once.
 */
package com.cyrenex.animal.game.puzzle.activity

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextBinding
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R
import jalrania.ClearGameDatabaseHolder
import jalrania.ClearGameItem
import prefs.PrefsStore
import sound.GameSounds
import app.anim.ViewEffects

class FantasyLoginActivity : FantasyGirlBaseActivity<ImageTextBinding>() {
    override fun setupListeners() {
        // Passing true finishes this screen, so pressing back on the map does not come back here.
        binding?.text?.setOnClickListener {
            startActivity(
                FantasyGameMapActivity::class.java,
                true
            )
        }
    }

    override fun createBinding(): ImageTextBinding {
        val view = layoutInflater.inflate(R.layout.fantasy_login_layot, null, false)
        // Every child view is required; the id of the first missing one is reported.
        var id = R.id.imageView11
        run {
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imageView12
            val image = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.play_bt
            val text = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The layout root must be a ConstraintLayout or the cast throws.
            return ImageTextBinding(view as ConstraintLayout, image, text)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initData() {
    }

    override fun updateViews() {
        // Play background music
        MyApplication.instance.adLoadManager = GameSounds(this)
        // A new GameSounds replaces the application's instance every time this screen is created,
        // and its music is resumed at once.
        MyApplication.instance.adLoadManager.resumeMusic()

        ViewEffects.attachPressListener(binding?.image)
        ViewEffects.attachPressListener(binding?.text)
        // Starting at scale 0 makes the overshoot animation grow the logo from nothing, after a
        // 300 ms delay and over 1000 ms.
        binding?.image?.setScaleX(0f)
        binding?.image?.setScaleY(0f)

        binding?.image?.animate()
            ?.setStartDelay(300)
            ?.setDuration(1000)
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.setInterpolator(OvershootInterpolator())

        val fadeIn: Animation = AnimationUtils.loadAnimation(this, R.anim.logo_pulse)
        // This view animation runs at the same time as the property animation above.
        binding?.image?.startAnimation(fadeIn)

        val toastSlideUp = AnimationUtils.loadAnimation(this, R.anim.button_pulse)
        binding?.text?.startAnimation(toastSlideUp)

        val prefs = PrefsStore.Holder.instance
        // A missing flag reads as false, so a fresh install takes the seeding path.
        if(!prefs.getBoolean("puzzle_first_open", false)){
            saveItem( 0,  "Hammer",  3)
            saveItem( 1,  "Bomb",  3)
            saveItem( 2,  "Gloves",  3)
            // The flag is set only after all three saves, so if a save throws, the next launch
            // seeds again.
            prefs.put("puzzle_first_open", true, false)

        }

    }

    override fun onPostSetup() {}

    /**
     * Works as an upsert keyed by the tool's type index. An existing row's count is replaced, not
     * added to, so after seeding each tool holds exactly count.
     */
    fun saveItem(index: Int, name: String, count: Int) {
        val database = ClearGameDatabaseHolder.database

        val existing = database.toolDao().getByType(index)
        if (existing == null) {
            val item = ClearGameItem(index, name, count)
            database.toolDao().insert(item)
        } else {
            existing.count = count
            database.toolDao().update(existing)
        }

    }
}

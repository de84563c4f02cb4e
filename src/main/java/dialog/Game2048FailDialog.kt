/*
 * Shows the end-of-game screen for 2048, built from a layout that must contain seven specific
 * views. It passes five of them to a Game2048FailBinding, and `BaseDialog` gets its binding,
 * listeners, settings and data through these four overrides. The home, share and challenge views
 * get click listeners built from this dialog and a number. The score text shows `useTime` as
 * given, and the history text shows the record read from `LevelProgressStore`.
 */
package dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.applovin.impl.a.a.b_2
import com.applovin.impl.mediation.debugger.ui.a.l_2
import com.applovin.impl.mediation.debugger.ui.testmode.e_2
import com.puzzle.lucky.match.R
import databinding.Game2048FailBinding
import dialog2.BaseDialog
import prefs.LevelProgressStore

class Game2048FailDialog(
    activity: Activity,
    val useTime: String
) : BaseDialog<ViewBinding>(activity) {

    // Inflates the layout and binds its views, failing on the first missing one.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.game_2048_fail_dialog_layout, null, false)
        // `missingId` is moved forward before each lookup, so when a lookup returns null the chain
        // falls through with that view's ID; for example, if `image_home` is found but
        // `image_share` is not, the error names `image_share`.
        var missingId = R.id.image_home
        val imageHome = ViewBindings.findChildViewById(view, R.id.image_home) as ImageView?
        if (imageHome != null) {
            missingId = R.id.image_share
            val imageShare = ViewBindings.findChildViewById(view, R.id.image_share) as ImageView?
            if (imageShare != null) {
                missingId = R.id.text_challenge
                val textChallenge = ViewBindings.findChildViewById(view, R.id.text_challenge) as TextView?
                if (textChallenge != null) {
                    missingId = R.id.text_history_score
                    val textHistoryScore = ViewBindings.findChildViewById(view, R.id.text_history_score) as TextView?
                    if (textHistoryScore != null) {
                        missingId = R.id.text_score
                        val textScore = ViewBindings.findChildViewById(view, R.id.text_score) as TextView?
                        if (textScore != null) {
                            missingId = R.id.text_surpass_record
                            // `text_surpass_record` and `tv_new_record` are checked only to see
                            // that they exist; neither is passed to the binding.
                            if (ViewBindings.findChildViewById(view, R.id.text_surpass_record) as TextView? != null) {
                                missingId = R.id.tv_new_record
                                if (ViewBindings.findChildViewById(view, R.id.tv_new_record) as TextView? != null) {
                                    // The root is cast to `LinearLayout`, so a layout with any
                                    // other root type fails here with a ClassCastException rather
                                    // than the missing-view error.
                                    return Game2048FailBinding(
                                        view as LinearLayout,
                                        imageHome,
                                        imageShare,
                                        textChallenge,
                                        textHistoryScore,
                                        textScore
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and `missingId` then holds that
        // lookup's ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each step uses safe calls, so a null or differently typed binding leaves the views without
     * listeners instead of throwing.
     */
    override fun bindListeners() {
        (binding as Game2048FailBinding?)?.imageHome?.setOnClickListener(e_2(this, 5))
        (binding as Game2048FailBinding?)?.imageShare?.setOnClickListener(b_2(this, 7))
        (binding as Game2048FailBinding?)?.textChallenge?.setOnClickListener(l_2(this, 4))
    }

    override fun configure() {
        setCancelable(true)
    }

    override fun bindData() {
        // The record is read under the key "game_2048_score"; a stored 512 gives the history text
        // "<history_record string>: 512".
        val recordScore = LevelProgressStore.getInt(activity, "game_2048_score")
        (binding as Game2048FailBinding?)?.textScore?.text = useTime
        (binding as Game2048FailBinding?)?.textHistoryScore?.text =
            activity.resources.getString(R.string.history_record) + ": " + recordScore
    }

}

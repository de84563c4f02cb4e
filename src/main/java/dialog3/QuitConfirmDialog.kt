package dialog3

import android.app.Activity
import android.app.AlertDialog
import com.puzzle.lucky.match.R

/** Asks before leaving the level; yes closes the game screen. */
class QuitConfirmDialog(val activity: Activity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.sure_quit)
            .setPositiveButton(R.string.dialog_txt_yes) { _, _ -> activity.finish() }
            .setNegativeButton(R.string.alert_dialog_cancel, null)
            .show()
    }
}

/*
 * Holds six views of a dialog layout as final fields, set once through the constructor, and
 * returns the LinearLayout root from getRoot as the ViewBinding contract requires. Callers reach
 * the home and share images and the three text views directly through these fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of game_2048_fail_dialog_layout that the 2048 fail dialog uses. */
public final class Game2048FailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageHome;
    public final ImageView imageShare;
    public final TextView textChallenge;
    public final TextView textHistoryScore;
    public final TextView textScore;

    /**
     * Stores the views as given; it neither looks them up nor checks them for null.
     */
    public Game2048FailBinding(LinearLayout rootView, ImageView imageHome, ImageView imageShare,
            TextView textChallenge, TextView textHistoryScore, TextView textScore) {
        this.rootView = rootView;
        this.imageHome = imageHome;
        this.imageShare = imageShare;
        this.textChallenge = textChallenge;
        this.textHistoryScore = textHistoryScore;
        this.textScore = textScore;
    }

    @Override
    public View getRoot() {
        // The same LinearLayout that was passed to the constructor.
        return rootView;
    }
}

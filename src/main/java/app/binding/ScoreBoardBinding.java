/*
 * Collects a score board's views into final fields: a RelativeLayout root, one FrameLayout and
 * eight StrokeTextViews. The constructor assigns each argument to the field of the same name, and
 * getRoot returns the RelativeLayout to satisfy the ViewBinding interface.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

public final class ScoreBoardBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final StrokeTextView titleText;

    @NonNull
    public final StrokeTextView stepText;

    @NonNull
    public final StrokeTextView moveText;

    @NonNull
    public final FrameLayout panelFrame;

    @NonNull
    public final StrokeTextView hintText;

    @NonNull
    public final StrokeTextView bonusText;

    @NonNull
    public final StrokeTextView resultText;

    @NonNull
    public final StrokeTextView comboText;

    @NonNull
    public final StrokeTextView rankText;

    /**
     * Eight of the parameters share the StrokeTextView type, so the compiler cannot catch two of
     * them passed in swapped order. Callers must follow the declared order, with panelFrame as the
     * fifth argument.
     */
    public ScoreBoardBinding(@NonNull RelativeLayout rootLayout,
                             @NonNull StrokeTextView titleText,
                             @NonNull StrokeTextView stepText,
                             @NonNull StrokeTextView moveText,
                             @NonNull FrameLayout panelFrame,
                             @NonNull StrokeTextView hintText,
                             @NonNull StrokeTextView bonusText,
                             @NonNull StrokeTextView resultText,
                             @NonNull StrokeTextView comboText,
                             @NonNull StrokeTextView rankText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.stepText = stepText;
        this.moveText = moveText;
        this.panelFrame = panelFrame;
        this.hintText = hintText;
        this.bonusText = bonusText;
        this.resultText = resultText;
        this.comboText = comboText;
        this.rankText = rankText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the RelativeLayout given to the constructor.
        return rootLayout;
    }
}

/*
 * Holds final references to the nine views of one screen layout, so callers reach each view
 * through a typed field instead of looking it up. The constructor stores each argument once, and
 * getRoot hands back the outer FrameLayout as the view to attach. Nothing here builds or checks
 * the views, so the caller must pass them in the constructor's parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrenex.animal.game.syberen.customview.syberen.SyberenGameView;
import com.cyrenex.animal.game.lianlian.view.StrokeTextView;

public final class GameLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout panelFrame;

    @NonNull
    public final SyberenGameView gameView;

    @NonNull
    public final StrokeTextView strokeTitle;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final ImageView closeIcon;

    public GameLayoutBinding(@NonNull FrameLayout rootLayout,
                             @NonNull ImageView iconView,
                             @NonNull TextView titleView,
                             @NonNull FrameLayout panelFrame,
                             @NonNull SyberenGameView gameView,
                             @NonNull StrokeTextView strokeTitle,
                             @NonNull TextView subtitleView,
                             @NonNull TextView footerView,
                             @NonNull ImageView closeIcon) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.panelFrame = panelFrame;
        this.gameView = gameView;
        this.strokeTitle = strokeTitle;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

/*
 * Popup layer drawn over the activity's content root. show inflates the layoutRes frame into it,
 * adds the already inflated contentView and swallows touches on the frame, so inflateContent must
 * run first. dismiss pops the activity's screen stack and removes the views, either at once or
 * when the hide animation ends. The shown and hidden flags let show and dismiss act at most once
 * per cycle. Subclasses hook in through onShown, onDismissed and onRemoved.
 */
package app.ui.overlay;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

import java.util.Stack;

public class OverlayPopup implements View.OnTouchListener, Animation.AnimationListener {
    public final GameActivity activity;
    public int          layoutRes;
    public ViewGroup    container;
    public View         contentView;
    public int  hideAnimRes;
    public int  showAnimRes;
    /**
     * hidden turns true as soon as dismiss starts, while shown stays true until the views are
     * removed. During a hide animation both are true, so neither show nor dismiss acts.
     */
    public boolean      hidden = true;
    public boolean      shown  = false;

    public OverlayPopup(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Detaching contentView from the frame lets a later show add the same view to a fresh frame.
     */
    private void removeFromHost() {
        shown = false;
        container.removeView(contentView);
        final ViewGroup host = activity.findViewById(android.R.id.content);
        host.removeView(container);
        onRemoved();
    }

    public void onDismissed() {

    }

    public void onShown() {
    }

    public void onRemoved() {
    }

    /**
     * Pops whatever is on top of the activity's screen stack, taking it to be this popup. Any
     * exception from the pop, such as an empty stack, is ignored.
     */
    public final void dismiss() {
        if (!shown) return;
        if (hidden) return;
        hidden = true;
        try {
            Stack<OverlayPopup> popupStack = activity.screenStack;
            if (popupStack != null) {
                popupStack.pop();
            }
        } catch (Exception ignored) {
        }
        // With an animation, onAnimationEnd performs the removal later. onDismissed therefore runs
        // before the views are gone.
        if (hideAnimRes == 0) {
            removeFromHost();
        } else {
            Animation anim = AnimationUtils.loadAnimation(activity, hideAnimRes);
            anim.setAnimationListener(this);
            contentView.startAnimation(anim);
        }
        onDismissed();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch on the frame so input does not reach the views beneath it.
        return true;
    }

    public final View findContentView(int id) {
        return contentView.findViewById(id);
    }

    public final void inflateContent(int layoutId) {
        ViewGroup dialog = activity.findViewById(android.R.id.content);
        // The content root is passed only for layout parameters and is not attached here. show
        // attaches the view later.
        contentView = (View) LayoutInflater.from(activity).inflate(layoutId, dialog, false);
    }

    public final void show() {
        if (shown) return;
        shown = true;
        hidden = false;
        final ViewGroup container = activity.findViewById(android.R.id.content);
        // A fresh frame is inflated on each show and kept in container so removeFromHost can
        // detach it.
        ViewGroup dialog = (ViewGroup) LayoutInflater.from(activity).inflate(layoutRes, container, false);
        container.addView(dialog);
        this.container = dialog;
        dialog.setOnTouchListener(this);
        dialog.addView(contentView);
        if (showAnimRes != 0) {
            Animation anim = AnimationUtils.loadAnimation(activity, showAnimRes);
            contentView.startAnimation(anim);
        }
        onShown();
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        removeFromHost();
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}

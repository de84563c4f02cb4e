/*
 * Passes a touch that lands outside a dialog's content area on to the dialog itself. The
 * constructor keeps the dialog, the Rect's left and top as an offset, and the window touch slop.
 * On each event onTouch rebuilds the shifted content bounds, hands the dialog a copy of any event
 * outside them, and returns false for touches inside.
 */
package dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    @NonNull
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogOutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        boolean dispatchResult = false;
        View contentView = v.findViewById(android.R.id.content);
        int leftOffset = contentView.getLeft() + this.left;
        int rightOffset = contentView.getWidth() + leftOffset;
        int topOffset = contentView.getTop() + this.top;
        int bottomOffset = contentView.getHeight() + topOffset;
        // With content left 0, offset 40 and width 600, x runs from 40 to 640, so a tap at x 20
        // falls outside.
        RectF dialogBounds = new RectF(leftOffset, topOffset, rightOffset, bottomOffset);
        if (!dialogBounds.contains(event.getX(), event.getY())) {
            MotionEvent newEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Below Android P every action, ACTION_OUTSIDE included, becomes a down one pixel past
            // the negative slop, so the dialog's own bounds check still counts it as outside.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                newEvent.setAction(MotionEvent.ACTION_DOWN);
                newEvent.setLocation((float) (-this.touchSlop - 1), (float) (-this.touchSlop - 1));
            }
            v.performClick();
            dispatchResult = this.dialog.onTouchEvent(newEvent);
        }
        return dispatchResult;
    }
}

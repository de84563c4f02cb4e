/*
 * Global layout listener that WinDialog registers on its first indicator image; it holds that
 * dialog but takes no action on layout.
 */
package app.dialog;

import android.view.ViewTreeObserver;

final class IndicatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final WinDialog dialog;

    IndicatorLayoutListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public final void onGlobalLayout() {
    }
}

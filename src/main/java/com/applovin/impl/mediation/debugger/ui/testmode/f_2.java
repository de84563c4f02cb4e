package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Dialog;
import android.view.View;

/** A click handler of a screen, by kind (a merged lambda kept under this name). */
public final class f_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 7) {
            // The video-gift dialog's close image.
            ((Dialog) target).dismiss();
        }
    }
}

/*
 * A ClickableSpan whose click does nothing, so the spanned text reacts to no taps.
 */
package app.analytics;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {

    @Override
    public final void onClick(View widget) {
    }
}

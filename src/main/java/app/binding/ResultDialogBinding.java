/*
 * Wraps a LinearLayout and its primary and secondary TextViews in final fields, so dialog code can
 * set both texts without view lookups. getRoot returns the LinearLayout passed in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResultDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Order matters: the first TextView argument becomes primaryText and the second becomes
     * secondaryText.
     */
    public ResultDialogBinding(@NonNull LinearLayout rootLayout,
                               @NonNull TextView primaryText,
                               @NonNull TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

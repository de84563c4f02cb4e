/*
 * Pairs a ConstraintLayout root with its one hint TextView for typed access, and getRoot returns
 * the root passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView hintText;

    /**
     * Both views are stored unchanged.
     */
    public HintBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

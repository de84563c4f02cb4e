/*
 * Keeps typed references to a RelativeLayout and two ImageViews, set once by the constructor, and
 * getRoot exposes the RelativeLayout as the layout's top view for the ViewBinding contract.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconPanelBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    public IconPanelBinding(@NonNull RelativeLayout rootLayout,
                            @NonNull ImageView leftIcon,
                            @NonNull ImageView rightIcon) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same RelativeLayout on every call.
        return rootLayout;
    }
}

// Stand-in for androidx.viewbinding.ViewBinding (the ViewBinding library is not served by the
// registry): the one member generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

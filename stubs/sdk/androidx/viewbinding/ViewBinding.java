// Stand-in for androidx.viewbinding.ViewBinding (the view binding library is not served by the
// registry): a generated binding gives the root view of the layout it inflated.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

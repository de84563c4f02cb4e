// Stand-in for androidx.viewbinding:viewbinding (not served by the registry): the interface
// every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

// Stand-in for AndroidX ViewBinding (androidx.viewbinding:viewbinding), which the registry does
// not serve: the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

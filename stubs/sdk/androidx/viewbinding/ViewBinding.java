// Stand-in for androidx.viewbinding.ViewBinding (the ViewBinding library is not served by the
// registry): the one member generated bindings implement.
// Stand-in for AndroidX ViewBinding (androidx.viewbinding:viewbinding), which the registry does
// not serve: the interface every generated binding implements.
// Stand-in for androidx.viewbinding.ViewBinding (the view binding library's interface), which the
// registry does not serve: a generated binding gives the root view of the layout it inflated.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

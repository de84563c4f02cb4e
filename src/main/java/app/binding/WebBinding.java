/*
 * Holds final references to a ConstraintLayout root, an ImageView and a platform WebView under it,
 * all passed in by the caller. getRoot returns the root, and no views are looked up or configured
 * here.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final WebView webView;

  public WebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.image = image;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

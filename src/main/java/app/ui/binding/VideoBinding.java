/*
 * Binds a view with a divider, an embedded `WebView` and an included no-internet block. The
 * included block gets its own nested binding instead of a raw view. `bind` finds each child in
 * order and throws naming the first missing id. The root must be a `LinearLayout`.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain `View`, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final WebView videoWebView;

  private VideoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull NoInternetBinding noInternet, @NonNull WebView videoWebView) {
    this.rootView = rootView;
    this.divider = divider;
    this.noInternet = noInternet;
    this.videoWebView = videoWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.no_internet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // The included block is bound right after it is found, before the web view lookup. Any
      // failure inside this nested bind occurs before `videoWebView` is checked.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.video_web_view;
      WebView videoWebView = ViewBindings.findChildViewById(rootView, id);
      if (videoWebView == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw included view; callers reach its children through
      // `noInternet`.
      return new VideoBinding((LinearLayout) rootView, divider, binding_noInternet, videoWebView);
    }
    // `id` still names the last outer lookup tried, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

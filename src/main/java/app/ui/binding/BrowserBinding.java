/*
 * Inflates or wraps the browser screen layout and exposes its toolbar, web view, guideline and a
 * nested binding for the no-internet section. bind resolves each child by ID in order and hands
 * the no-internet view to NoInternetBinding.bind. It throws with the name of the first ID that is
 * absent. The inflate overloads only produce the root view and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class BrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final WebView browserWebView;

  @NonNull
  public final NoInternetBinding noInternetLayout;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * The webView argument is stored in browserWebView. The constructor is private, so instances
   * come only from bind.
   */
  private BrowserBinding(@NonNull ConstraintLayout rootView, @NonNull BrandedToolbar toolbar,
      @NonNull WebView webView, @NonNull NoInternetBinding noInternetLayout,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.browserWebView = webView;
    this.noInternetLayout = noInternetLayout;
    this.toolbarGuideline = toolbarGuideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience method for {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
   */
  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated layout root, which bind requires. The
    // manual addView then attaches it only when asked.
    View parentView = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(parentView);
    }
    return bind(parentView);
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.browser_web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      // Kept as a plain View and passed to NoInternetBinding.bind below. That call runs before the
      // guideline check, so any exception it raises surfaces ahead of a missing guideline.
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      NoInternetBinding noInternetLayout1 = NoInternetBinding.bind(noInternetLayout);

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds. A root of another type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new BrowserBinding((ConstraintLayout) rootView, toolbar, webView, noInternetLayout1,
          toolbarGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

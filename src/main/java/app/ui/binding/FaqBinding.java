/*
 * Binds a LinearLayout-rooted screen with a divider, a WebView, a LinearLayout and a nested
 * no-internet sub-binding. bind finds each child by id in order. It wraps the no-internet child
 * through NoInternetBinding.bind and stores that nested binding instead of the raw view. A
 * NullPointerException names the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at the divider id binds without a type mismatch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NoInternetBinding faqNoInternet;

  @NonNull
  public final LinearLayout faqNoInternetLayout;

  @NonNull
  public final WebView faqWebView;

  private FaqBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull NoInternetBinding faqNoInternet, @NonNull LinearLayout faqNoInternetLayout,
      @NonNull WebView faqWebView) {
    this.rootView = rootView;
    this.divider = divider;
    this.faqNoInternet = faqNoInternet;
    this.faqNoInternetLayout = faqNoInternetLayout;
    this.faqWebView = faqWebView;
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.faq_no_internet;
      // Fetched as a plain View because it is only handed to the nested bind, which applies its
      // own checks to this subtree.
      View faqNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (faqNoInternet == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces
      // before this method checks faq_no_internet_layout or faq_web_view.
      NoInternetBinding faqNoInternetBinding = NoInternetBinding.bind(faqNoInternet);

      id = R.id.faq_no_internet_layout;
      LinearLayout faqNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.faq_web_view;
      WebView faqWebView = ViewBindings.findChildViewById(rootView, id);
      if (faqWebView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds; a non-LinearLayout root then
      // throws ClassCastException.
      return new FaqBinding((LinearLayout) rootView, divider, faqNoInternetBinding,
          faqNoInternetLayout, faqWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

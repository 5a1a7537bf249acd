/*
 * Holds typed references to a screen with a toolbar, a guideline, a WebView and an included
 * no-internet block under a ConstraintLayout root. Either inflate overload inflates the layout and
 * calls bind. bind looks up the children in order and wraps the included block in its own
 * NoInternetBinding. It throws a NullPointerException naming the first id it cannot find.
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
public final class UserActivityAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar branded_toolbar;

  /**
   * A nested holder rather than a view, built by NoInternetBinding.bind from the child found at
   * no_internet_layout.
   */
  @NonNull
  public final NoInternetBinding no_internet_layout;

  @NonNull
  public final Guideline toolbar_guideline;

  @NonNull
  public final WebView user_required_adjustment_web;

  private UserActivityAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar branded_toolbar, @NonNull NoInternetBinding no_internet_layout,
      @NonNull Guideline toolbar_guideline, @NonNull WebView user_required_adjustment_web) {
    this.rootView = rootView;
    this.branded_toolbar = branded_toolbar;
    this.no_internet_layout = no_internet_layout;
    this.toolbar_guideline = toolbar_guideline;
    this.user_required_adjustment_web = user_required_adjustment_web;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container for which to build the root's layout params.
   */
  @NonNull
  public static UserActivityAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_user_activity_adjustment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAdjustmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar branded_toolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
      if (branded_toolbar == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      // Kept as a plain View because it is handed whole to NoInternetBinding.bind rather than cast
      // here.
      View no_internet_layout = ViewBindings.findChildViewById(rootView, id);
      if (no_internet_layout == null) {
        break missingId;
      }
      // Only the nested binding is stored; the raw view stays reachable through that binding
      // rather than through a field of its own.
      NoInternetBinding binding_no_internet_layout = NoInternetBinding.bind(no_internet_layout);

      id = R.id.toolbar_guideline;
      Guideline toolbar_guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (toolbar_guideline == null) {
        break missingId;
      }

      id = R.id.user_required_adjustment_web;
      WebView user_required_adjustment_web = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (user_required_adjustment_web == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new UserActivityAdjustmentBinding((ConstraintLayout) rootView, branded_toolbar,
          binding_no_internet_layout, toolbar_guideline, user_required_adjustment_web);
    }
    // id holds the last id tried, so the message names the missing child, such as
    // user_required_adjustment_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the first-run adjustment screen: a BrandedToolbar, a WebView, a confirmation CheckBox and
 * a StatefulButton under a LinearLayout root. Code reaches these views through the public fields
 * after inflate or bind. bind resolves them in the order toolbar, web view, checkbox, button, and
 * throws with the name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.activity_first_user_adjustment (first-run phone adjustment guide).
 */
public final class FirstUserAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CheckBox adjustmentCheck;

  @NonNull
  public final StatefulButton continueButton;

  private FirstUserAdjustmentBinding(@NonNull LinearLayout rootView, @NonNull BrandedToolbar brandedToolbar, @NonNull WebView webView, @NonNull CheckBox adjustmentCheck, @NonNull StatefulButton continueButton) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.webView = webView;
    this.adjustmentCheck = adjustmentCheck;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstUserAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstUserAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_user_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstUserAdjustmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is found by the branded_toolbar id, so the layout must use exactly that id for
      // bind to succeed.
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      // The WebView is only found and stored; no settings or client are applied to it here.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.adjustment_check;
      CheckBox adjustmentCheck = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentCheck == null) {
        break missingId;
      }

      id = R.id.continue_button;
      // The lookup is generic, so a view with this id that is not a StatefulButton fails with
      // ClassCastException at this assignment, not with the missing-view error.
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new FirstUserAdjustmentBinding((LinearLayout) rootView, brandedToolbar, webView, adjustmentCheck, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

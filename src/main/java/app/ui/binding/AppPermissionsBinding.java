/*
 * Inflates or wraps the permissions screen layout and keeps typed references to its navigation
 * button, list, branded toolbar and guideline. Both inflate overloads only produce the root view
 * and pass it to bind. bind looks each child up by ID in a fixed order and throws as soon as one
 * is absent, so a returned instance never holds a null field. Callers read the public fields and
 * use getRoot as screen content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class AppPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulButton navigationButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * Only bind calls this. The parameters come in a different order from the lookups in bind, so
   * arguments must be matched by position.
   */
  private AppPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulButton navigationButton, @NonNull RecyclerView recyclerView,
      @NonNull BrandedToolbar toolbar, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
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
  public static AppPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, which is what
    // bind needs. Attaching is then done by hand, so attachToParent true with a null parent throws
    // from addView.
    View parentView = inflater.inflate(R.layout.activity_app_permissions, parent, false);
    if (attachToParent) {
      parent.addView(parentView);
    }
    return bind(parentView);
  }

  @NonNull
  public static AppPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      StatefulButton navigationButton = (StatefulButton) ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      return new AppPermissionsBinding((ConstraintLayout) rootView, navigationButton, recyclerView,
          toolbar, toolbarGuideline);
    }
    // id still holds the ID whose lookup failed. For example, if the toolbar is found but
    // navigation_button is not, the message names navigation_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

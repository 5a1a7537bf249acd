/*
 * Binds the activity_manual_detail layout, a ConstraintLayout holding a branded toolbar, a
 * LinearLayout, a tab layout, a ViewPager2 and a nested no-internet binding. The inflate overloads
 * create the tree, and bind does the lookups. bind checks the children in a fixed order, wraps the
 * no-internet view through NoInternetBinding.bind, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ManualDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final LinearLayout manualDetailLayout;

  /**
   * Holds the nested binding built from the no-internet child rather than the child view itself.
   */
  @NonNull
  public final NoInternetBinding manualDetailNoInternet;

  @NonNull
  public final TabLayout manualDetailTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The last parameter is stored in viewPager, so the field name differs from the
   * manual_detail_viewpager id it comes from.
   */
  private ManualDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull LinearLayout manualDetailLayout,
      @NonNull NoInternetBinding manualDetailNoInternet,
      @NonNull TabLayout manualDetailTabLayout, @NonNull ViewPager2 manualDetailViewpager) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.manualDetailLayout = manualDetailLayout;
    this.manualDetailNoInternet = manualDetailNoInternet;
    this.manualDetailTabLayout = manualDetailTabLayout;
    this.viewPager = manualDetailViewpager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_manual_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      // Resolved as a BrandedToolbar, so the layout must declare that class or a subclass at
      // branded_toolbar, or the assignment throws ClassCastException.
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.manual_detail_layout;
      LinearLayout manualDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualDetailLayout == null) {
        break missingId;
      }

      id = R.id.manual_detail_no_internet;
      // Fetched as a plain View because only the nested binding below needs its concrete type.
      View manualDetailNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (manualDetailNoInternet == null) {
        break missingId;
      }
      // The nested bind runs before the tab layout and pager lookups, so an error inside the
      // no-internet subtree is raised before those two are checked.
      NoInternetBinding manualDetailNoInternetBinding = NoInternetBinding.bind(manualDetailNoInternet);

      id = R.id.manual_detail_tab_layout;
      TabLayout manualDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualDetailTabLayout == null) {
        break missingId;
      }

      // If only the pager is missing, every earlier step has passed and id is left at
      // manual_detail_viewpager for the message.
      id = R.id.manual_detail_viewpager;
      ViewPager2 manualDetailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (manualDetailViewpager == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, after all five children are found.
      return new ManualDetailBinding((ConstraintLayout) rootView, brandedToolbar,
          manualDetailLayout, manualDetailNoInternetBinding, manualDetailTabLayout,
          manualDetailViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

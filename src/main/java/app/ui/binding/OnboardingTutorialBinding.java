/*
 * Binds the onboarding tutorial layout, rooted in a ConstraintLayout, to a branded toolbar, a
 * confirm button, a ViewPager2, a dots indicator and a toolbar guideline. The inflate overloads
 * build the tree and pass its root to bind. bind finds the five children by id in order and throws
 * a NullPointerException naming the first missing one. Field names differ from their ids: the
 * constructor stores brandedToolbar as toolbar, the confirm view as confirmButton, the tab-layout
 * view as tabLayout and the viewpager view as viewPager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class OnboardingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final Button confirmButton;

  /**
   * Typed as WormDotsIndicator from a dots-indicator library; bind casts to this class, so the
   * layout must declare it or a subclass.
   */
  @NonNull
  public final WormDotsIndicator tabLayout;

  /**
   * Bound only as a reference; nothing in this class sets its adapter or links it to the
   * indicator.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Guideline toolbarGuideline;

  private OnboardingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull Button onboardingTutorialConfirm,
      @NonNull WormDotsIndicator onboardingTutorialTabLayout,
      @NonNull ViewPager2 onboardingTutorialViewpager, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.toolbar = brandedToolbar;
    this.confirmButton = onboardingTutorialConfirm;
    this.tabLayout = onboardingTutorialTabLayout;
    this.viewPager = onboardingTutorialViewpager;
    this.toolbarGuideline = toolbarGuideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters; attaching
    // happens below so that the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_onboarding_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_confirm;
      Button onboardingTutorialConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialConfirm == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_tab_layout;
      WormDotsIndicator onboardingTutorialTabLayout = (WormDotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialTabLayout == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_viewpager;
      ViewPager2 onboardingTutorialViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      return new OnboardingTutorialBinding((ConstraintLayout) rootView, brandedToolbar,
          onboardingTutorialConfirm, onboardingTutorialTabLayout, onboardingTutorialViewpager,
          toolbarGuideline);
    }
    // The break leaves id at the failed lookup, for example R.id.onboarding_tutorial_viewpager if
    // only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated screen whose root is a ConstraintLayout to thirteen typed child references: a
 * branded toolbar, three guidelines, a countdown frame, a snooze icon, five text views, a stop
 * button and a scroll view. The class offers only bind, so the caller inflates the layout and
 * passes its root in. bind resolves the thirteen ids in a fixed order. It either returns a holder
 * with every field set or throws a NullPointerException naming the first id it could not find, so
 * a partly bound object is never returned. All references are final and set once in the private
 * constructor, so they cannot be reassigned after bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class HomeDisabledZensaBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * Guidelines are looked up and kept like any other child even though they only serve to position
   * siblings, so bind fails if one is removed from the layout.
   */
  @NonNull
  public final Guideline homeDisabledZensabexCountdownEndGuideline;

  @NonNull
  public final ConstraintLayout homeDisabledZensabexCountdownFrame;

  @NonNull
  public final ImageView homeDisabledZensabexCountdownSnoozeIcon;

  @NonNull
  public final Guideline homeDisabledZensabexCountdownStartGuideline;

  @NonNull
  public final TextView homeDisabledZensabexCountdownTextDown;

  @NonNull
  public final TextView homeDisabledZensabexCountdownTextMiddle;

  @NonNull
  public final TextView homeDisabledZensabexCountdownTextUp;

  @NonNull
  public final Button homeDisabledZensabexStopButton;

  @NonNull
  public final TextView homeDisabledZensabexText;

  @NonNull
  public final TextView homeDisabledZensabexTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * argument was found. The argument order must match the call in bind, because several parameters
   * share a type and a swap would still compile.
   */
  private HomeDisabledZensaBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar,
      @NonNull Guideline homeDisabledZensabexCountdownEndGuideline,
      @NonNull ConstraintLayout homeDisabledZensabexCountdownFrame,
      @NonNull ImageView homeDisabledZensabexCountdownSnoozeIcon,
      @NonNull Guideline homeDisabledZensabexCountdownStartGuideline,
      @NonNull TextView homeDisabledZensabexCountdownTextDown,
      @NonNull TextView homeDisabledZensabexCountdownTextMiddle,
      @NonNull TextView homeDisabledZensabexCountdownTextUp,
      @NonNull Button homeDisabledZensabexStopButton,
      @NonNull TextView homeDisabledZensabexText,
      @NonNull TextView homeDisabledZensabexTitle, @NonNull ScrollView scrollView,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.homeDisabledZensabexCountdownEndGuideline = homeDisabledZensabexCountdownEndGuideline;
    this.homeDisabledZensabexCountdownFrame = homeDisabledZensabexCountdownFrame;
    this.homeDisabledZensabexCountdownSnoozeIcon = homeDisabledZensabexCountdownSnoozeIcon;
    this.homeDisabledZensabexCountdownStartGuideline = homeDisabledZensabexCountdownStartGuideline;
    this.homeDisabledZensabexCountdownTextDown = homeDisabledZensabexCountdownTextDown;
    this.homeDisabledZensabexCountdownTextMiddle = homeDisabledZensabexCountdownTextMiddle;
    this.homeDisabledZensabexCountdownTextUp = homeDisabledZensabexCountdownTextUp;
    this.homeDisabledZensabexStopButton = homeDisabledZensabexStopButton;
    this.homeDisabledZensabexText = homeDisabledZensabexText;
    this.homeDisabledZensabexTitle = homeDisabledZensabexTitle;
    this.scrollView = scrollView;
    this.toolbarGuideline = toolbarGuideline;
  }

  /**
   * Precondition: rootView is the inflated root of this layout and is a ConstraintLayout; the cast
   * happens only after all thirteen lookups succeed.
   */
  @NonNull
  public static HomeDisabledZensaBexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // branded_toolbar, scroll_view and toolbar_guideline are ids that other bindings here also
      // resolve, and each lookup searches only below the given rootView.
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_countdown_end_guideline;
      Guideline homeDisabledZensabexCountdownEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexCountdownEndGuideline == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_countdown_frame;
      ConstraintLayout homeDisabledZensabexCountdownFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexCountdownFrame == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_countdown_snooze_icon;
      ImageView homeDisabledZensabexCountdownSnoozeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexCountdownSnoozeIcon == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_countdown_start_guideline;
      Guideline homeDisabledZensabexCountdownStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexCountdownStartGuideline == null) {
        break missingId;
      }

      // The three countdown text views all share the TextView type, so the cast alone cannot catch
      // a mix-up between down, middle and up; only the id keeps them apart.
      id = R.id.home_disabled_zensabex_countdown_text_down;
      TextView homeDisabledZensabexCountdownTextDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexCountdownTextDown == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_countdown_text_middle;
      TextView homeDisabledZensabexCountdownTextMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexCountdownTextMiddle == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_countdown_text_up;
      TextView homeDisabledZensabexCountdownTextUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexCountdownTextUp == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_stop_button;
      Button homeDisabledZensabexStopButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexStopButton == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_text;
      TextView homeDisabledZensabexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexText == null) {
        break missingId;
      }

      id = R.id.home_disabled_zensabex_title;
      TextView homeDisabledZensabexTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeDisabledZensabexTitle == null) {
        break missingId;
      }

      // Example: a layout with no scroll_view passes the first eleven checks, breaks here with id
      // set to R.id.scroll_view, and the exception names that resource.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrongly typed root surfaces as ClassCastException
      // only once all the children were found.
      return new HomeDisabledZensaBexBinding((ConstraintLayout) rootView, brandedToolbar,
          homeDisabledZensabexCountdownEndGuideline, homeDisabledZensabexCountdownFrame,
          homeDisabledZensabexCountdownSnoozeIcon, homeDisabledZensabexCountdownStartGuideline,
          homeDisabledZensabexCountdownTextDown, homeDisabledZensabexCountdownTextMiddle,
          homeDisabledZensabexCountdownTextUp, homeDisabledZensabexStopButton,
          homeDisabledZensabexText, homeDisabledZensabexTitle, scrollView, toolbarGuideline);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds an inflated screen whose root is a ConstraintLayout to eighteen typed children: a branded
 * toolbar, an animation view, a Group, three guidelines, seven text views, an image, three buttons
 * and a scroll view. The class offers only bind, so callers inflate the layout themselves and pass
 * its root. bind checks each id in a fixed order and either returns a holder with every field set
 * or throws a NullPointerException naming the first absent id. Its shape parallels
 * HomeDisabledZensaBexBinding with more views, and both resolve branded_toolbar, scroll_view and
 * toolbar_guideline from R.id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class HomeZensaBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * The cast in bind requires the layout to declare exactly this animation view class or a
   * subclass of it.
   */
  @NonNull
  public final LottieAnimationView homeZensabexCountdownCircle;

  @NonNull
  public final Guideline homeZensabexCountdownEndGuideline;

  /**
   * A ConstraintLayout Group is a helper that references other views by id, commonly to switch
   * their visibility together; here it is bound like an ordinary child.
   */
  @NonNull
  public final Group homeZensabexCountdownGroup;

  @NonNull
  public final Guideline homeZensabexCountdownStartGuideline;

  @NonNull
  public final TextView homeZensabexCountdownTextDown;

  @NonNull
  public final TextView homeZensabexCountdownTextMiddle;

  @NonNull
  public final TextView homeZensabexCountdownTextUp;

  @NonNull
  public final TextView homeZensabexFamilyNotified;

  @NonNull
  public final ImageView homeZensabexFamilyNotifiedImage;

  @NonNull
  public final Button homeZensabexShowMap;

  @NonNull
  public final Button homeZensabexStopButton;

  @NonNull
  public final TextView homeZensabexText;

  @NonNull
  public final TextView homeZensabexTextLocation;

  @NonNull
  public final TextView homeZensabexTitle;

  @NonNull
  public final Button homeDisableZensabexButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * The constructor is private, so only bind creates instances, after each argument was found. The
   * seven TextView and three Button parameters share types, so their order must match the call in
   * bind exactly.
   */
  private HomeZensaBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar,
      @NonNull LottieAnimationView homeZensabexCountdownCircle,
      @NonNull Guideline homeZensabexCountdownEndGuideline,
      @NonNull Group homeZensabexCountdownGroup,
      @NonNull Guideline homeZensabexCountdownStartGuideline,
      @NonNull TextView homeZensabexCountdownTextDown,
      @NonNull TextView homeZensabexCountdownTextMiddle,
      @NonNull TextView homeZensabexCountdownTextUp,
      @NonNull TextView homeZensabexFamilyNotified,
      @NonNull ImageView homeZensabexFamilyNotifiedImage,
      @NonNull Button homeZensabexShowMap, @NonNull Button homeZensabexStopButton,
      @NonNull TextView homeZensabexText, @NonNull TextView homeZensabexTextLocation,
      @NonNull TextView homeZensabexTitle, @NonNull Button homeDisableZensabexButton,
      @NonNull ScrollView scrollView, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.homeZensabexCountdownCircle = homeZensabexCountdownCircle;
    this.homeZensabexCountdownEndGuideline = homeZensabexCountdownEndGuideline;
    this.homeZensabexCountdownGroup = homeZensabexCountdownGroup;
    this.homeZensabexCountdownStartGuideline = homeZensabexCountdownStartGuideline;
    this.homeZensabexCountdownTextDown = homeZensabexCountdownTextDown;
    this.homeZensabexCountdownTextMiddle = homeZensabexCountdownTextMiddle;
    this.homeZensabexCountdownTextUp = homeZensabexCountdownTextUp;
    this.homeZensabexFamilyNotified = homeZensabexFamilyNotified;
    this.homeZensabexFamilyNotifiedImage = homeZensabexFamilyNotifiedImage;
    this.homeZensabexShowMap = homeZensabexShowMap;
    this.homeZensabexStopButton = homeZensabexStopButton;
    this.homeZensabexText = homeZensabexText;
    this.homeZensabexTextLocation = homeZensabexTextLocation;
    this.homeZensabexTitle = homeZensabexTitle;
    this.homeDisableZensabexButton = homeDisableZensabexButton;
    this.scrollView = scrollView;
    this.toolbarGuideline = toolbarGuideline;
  }

  /**
   * Precondition: rootView is this layout's inflated root and is a ConstraintLayout. Nothing is
   * built until all eighteen lookups succeed, so a failure leaves no partial holder behind.
   */
  @NonNull
  public static HomeZensaBexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      // If a view with this id exists but is of another class, the cast fails with
      // ClassCastException rather than the NullPointerException below.
      id = R.id.home_zensabex_countdown_circle;
      LottieAnimationView homeZensabexCountdownCircle = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownCircle == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_end_guideline;
      Guideline homeZensabexCountdownEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownEndGuideline == null) {
        break missingId;
      }

      // findChildViewById can locate the Group because, although it draws nothing, it is still a
      // view in the hierarchy that carries this id.
      id = R.id.home_zensabex_countdown_group;
      Group homeZensabexCountdownGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownGroup == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_start_guideline;
      Guideline homeZensabexCountdownStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownStartGuideline == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_text_down;
      TextView homeZensabexCountdownTextDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownTextDown == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_text_middle;
      TextView homeZensabexCountdownTextMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownTextMiddle == null) {
        break missingId;
      }

      id = R.id.home_zensabex_countdown_text_up;
      TextView homeZensabexCountdownTextUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexCountdownTextUp == null) {
        break missingId;
      }

      // The family-notified text and its image are two separate required views, and removing
      // either from the layout makes bind throw.
      id = R.id.home_zensabex_family_notified;
      TextView homeZensabexFamilyNotified = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexFamilyNotified == null) {
        break missingId;
      }

      id = R.id.home_zensabex_family_notified_image;
      ImageView homeZensabexFamilyNotifiedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexFamilyNotifiedImage == null) {
        break missingId;
      }

      // The three buttons are bound in the order show-map, stop, then disable, and this order
      // decides which id the error names when several are missing.
      id = R.id.home_zensabex_show_map;
      Button homeZensabexShowMap = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexShowMap == null) {
        break missingId;
      }

      id = R.id.home_zensabex_stop_button;
      Button homeZensabexStopButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexStopButton == null) {
        break missingId;
      }

      // homeZensabexText and homeZensabexTextLocation are both TextViews, so swapped ids would
      // still bind without error; only the ids keep them apart.
      id = R.id.home_zensabex_text;
      TextView homeZensabexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexText == null) {
        break missingId;
      }

      id = R.id.home_zensabex_text_location;
      TextView homeZensabexTextLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexTextLocation == null) {
        break missingId;
      }

      id = R.id.home_zensabex_title;
      TextView homeZensabexTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeZensabexTitle == null) {
        break missingId;
      }

      // Example: if both home_zensabex_show_map and this id are absent, the checks break first at
      // show_map, so only that name appears in the message.
      id = R.id.home_disable_zensabex_button;
      Button homeDisableZensabexButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeDisableZensabexButton == null) {
        break missingId;
      }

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

      // The root is cast last, once all children are in hand, and is passed along with them to the
      // private constructor.
      return new HomeZensaBexBinding((ConstraintLayout) rootView, brandedToolbar,
          homeZensabexCountdownCircle, homeZensabexCountdownEndGuideline,
          homeZensabexCountdownGroup, homeZensabexCountdownStartGuideline,
          homeZensabexCountdownTextDown, homeZensabexCountdownTextMiddle,
          homeZensabexCountdownTextUp, homeZensabexFamilyNotified,
          homeZensabexFamilyNotifiedImage, homeZensabexShowMap, homeZensabexStopButton,
          homeZensabexText, homeZensabexTextLocation, homeZensabexTitle,
          homeDisableZensabexButton, scrollView, toolbarGuideline);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Covariant override of ViewBinding.getRoot that hands back the root with no cast needed at the
   * call site.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

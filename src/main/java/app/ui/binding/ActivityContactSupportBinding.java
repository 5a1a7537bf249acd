/*
 * Gives typed references to the views of the activity_contact_support layout so callers reach each
 * one without a lookup of their own. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child by id in a fixed order and hands them, with the
 * root, to the private constructor only when all fourteen are found. An absent child ends the
 * lookups with a NullPointerException naming its id, so bind never returns a binding with a null
 * child field. Every field is final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityContactSupportBinding implements ViewBinding {
  /**
   * The inflated or passed-in root; private, and reached through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Called brandedToolbar here, yet filled from the constructor argument named toolbar, which bind
   * finds under R.id.branded_toolbar.
   */
  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final TextView contactSupportDescription;

  @NonNull
  public final TextView contactSupportInfo;

  @NonNull
  public final LinearLayout contactSupportLayout;

  @NonNull
  public final TextInputEditText contactSupportMessage;

  @NonNull
  public final TextInputLayout contactSupportMessageLayout;

  @NonNull
  public final StatefulButton contactSupportReturn;

  @NonNull
  public final StatefulButton contactSupportSubmit;

  @NonNull
  public final TextView contactSupportSuccessDescription;

  @NonNull
  public final ImageView contactSupportSuccessImage;

  @NonNull
  public final ConstraintLayout contactSupportSuccessLayout;

  @NonNull
  public final TextView contactSupportSuccessTitle;

  @NonNull
  public final TextView contactSupportTitle;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * Private, so bind is the only way to build a binding; it stores each argument as given and
   * checks nothing, relying on bind's null checks. Argument order must match the call in bind
   * because several neighbours share a type, such as contactSupportReturn and
   * contactSupportSubmit, both StatefulButton, so a swap compiles and binds the wrong view.
   */
  private ActivityContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar toolbar, @NonNull TextView contactSupportDescription,
      @NonNull TextView contactSupportInfo, @NonNull LinearLayout contactSupportLayout,
      @NonNull TextInputEditText contactSupportMessage,
      @NonNull TextInputLayout contactSupportMessageLayout,
      @NonNull StatefulButton contactSupportReturn, @NonNull StatefulButton contactSupportSubmit,
      @NonNull TextView contactSupportSuccessDescription,
      @NonNull ImageView contactSupportSuccessImage,
      @NonNull ConstraintLayout contactSupportSuccessLayout,
      @NonNull TextView contactSupportSuccessTitle, @NonNull TextView contactSupportTitle,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = toolbar;
    this.contactSupportDescription = contactSupportDescription;
    this.contactSupportInfo = contactSupportInfo;
    this.contactSupportLayout = contactSupportLayout;
    this.contactSupportMessage = contactSupportMessage;
    this.contactSupportMessageLayout = contactSupportMessageLayout;
    this.contactSupportReturn = contactSupportReturn;
    this.contactSupportSubmit = contactSupportSubmit;
    this.contactSupportSuccessDescription = contactSupportSuccessDescription;
    this.contactSupportSuccessImage = contactSupportSuccessImage;
    this.contactSupportSuccessLayout = contactSupportSuccessLayout;
    this.contactSupportSuccessTitle = contactSupportSuccessTitle;
    this.contactSupportTitle = contactSupportTitle;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take the root's layout params from, and
    // nothing is attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not parent, which
    // bind needs; a non-null parent still supplies layout params, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_contact_support, parent, false);
    // When attachToParent is true parent must be non-null, otherwise addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. Each lookup assigns through a generic
   * return, so a view of another type under an expected id throws ClassCastException there instead
   * of reaching the missing-id error.
   */
  @NonNull
  public static ActivityContactSupportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Only the return at the end leaves this block normally; every break lands on the throw after
    // it, so no lookup after a missing view runs and at most one missing id is reported.
    missingId: {
      // Lookup order decides which id is reported: with both contact_support_info and
      // toolbar_guideline absent, the third lookup breaks, id holds R.id.contact_support_info, and
      // toolbar_guideline is never checked.
      id = R.id.branded_toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contact_support_description;
      TextView contactSupportDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportDescription == null) {
        break missingId;
      }

      id = R.id.contact_support_info;
      TextView contactSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportInfo == null) {
        break missingId;
      }

      id = R.id.contact_support_layout;
      LinearLayout contactSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLayout == null) {
        break missingId;
      }

      id = R.id.contact_support_message;
      TextInputEditText contactSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportMessage == null) {
        break missingId;
      }

      id = R.id.contact_support_message_layout;
      TextInputLayout contactSupportMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportMessageLayout == null) {
        break missingId;
      }

      id = R.id.contact_support_return;
      StatefulButton contactSupportReturn = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportReturn == null) {
        break missingId;
      }

      id = R.id.contact_support_submit;
      StatefulButton contactSupportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportSubmit == null) {
        break missingId;
      }

      id = R.id.contact_support_success_description;
      TextView contactSupportSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportSuccessDescription == null) {
        break missingId;
      }

      id = R.id.contact_support_success_image;
      ImageView contactSupportSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportSuccessImage == null) {
        break missingId;
      }

      id = R.id.contact_support_success_layout;
      ConstraintLayout contactSupportSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportSuccessLayout == null) {
        break missingId;
      }

      id = R.id.contact_support_success_title;
      TextView contactSupportSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportSuccessTitle == null) {
        break missingId;
      }

      id = R.id.contact_support_title;
      TextView contactSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once every child has been found.
      return new ActivityContactSupportBinding((ConstraintLayout) rootView, toolbar,
          contactSupportDescription, contactSupportInfo, contactSupportLayout,
          contactSupportMessage, contactSupportMessageLayout, contactSupportReturn,
          contactSupportSubmit, contactSupportSuccessDescription, contactSupportSuccessImage,
          contactSupportSuccessLayout, contactSupportSuccessTitle, contactSupportTitle,
          toolbarGuideline);
    }
    // getResourceName turns the int id into a package:type/entry name, e.g.
    // "<package>:id/contact_support_submit", for the message; it throws
    // Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

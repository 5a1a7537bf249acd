/*
 * Holds typed references to the views of the invite family member screen so callers avoid repeated
 * ID lookups. The inflate methods build the view tree from R.layout.activity_invite_family_member
 * and pass its root to bind. bind looks up each child by ID in a fixed order and then calls the
 * private constructor with all of them. If any lookup fails, bind throws instead of returning a
 * partial binding, so every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityInviteFamilyMemberBinding implements ViewBinding {
  /**
   * The view given to bind, cast there to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds a view that bind found under the root, and each is final, so a binding
   * always refers to the views of one inflated tree.
   */
  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * Group is a ConstraintLayout helper view rather than a container, so its visibility acts on the
   * views it references by ID, not on children of its own.
   */
  @NonNull
  public final Group inviteFamilyItalyWarningGroup;

  @NonNull
  public final TextView italyWarningMessage;

  @NonNull
  public final ImageView italyWarningSign;

  @NonNull
  public final StatefulButton inviteFamilyMemberCancelInvite;

  @NonNull
  public final TextInputEditText inviteFamilyMemberEmail;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText inviteFamilyMemberFirstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText inviteFamilyMemberLastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  /**
   * The view at this ID must be a MaterialAutoCompleteTextView or a subclass, because the
   * assignment in bind casts to the declared type; a view of another type fails with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final MaterialAutoCompleteTextView relationshipInput;

  @NonNull
  public final TextInputLayout inviteFamilyMemberRelationshipLayout;

  @NonNull
  public final StatefulButton inviteFamilyMemberRemoveMember;

  @NonNull
  public final StatefulButton inviteFamilyMemberSendInvite;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline toolbarGuideline;

  private ActivityInviteFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull Group warningGroup,
      @NonNull TextView italyWarningMessage, @NonNull ImageView italyWarningSign,
      @NonNull StatefulButton cancelInviteButton, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText lastNameInput,
      @NonNull TextInputLayout lastNameLayout,
      @NonNull MaterialAutoCompleteTextView relationshipInput,
      @NonNull TextInputLayout relationshipLayout, @NonNull StatefulButton removeMemberButton,
      @NonNull StatefulButton sendInviteButton, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.inviteFamilyItalyWarningGroup = warningGroup;
    this.italyWarningMessage = italyWarningMessage;
    this.italyWarningSign = italyWarningSign;
    this.inviteFamilyMemberCancelInvite = cancelInviteButton;
    this.inviteFamilyMemberEmail = emailInput;
    this.emailLayout = emailLayout;
    this.inviteFamilyMemberFirstName = firstNameInput;
    this.firstNameLayout = firstNameLayout;
    this.inviteFamilyMemberLastName = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.relationshipInput = relationshipInput;
    this.inviteFamilyMemberRelationshipLayout = relationshipLayout;
    this.inviteFamilyMemberRemoveMember = removeMemberButton;
    this.inviteFamilyMemberSendInvite = sendInviteButton;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any
   * container and is left unattached.
   */
  @NonNull
  public static ActivityInviteFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies the root's layout params and inflate returns the root itself rather than the
    // parent; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_invite_family_member, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFamilyMemberBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID that was not found.
    int id;
    // The labelled block lets each null check skip the return and reach the error code with id
    // still holding the lookup that failed. Lookups run in this order, so only the first missing
    // view is reported: if both the email field and the subtitle are absent, the message names
    // invite_family_member_email.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.invite_family_italy_warning_group;
      Group warningGroup = ViewBindings.findChildViewById(rootView, id);
      if (warningGroup == null) {
        break missingId;
      }

      id = R.id.invite_family_italy_warning_message;
      TextView italyWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (italyWarningMessage == null) {
        break missingId;
      }

      id = R.id.invite_family_italy_warning_sign;
      ImageView italyWarningSign = ViewBindings.findChildViewById(rootView, id);
      if (italyWarningSign == null) {
        break missingId;
      }

      id = R.id.invite_family_member_cancel_invite;
      StatefulButton cancelInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelInviteButton == null) {
        break missingId;
      }

      id = R.id.invite_family_member_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.invite_family_member_email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.invite_family_member_first_name;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.invite_family_member_first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.invite_family_member_last_name;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.invite_family_member_last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.invite_family_member_relationship;
      MaterialAutoCompleteTextView relationshipInput = ViewBindings.findChildViewById(rootView, id);
      if (relationshipInput == null) {
        break missingId;
      }

      id = R.id.invite_family_member_relationship_layout;
      TextInputLayout relationshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationshipLayout == null) {
        break missingId;
      }

      id = R.id.invite_family_member_remove_member;
      StatefulButton removeMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (removeMemberButton == null) {
        break missingId;
      }

      id = R.id.invite_family_member_send_invite;
      StatefulButton sendInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is taken from com.facebook.core.R, so the layout's title
      // view must carry that library's title resource ID.
      id = com.facebook.core.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded and throws a ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityInviteFamilyMemberBinding((ConstraintLayout) rootView, brandedToolbar,
          warningGroup, italyWarningMessage, italyWarningSign, cancelInviteButton, emailInput,
          emailLayout, firstNameInput, firstNameLayout, lastNameInput, lastNameLayout,
          relationshipInput, relationshipLayout, removeMemberButton, sendInviteButton, subtitle,
          title, toolbarGuideline);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable; throwing here means callers never receive a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

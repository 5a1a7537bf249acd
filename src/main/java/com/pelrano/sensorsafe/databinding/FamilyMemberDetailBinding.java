/*
 * Gives the family member detail screen typed access to its title, first and last name fields,
 * email field, remove button and submit control. inflate() creates the layout, adds it to a parent
 * only when asked, and hands the root to bind(). bind() finds the six children and returns a
 * binding only when every one is present. Each lookup result is cast to the field type declared
 * here, so a view of another type under one of these ids fails at that lookup with
 * ClassCastException.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.form.EmailInputField;
import com.pelrano.sensorsafe.ui.common.form.SubmitFormField;
import com.pelrano.sensorsafe.ui.common.form.TextInputField;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.activity_family_member_detail: title, name and email fields, remove and submit.
 */
public final class FamilyMemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView familyMemberDetailTitle;

  @NonNull
  public final TextInputField familyMemberDetailFirstName;

  @NonNull
  public final TextInputField familyMemberDetailLastName;

  @NonNull
  public final EmailInputField familyMemberDetailEmail;

  @NonNull
  public final Button familyMemberDetailRemoveButton;

  @NonNull
  public final SubmitFormField familyMemberDetailSubmitButton;

  private FamilyMemberDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView familyMemberDetailTitle, @NonNull TextInputField familyMemberDetailFirstName, @NonNull TextInputField familyMemberDetailLastName, @NonNull EmailInputField familyMemberDetailEmail, @NonNull Button familyMemberDetailRemoveButton, @NonNull SubmitFormField familyMemberDetailSubmitButton) {
    this.rootView = rootView;
    this.familyMemberDetailTitle = familyMemberDetailTitle;
    this.familyMemberDetailFirstName = familyMemberDetailFirstName;
    this.familyMemberDetailLastName = familyMemberDetailLastName;
    this.familyMemberDetailEmail = familyMemberDetailEmail;
    this.familyMemberDetailRemoveButton = familyMemberDetailRemoveButton;
    this.familyMemberDetailSubmitButton = familyMemberDetailSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent without adding
    // it; the addView below does the adding.
    View root = inflater.inflate(R.layout.activity_family_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so the exception after the block names exactly the first
    // absent view. For example, without family_member_detail_remove_button, the title, both names
    // and the email pass, the fifth check breaks, and the submit control is not searched.
    missingId: {
      id = R.id.family_member_detail_title;
      TextView familyMemberDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberDetailTitle == null) {
        break missingId;
      }

      id = R.id.family_member_detail_first_name;
      TextInputField familyMemberDetailFirstName = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberDetailFirstName == null) {
        break missingId;
      }

      id = R.id.family_member_detail_last_name;
      TextInputField familyMemberDetailLastName = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberDetailLastName == null) {
        break missingId;
      }

      id = R.id.family_member_detail_email;
      EmailInputField familyMemberDetailEmail = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberDetailEmail == null) {
        break missingId;
      }

      id = R.id.family_member_detail_remove_button;
      Button familyMemberDetailRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberDetailRemoveButton == null) {
        break missingId;
      }

      id = R.id.family_member_detail_submit_button;
      SubmitFormField familyMemberDetailSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberDetailSubmitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other roots throw ClassCastException.
      return new FamilyMemberDetailBinding((LinearLayout) rootView, familyMemberDetailTitle, familyMemberDetailFirstName, familyMemberDetailLastName, familyMemberDetailEmail, familyMemberDetailRemoveButton, familyMemberDetailSubmitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name, ending in
    // id/family_member_detail_remove_button for the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

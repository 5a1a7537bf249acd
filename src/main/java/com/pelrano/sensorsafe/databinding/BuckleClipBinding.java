/*
 * Either inflate() overload creates the layout and passes its root to bind(), the only place where
 * views are looked up. bind() requires all six children, checked in the order title, description,
 * image, status, help, support. It returns a binding only when each one is found; otherwise it
 * throws and no binding exists. The public fields are final, so a binding always refers to the
 * tree it was made from.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingStatusView;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.activity_buckle_clip: title, description, clip picture, status, help link and the support link.
 */
public final class BuckleClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView buckleClipImageView;

  @NonNull
  public final OnboardingStatusView statusView;

  @NonNull
  public final TextView helpView;

  /**
   * Despite its name, this field holds the ContactSupportView found under the country_code_view
   * id.
   */
  @NonNull
  public final ContactSupportView countryCodeView;

  private BuckleClipBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull ImageView buckleClipImageView, @NonNull OnboardingStatusView statusView, @NonNull TextView helpView, @NonNull ContactSupportView countryCodeView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.buckleClipImageView = buckleClipImageView;
    this.statusView = statusView;
    this.helpView = helpView;
    this.countryCodeView = countryCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuckleClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuckleClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the inflated root. Attaching is the separate step
    // below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_buckle_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuckleClipBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried, which is the missing one. A layout lacking
    // buckle_clip_status stops at the fourth check, so the help and support views are never
    // searched, and the message names id/buckle_clip_status.
    missingId: {
      id = R.id.buckle_clip_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.buckle_clip_description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.buckle_clip_image;
      ImageView buckleClipImageView = ViewBindings.findChildViewById(rootView, id);
      if (buckleClipImageView == null) {
        break missingId;
      }

      id = R.id.buckle_clip_status;
      OnboardingStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.buckle_clip_help;
      TextView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      ContactSupportView countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new BuckleClipBinding((LinearLayout) rootView, titleView, descriptionView, buckleClipImageView, statusView, helpView, countryCodeView);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

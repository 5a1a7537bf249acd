/*
 * Wraps the settings location permission layout, whose only bound view is its root FrameLayout.
 * inflate() creates the layout, and bind() wraps a root without looking up any child, so binding
 * can fail only on the cast.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.activity_settings_location_permission (settings location permission host);
 * the root is itself the fragment container.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout settingsLocationPermissionContent;

  private ActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // Both fields hold the same view, so the content container and getRoot() are one object;
    // changing the children of one changes the other.
    this.settingsLocationPermissionContent = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityBinding((FrameLayout) rootView);
  }
}

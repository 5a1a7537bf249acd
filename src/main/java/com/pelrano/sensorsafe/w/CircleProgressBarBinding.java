/*
 * Holds typed references to the progress bar and its text inside a FrameLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id and
 * either builds the binding or throws, naming the missing id.
 */
package com.pelrano.sensorsafe.w;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.view_circle_progress_bar (circular progress with its number).
 */
public final class CircleProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar circleProgressBar;

  @NonNull
  public final TextView circleProgressText;

  private CircleProgressBarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar circleProgressBar, @NonNull TextView circleProgressText) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.circleProgressText = circleProgressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the layout's own root; the view is then
    // added to the parent by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_circle_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.circle_progress_bar;
      ProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.circle_progress_text;
      TextView circleProgressText = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws.
      return new CircleProgressBarBinding((FrameLayout) rootView, circleProgressBar, circleProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the two buttons and the progress bar that share the FrameLayout root of
 * R.layout.view_progress_button. The inflate overloads inflate that layout and pass its root to
 * bind. bind checks the three children in order and constructs the binding only when all are
 * present. The binding only holds the views and does not switch between them, so showing one
 * button or the progress bar is left to the caller.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.view_progress_button (scan button with progress).
 */
public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button viewScanButtonScanNext;

  @NonNull
  public final Button viewScanButtonScanAgain;

  @NonNull
  public final ProgressBar viewScanButtonProgressBar;

  /**
   * Private, so instances exist only after bind has resolved all three views.
   */
  private ProgressButtonBinding(@NonNull FrameLayout rootView, @NonNull Button viewScanButtonScanNext, @NonNull Button viewScanButtonScanAgain, @NonNull ProgressBar viewScanButtonProgressBar) {
    this.rootView = rootView;
    this.viewScanButtonScanNext = viewScanButtonScanNext;
    this.viewScanButtonScanAgain = viewScanButtonScanAgain;
    this.viewScanButtonProgressBar = viewScanButtonProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root receives no parent-derived layout parameters.
   */
  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. Adding
    // it to the parent is handled separately.
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. For example, if view_scan_button_scan_again is
    // missing, the first lookup succeeds, the second breaks, and the message names
    // view_scan_button_scan_again.
    missingId: {
      id = R.id.view_scan_button_scan_next;
      Button viewScanButtonScanNext = ViewBindings.findChildViewById(rootView, id);
      if (viewScanButtonScanNext == null) {
        break missingId;
      }

      id = R.id.view_scan_button_scan_again;
      Button viewScanButtonScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (viewScanButtonScanAgain == null) {
        break missingId;
      }

      id = R.id.view_scan_button_progress_bar;
      ProgressBar viewScanButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewScanButtonProgressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new ProgressButtonBinding((FrameLayout) rootView, viewScanButtonScanNext, viewScanButtonScanAgain, viewScanButtonProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the five required views of the join-family submit form: a FrameLayout root containing a
 * background view, an inner FrameLayout, a title, an image and a progress bar. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by ID in a fixed
 * order and only then calls the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

/**
 * View binding for res/layout/join_family_submit_form.xml (the join-family submit button).
 */
public final class JoinFamilySubmitFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class placed under view_submit_form_background satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View viewSubmitFormBackground;

  @NonNull
  public final FrameLayout viewSubmitFormLayout;

  @NonNull
  public final TextView viewSubmitFormTitle;

  @NonNull
  public final ImageView viewSubmitFormImage;

  @NonNull
  public final ProgressBar viewSubmitFormProgressBar;

  /**
   * The short parameter names map one-to-one, in the same order, onto the viewSubmitForm fields
   * assigned below.
   */
  private JoinFamilySubmitFormBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull FrameLayout layout, @NonNull TextView title, @NonNull ImageView image,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.viewSubmitFormBackground = background;
    this.viewSubmitFormLayout = layout;
    this.viewSubmitFormTitle = title;
    this.viewSubmitFormImage = image;
    this.viewSubmitFormProgressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinFamilySubmitFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinFamilySubmitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only contributes layout parameters.
    // If attaching is requested, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.join_family_submit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinFamilySubmitFormBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and jumps to the throw, with id still holding
    // the ID of the view that was not found.
    missingId: {
      id = R.id.view_submit_form_background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.view_submit_form_layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.view_submit_form_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.view_submit_form_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.view_submit_form_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new JoinFamilySubmitFormBinding((FrameLayout) rootView, background, layout, title,
          image, progressBar);
    }
    // For example, if the progress bar is absent, the first four lookups succeed, id ends as
    // view_submit_form_progress_bar, and the message ends in id/view_submit_form_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list-state panel holding a progress wheel, a loading text and a try-again button inside
 * a LinearLayout root. The inflate overloads inflate R.layout.view_recycler_state and delegate to
 * bind. bind resolves all three views in order before constructing the binding, and it throws with
 * the first missing ID. The binding only holds the views, so switching between the loading and
 * failed appearances is up to the caller.
 */
package com.pelrano.sensorsafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnetra.sensorsafe.R;

/**
 * Views of R.layout.view_recycler_state (empty/loading/failed list state).
 */
public final class RecyclerStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar noItemsProgressWheel;

  @NonNull
  public final TextView noItemsLoading;

  @NonNull
  public final Button noItemsTryAgain;

  /**
   * Private, so each instance comes from bind with every argument already checked for null.
   */
  private RecyclerStateViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar noItemsProgressWheel, @NonNull TextView noItemsLoading, @NonNull Button noItemsTryAgain) {
    this.rootView = rootView;
    this.noItemsProgressWheel = noItemsProgressWheel;
    this.noItemsLoading = noItemsLoading;
    this.noItemsTryAgain = noItemsTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerStateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so bind gets the layout root. A non-null parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.view_recycler_state, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerStateViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID of the view that was not found, and the throw after the
    // block reports it.
    missingId: {
      id = R.id.no_items_progress_wheel;
      ProgressBar noItemsProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (noItemsProgressWheel == null) {
        break missingId;
      }

      id = R.id.no_items_loading;
      TextView noItemsLoading = ViewBindings.findChildViewById(rootView, id);
      if (noItemsLoading == null) {
        break missingId;
      }

      id = R.id.no_items_try_again;
      Button noItemsTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (noItemsTryAgain == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast requires a LinearLayout root.
      return new RecyclerStateViewBinding((LinearLayout) rootView, noItemsProgressWheel, noItemsLoading, noItemsTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

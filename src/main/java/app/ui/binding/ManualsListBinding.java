/*
 * Binds a list screen whose ConstraintLayout root contains a LinearLayout section, a nested
 * no-internet layout, a RecyclerView and an overlay image. bind looks up each child by id in that
 * order, stops at the first one absent and throws with its resource name. The nested layout is
 * turned into its own binding as soon as it is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

/**
 * View Holder class for the layout.
 * Provide access to all views in the layout by field reference.
 */
public final class ManualsListBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Same object as root: bind takes it from the passed view itself, so it is never looked up and
   * never reported missing.
   */
  public final ConstraintLayout contentLayout;

  public final LinearLayout manualsLayout;

  public final NoInternetBinding manualsNoInternet;

  public final RecyclerView recyclerView;

  public final ImageView toolbarOverlay;

  private ManualsListBinding(ConstraintLayout root, ConstraintLayout contentLayout,
      LinearLayout manualsLayout, NoInternetBinding noInternet, RecyclerView recyclerView,
      ImageView toolbarOverlay) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.manualsLayout = manualsLayout;
    this.manualsNoInternet = noInternet;
    this.recyclerView = recyclerView;
    this.toolbarOverlay = toolbarOverlay;
  }

  /**
   * Binds the views of an already inflated layout; throws {@link NullPointerException} naming the
   * first missing view.
   */
  public static ManualsListBinding bind(View view) {
    int id;
    missingId: {
      // Cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      id = R.id.manuals_layout;
      LinearLayout manualsLayout = ViewBindings.findChildViewById(view, id);
      if (manualsLayout == null) {
        break missingId;
      }

      id = R.id.manuals_no_internet;
      View noInternet = ViewBindings.findChildViewById(view, id);
      if (noInternet == null) {
        break missingId;
      }
      // The nested binding is built before the recycler view and overlay are checked, so it is
      // built even when bind later fails on one of them.
      NoInternetBinding noInternetBinding = NoInternetBinding.bind(noInternet);

      id = R.id.manuals_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_overlay;
      ImageView toolbarOverlay = ViewBindings.findChildViewById(view, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      return new ManualsListBinding((ConstraintLayout) view, contentLayout, manualsLayout,
          noInternetBinding, recyclerView, toolbarOverlay);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}

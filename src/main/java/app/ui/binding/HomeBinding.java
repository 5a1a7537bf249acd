/*
 * Binds the home layout, whose ConstraintLayout root holds a recycler list and an image view
 * overlay. bind looks up the list and then the overlay, and throws naming the first id that is
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnetra.sensorsafe.R;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView homeRecycler;
    public final ImageView toolbarOverlay;

    private HomeBinding(ConstraintLayout rootView, RecyclerView homeRecycler, ImageView toolbarOverlay) {
        this.rootView = rootView;
        this.homeRecycler = homeRecycler;
        this.toolbarOverlay = toolbarOverlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must already be inflated, since only bind is offered; it must also be a
     * ConstraintLayout for the cast at construction.
     */
    public static HomeBinding bind(View rootView) {
        // Tracks the id in progress, so a missing home_recycler is reported before toolbar_overlay
        // is even checked.
        int i = R.id.home_recycler;
        RecyclerView homeRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_recycler);
        if (homeRecycler != null) {
            i = R.id.toolbar_overlay;
            ImageView toolbarOverlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar_overlay);
            if (toolbarOverlay != null) {
                return new HomeBinding((ConstraintLayout) rootView, homeRecycler, toolbarOverlay);
            }
        }

        // Both views are required; a missing one is reported by its resource name, not returned as
        // null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

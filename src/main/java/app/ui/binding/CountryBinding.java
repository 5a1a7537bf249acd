/*
 * Binds the country-picker layout to typed view references. `inflate` builds the view tree from
 * `R.layout.activity_country` and hands its root to `bind`. `bind` looks up five required children
 * by id and builds the binding only when every lookup succeeds, so no field is ever null. A failed
 * lookup stops at that view and throws a `NullPointerException` that names the missing id. The
 * root must be a `ConstraintLayout`, because `bind` casts it without checking.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.l4digital.fastscroll.FastScrollRecyclerView;

public final class CountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private CountryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below. Inflating with attach
    // true would return the parent rather than the layout root, and `bind` needs the root. A given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the throw
    // below, with `id` still holding the view that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.country_recycler;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.country_search;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // This id does not share the `country_` prefix of its neighbours, so it must stay matched to
      // whatever id the layout gives the search field container.
      id = R.id.manufacturers_search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the layout's root is not a `ConstraintLayout`,
      // even when every child was found.
      return new CountryBinding((ConstraintLayout) rootView, appBarLayout, recyclerView,
          searchEditText, searchLayout, toolbar);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable id instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

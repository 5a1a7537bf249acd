/*
 * Binds a screen whose ConstraintLayout root holds a BrandedToolbar, two SelectableCard views, a
 * ContactSupportView, a title text and a Guideline. The inflate methods build the layout from its
 * resource and pass its root to bind. bind looks up each child by id in that order, stops at the
 * first absent one and throws a NullPointerException with that id's resource name. Only bind
 * reaches the private constructor, so each field in a built instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard;
import com.pelrano.sensorsafe.ui.common.support.ContactSupportView;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;

/**
 * View Holder class for the layout.
 * Provide access to all views in the layout by field reference.
 */
public final class ProductSelectionBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final BrandedToolbar brandedToolbar;

  public final SelectableCard productCardSs2Obd;

  public final SelectableCard productCardSs3;

  public final ContactSupportView contactSupport;

  public final TextView title;

  public final Guideline toolbarGuideline;

  private ProductSelectionBinding(ConstraintLayout root, BrandedToolbar brandedToolbar,
      SelectableCard productCardSs2Obd, SelectableCard productCardSs3,
      ContactSupportView contactSupport, TextView title, Guideline toolbarGuideline) {
    this.root = root;
    this.brandedToolbar = brandedToolbar;
    this.productCardSs2Obd = productCardSs2Obd;
    this.productCardSs3 = productCardSs3;
    this.contactSupport = contactSupport;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
  }

  /**
   * Returns the view passed to bind, so after inflate it is the layout's own top view, not the
   * parent.
   */
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   */
  public static ProductSelectionBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller places it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to {@code parent} when {@code attachToParent} is set, and binds
   * its views.
   */
  public static ProductSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; a given
    // parent still supplies layout parameters, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_product_selection, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an already inflated layout; throws {@link NullPointerException} naming the
   * first missing view.
   */
  public static ProductSelectionBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(view, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.product_card_ss2_obd;
      SelectableCard productCardSs2Obd = ViewBindings.findChildViewById(view, id);
      if (productCardSs2Obd == null) {
        break missingId;
      }

      id = R.id.product_card_ss3;
      SelectableCard productCardSs3 = ViewBindings.findChildViewById(view, id);
      if (productCardSs3 == null) {
        break missingId;
      }

      id = R.id.product_contact_support;
      ContactSupportView contactSupport = ViewBindings.findChildViewById(view, id);
      if (contactSupport == null) {
        break missingId;
      }

      // This id comes from another library's R class rather than the app's own, so the lookup
      // matches a child only if the layout uses that same id for its title.
      id = com.facebook.core.R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(view, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      return new ProductSelectionBinding((ConstraintLayout) view, brandedToolbar, productCardSs2Obd,
          productCardSs3, contactSupport, title, toolbarGuideline);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

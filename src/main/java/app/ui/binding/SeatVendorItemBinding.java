/*
 * Binds list_item_seat_vendor, a layout whose root is itself a DropDownBox holding a RecyclerView.
 * bind uses that root both as the binding root and as the seatVendor field. It requires one child
 * view, type_selection_recycler, and throws a NullPointerException with that id's name when the
 * child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ss3.ui.permissions.DropDownBox;
import com.ralnetra.sensorsafe.R;

public final class SeatVendorItemBinding implements ViewBinding {
    private final DropDownBox rootView;

    /**
     * The same object as the root, taken by cast rather than by id lookup, so it cannot be
     * missing.
     */
    public final DropDownBox seatVendor;

    public final RecyclerView typeSelectionRecycler;

    /**
     * The dropDownBox parameter is stored in seatVendor; bind passes the root for both it and
     * rootView.
     */
    private SeatVendorItemBinding(DropDownBox rootView, DropDownBox dropDownBox,
            RecyclerView typeSelectionRecycler) {
        this.rootView = rootView;
        this.seatVendor = dropDownBox;
        this.typeSelectionRecycler = typeSelectionRecycler;
    }

    @Override
    public DropDownBox getRoot() {
        return rootView;
    }

    public static SeatVendorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the DropDownBox root and not the
        // parent; attaching, if requested, follows by hand.
        View root = inflater.inflate(R.layout.list_item_seat_vendor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeatVendorItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Casting first means a root of any other type throws ClassCastException before the
            // recycler is searched.
            DropDownBox dropDownBox = (DropDownBox) rootView;

            id = R.id.type_selection_recycler;
            RecyclerView typeSelectionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (typeSelectionRecycler == null) {
                break missingId;
            }

            return new SeatVendorItemBinding((DropDownBox) rootView, dropDownBox,
                typeSelectionRecycler);
        }
        // id is assigned only once in the block, so this always names type_selection_recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

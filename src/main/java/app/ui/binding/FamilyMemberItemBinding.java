/*
 * Wraps one family member row, rooted in a ConstraintLayout, exposing its detail image and its
 * initials, name and reinvite text views. bind is the only factory. It looks up the four children
 * in a fixed order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FamilyMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView familyMemberDetail;

  @NonNull
  public final TextView familyMemberInitials;

  @NonNull
  public final TextView familyMemberName;

  @NonNull
  public final TextView familyMemberReinvite;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FamilyMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView familyMemberDetail, @NonNull TextView familyMemberInitials,
      @NonNull TextView familyMemberName, @NonNull TextView familyMemberReinvite) {
    this.rootView = rootView;
    this.familyMemberDetail = familyMemberDetail;
    this.familyMemberInitials = familyMemberInitials;
    this.familyMemberName = familyMemberName;
    this.familyMemberReinvite = familyMemberReinvite;
  }

  @NonNull
  public static FamilyMemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup's result is cast to the declared type through the generic return, so a view of
      // a different class at this id throws ClassCastException rather than taking the missing-view
      // path.
      id = R.id.family_member_detail;
      ImageView familyMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberDetail == null) {
        break missingId;
      }

      id = R.id.family_member_initials;
      TextView familyMemberInitials = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberInitials == null) {
        break missingId;
      }

      id = R.id.family_member_name;
      TextView familyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberName == null) {
        break missingId;
      }

      id = R.id.family_member_reinvite;
      TextView familyMemberReinvite = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberReinvite == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after all four children
      // were found.
      return new FamilyMemberItemBinding((ConstraintLayout) rootView, familyMemberDetail,
          familyMemberInitials, familyMemberName, familyMemberReinvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same ConstraintLayout that bind received.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

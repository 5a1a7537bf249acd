/*
 * Holds typed references to the join-family sign-up screen's toolbar, title, description text, two
 * selectable cards and a guideline under a ConstraintLayout root. Either inflate overload inflates
 * the screen layout and passes its root to bind. bind finds the six children in order and builds
 * the holder only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing id. All fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard;
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SignUpJoinFamilyBinding implements ViewBinding {
  /**
   * The root, kept private and reached through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields keep the snake_case of their ids, so each field name equals its id name.
   */
  @NonNull
  public final BrandedToolbar branded_toolbar;

  @NonNull
  public final TextView join_family_description_text;

  @NonNull
  public final SelectableCard sign_up_join_family_create_new;

  @NonNull
  public final SelectableCard sign_up_join_family_join;

  @NonNull
  public final TextView sign_up_join_family_title;

  /**
   * A Guideline is a ConstraintLayout helper view, yet bind still requires it to be present like
   * any other child.
   */
  @NonNull
  public final Guideline toolbar_guideline;

  private SignUpJoinFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar branded_toolbar, @NonNull TextView join_family_description_text,
      @NonNull SelectableCard sign_up_join_family_create_new,
      @NonNull SelectableCard sign_up_join_family_join, @NonNull TextView sign_up_join_family_title,
      @NonNull Guideline toolbar_guideline) {
    this.rootView = rootView;
    this.branded_toolbar = branded_toolbar;
    this.join_family_description_text = join_family_description_text;
    this.sign_up_join_family_create_new = sign_up_join_family_create_new;
    this.sign_up_join_family_join = sign_up_join_family_join;
    this.sign_up_join_family_title = sign_up_join_family_title;
    this.toolbar_guideline = toolbar_guideline;
  }

  /**
   * Returns the ConstraintLayout root passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container for which to build the root's layout params.
   */
  @NonNull
  public static SignUpJoinFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_sign_up_join_family, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpJoinFamilyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.branded_toolbar;
      // findChildViewById searches only beneath the root. The cast throws ClassCastException if
      // the view found is not a BrandedToolbar, and every lookup below follows these rules.
      BrandedToolbar branded_toolbar = (BrandedToolbar) ViewBindings.findChildViewById(rootView, id);
      if (branded_toolbar == null) {
        break missingId;
      }

      id = R.id.join_family_description_text;
      TextView join_family_description_text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (join_family_description_text == null) {
        break missingId;
      }

      id = R.id.sign_up_join_family_create_new;
      SelectableCard sign_up_join_family_create_new = (SelectableCard) ViewBindings.findChildViewById(rootView, id);
      if (sign_up_join_family_create_new == null) {
        break missingId;
      }

      id = R.id.sign_up_join_family_join;
      SelectableCard sign_up_join_family_join = (SelectableCard) ViewBindings.findChildViewById(rootView, id);
      if (sign_up_join_family_join == null) {
        break missingId;
      }

      id = R.id.sign_up_join_family_title;
      TextView sign_up_join_family_title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sign_up_join_family_title == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbar_guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (toolbar_guideline == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a wrong root type surfaces here
      // rather than earlier.
      return new SignUpJoinFamilyBinding((ConstraintLayout) rootView, branded_toolbar,
          join_family_description_text, sign_up_join_family_create_new, sign_up_join_family_join,
          sign_up_join_family_title, toolbar_guideline);
    }
    // The message names the id left in id, which is the first child the lookups could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the intro screen typed, non-null access to its four views. Either inflate() overload
 * creates the layout and passes its root to bind(), which looks up each child by id. bind()
 * returns a binding only when all four are found; otherwise it throws and no instance is created.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;
import com.ralnetra.sensorsafe.R;

/**
 * Binding for the welcome screen: Facebook and email sign-up buttons, the log-in link and the shut-down banner.
 */
public final class IntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueWithFacebook;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final InfoCard shutDownBanner;

  private IntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueWithFacebook, @NonNull TextView loginText, @NonNull Button registerButton, @NonNull InfoCard shutDownBanner) {
    this.rootView = rootView;
    this.continueWithFacebook = continueWithFacebook;
    this.loginText = loginText;
    this.registerButton = registerButton;
    this.shutDownBanner = shutDownBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the inflated root. Adding the root to the parent
    // is the separate step below and happens only when asked, so the root is attached at most
    // once.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first absent view. For example, with no intro_login the checks stop at the second
    // one, and the message ends in that id's package:id/intro_login name.
    missingId:
    {
      id = R.id.intro_continue_with_facebook;
      Button continueWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (continueWithFacebook == null) {
        break missingId;
      }

      id = R.id.intro_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.intro_register;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.shut_down_banner;
      InfoCard shutDownBanner = ViewBindings.findChildViewById(rootView, id);
      if (shutDownBanner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here instead of the missing-id error.
      return new IntroBinding((ConstraintLayout) rootView, continueWithFacebook, loginText, registerButton, shutDownBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the logs screen: a back button, an error text and a RecyclerView, all under a
 * LinearLayout root. bind finds the three children in order and throws with the name of the first
 * missing ID. Both inflate overloads only inflate and then delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView logsRecycler;

  /**
   * Private, with bind as its only caller, so every instance has all three views present.
   */
  private LogsBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull TextView errorText, @NonNull RecyclerView logsRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorText = errorText;
    this.logsRecycler = logsRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience method for {@link #inflate(LayoutInflater, ViewGroup, boolean)} without a parent.
   */
  @NonNull
  public static LogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the returned View the layout root that bind expects. If attachToParent
    // is true, a non-null parent is required for addView.
    View parentView = inflater.inflate(R.layout.activity_logs_ss3, parent, false);
    if (attachToParent) {
      parent.addView(parentView);
    }
    return bind(parentView);
  }

  @NonNull
  public static LogsBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.back_button;
      Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.logs_recycler;
      RecyclerView logsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (logsRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the three lookups, so a root of another type fails only
      // once all children have been found.
      return new LogsBinding((LinearLayout) rootView, backButton, errorText, logsRecycler);
    }
    // For example, with back_button present and error_text absent, id still holds error_text's ID
    // here and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

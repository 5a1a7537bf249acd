/*
 * Binds a row layout whose LinearLayout root holds three text views, found by id in the order
 * date, action, message; the first one absent stops the search, and its resource name goes into
 * the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class LogItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView date;

  public final TextView action;

  public final TextView message;

  private LogItemBinding(LinearLayout rootView, TextView date,
      TextView action, TextView message) {
    this.rootView = rootView;
    this.date = date;
    this.action = action;
    this.message = message;
  }

  public static LogItemBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it names the missing view; for example, if
    // only the message view is absent, the first two lookups pass and the error names the
    // item_log_message resource.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.item_log_action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.item_log_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LogItemBinding((LinearLayout) rootView, date, action, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

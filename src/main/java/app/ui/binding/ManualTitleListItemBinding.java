/*
 * Binds a list-item layout whose LinearLayout root is exposed both through getRoot and as
 * container, plus one required title TextView found by id; bind throws a NullPointerException
 * naming that id when the title is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class ManualTitleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private ManualTitleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualTitleListItemBinding bind(@NonNull View rootView) {
    // container is the root view itself, cast before any lookup, so a root that is not a
    // LinearLayout fails with ClassCastException before the title is checked.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.manual_title_list_item_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ManualTitleListItemBinding((LinearLayout) rootView, container, title);
  }
}

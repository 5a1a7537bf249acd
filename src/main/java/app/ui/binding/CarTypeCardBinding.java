/*
 * Holds direct references to the four required children of the car-type card so callers skip
 * repeated id lookups. inflate builds the view tree and hands the root to bind. bind looks up each
 * child by id in field order and either returns a complete binding or throws, naming the first id
 * it could not find. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard;
import com.ralnetra.sensorsafe.R;

/**
 * Binds R.layout.view_car_type_card, the selectable card with a yes/no question that CarTypeCard inflates into itself.
 */
public final class CarTypeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableCard card;

  @NonNull
  public final TextView question;

  @NonNull
  public final RadioButton answerYes;

  @NonNull
  public final RadioButton answerNo;

  private CarTypeCardBinding(@NonNull LinearLayout rootView, @NonNull SelectableCard card, @NonNull TextView question, @NonNull RadioButton answerYes, @NonNull RadioButton answerNo) {
    this.rootView = rootView;
    this.card = card;
    this.question = question;
    this.answerYes = answerYes;
    this.answerNo = answerNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its own layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarTypeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching happens
    // separately below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_car_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTypeCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view; if the card is
    // found but the question is not, it still holds R.id.car_type_question when the block is left.
    int id;
    missingId: {
      id = R.id.car_type_card;
      SelectableCard card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.car_type_question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.car_type_answer_yes;
      RadioButton answerYes = ViewBindings.findChildViewById(rootView, id);
      if (answerYes == null) {
        break missingId;
      }

      id = R.id.car_type_answer_no;
      RadioButton answerNo = ViewBindings.findChildViewById(rootView, id);
      if (answerNo == null) {
        break missingId;
      }

      return new CarTypeCardBinding((LinearLayout) rootView, card, question, answerYes, answerNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

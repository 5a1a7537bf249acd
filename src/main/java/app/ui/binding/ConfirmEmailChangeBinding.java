/*
 * Gives typed access to a text view and a button under a FrameLayout root. inflate builds
 * R.layout.activity_confirm_email_change and hands the root to bind, which finds both children or
 * throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnetra.sensorsafe.R;

public final class ConfirmEmailChangeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView confirmEmailChangeEmail;

    @NonNull
    public final Button confirmEmailChangeReturn;

    private ConfirmEmailChangeBinding(@NonNull FrameLayout rootView,
            @NonNull TextView confirmEmailChangeEmail, @NonNull Button confirmEmailChangeReturn) {
        this.rootView = rootView;
        this.confirmEmailChangeEmail = confirmEmailChangeEmail;
        this.confirmEmailChangeReturn = confirmEmailChangeReturn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent and no parent layout params; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts to
        // FrameLayout. When attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_confirm_email_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmEmailChangeBinding bind(@NonNull View rootView) {
        int id;
        // The text view is checked first. If both children are missing, only
        // confirm_email_change_email is reported, because the first break ends the search.
        missingId: {
            id = R.id.confirm_email_change_email;
            TextView confirmEmailChangeEmail = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailChangeEmail == null) {
                break missingId;
            }

            id = R.id.confirm_email_change_return;
            Button confirmEmailChangeReturn = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailChangeReturn == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the view passed in is not a FrameLayout.
            return new ConfirmEmailChangeBinding((FrameLayout) rootView, confirmEmailChangeEmail,
                    confirmEmailChangeReturn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

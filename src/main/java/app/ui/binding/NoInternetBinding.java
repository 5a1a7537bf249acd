/*
 * Binds the no-internet layout: a caption, a title, a retry button and an icon on a
 * ConstraintLayout root. bind looks them up in that order and throws naming the first id missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnetra.sensorsafe.R;

public final class NoInternetBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView noInternetCaption;
    public final TextView noInternetTitle;
    /**
     * The button is found under no_internet_try_again but exposed as retryButton.
     */
    public final Button retryButton;
    public final ImageView phoneIcon;

    /**
     * The constructor takes the button as noInternetTryAgain and stores it in retryButton.
     */
    private NoInternetBinding(ConstraintLayout rootView, TextView noInternetCaption, TextView noInternetTitle,
            Button noInternetTryAgain, ImageView phoneIcon) {
        this.rootView = rootView;
        this.noInternetCaption = noInternetCaption;
        this.noInternetTitle = noInternetTitle;
        this.retryButton = noInternetTryAgain;
        this.phoneIcon = phoneIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NoInternetBinding bind(View rootView) {
        // Caption is checked before title, so a root missing both reports no_internet_caption.
        int i = R.id.no_internet_caption;
        TextView noInternetCaption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_internet_caption);
        if (noInternetCaption != null) {
            i = R.id.no_internet_title;
            TextView noInternetTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_internet_title);
            if (noInternetTitle != null) {
                i = R.id.no_internet_try_again;
                Button noInternetTryAgain = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.no_internet_try_again);
                if (noInternetTryAgain != null) {
                    i = R.id.phone_icon;
                    ImageView phoneIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.phone_icon);
                    if (phoneIcon != null) {
                        // Caption and title are both TextView, so swapping them here would compile
                        // without error.
                        return new NoInternetBinding((ConstraintLayout) rootView, noInternetCaption, noInternetTitle,
                                noInternetTryAgain, phoneIcon);
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

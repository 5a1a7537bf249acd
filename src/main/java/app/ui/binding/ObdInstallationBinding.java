/*
 * Binds the OBD installation layout, whose root is an OnboardingLayout holding a description, a
 * FAQ help text and a title. inflate inflates activity_obd_installation and passes the root to
 * bind. bind finds the two texts, takes the root itself as onboardingLayout, then finds the title,
 * and throws naming the first id missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrano.sensorsafe.ui.common.onboarding.OnboardingLayout;
import com.ralnetra.sensorsafe.R;

public final class ObdInstallationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object is also exposed as onboardingLayout.
     */
    private final OnboardingLayout rootView;

    public final TextView description;
    public final TextView faqHelp;
    public final OnboardingLayout onboardingLayout;
    public final TextView title;

    private ObdInstallationBinding(OnboardingLayout rootView, TextView description, TextView faqHelp,
            OnboardingLayout onboardingLayout, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.faqHelp = faqHelp;
        this.onboardingLayout = onboardingLayout;
        this.title = title;
    }

    /**
     * Adds the view to the parent only when attachToParent is true, which then needs a non-null
     * parent.
     */
    public static ObdInstallationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_obd_installation, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    public static ObdInstallationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ObdInstallationBinding bind(View rootView) {
        int i = R.id.description;
        TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            i = R.id.faq_help;
            TextView faqHelp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.faq_help);
            if (faqHelp != null) {
                // The root is cast directly rather than looked up, so this step cannot hit the
                // missing-view error; a root of another type throws ClassCastException instead.
                OnboardingLayout onboardingLayout = (OnboardingLayout) rootView;
                // The title id comes from a library's R class rather than the app's, so it is the
                // id the layout must use for this view.
                i = com.facebook.core.R.id.title;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.facebook.core.R.id.title);
                if (title != null) {
                    return new ObdInstallationBinding((OnboardingLayout) rootView, description, faqHelp,
                            onboardingLayout, title);
                }
            }
        }

        // i is the id of the lookup that failed, either description, faq_help or the title id.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public OnboardingLayout getRoot() {
        return rootView;
    }

}

/*
 * Binds the monthly checklist layout: a branded toolbar, two LinearLayout holders inside a scroll
 * view, a stateful button and a guideline. inflate inflates activity_monthly_check_list and hands
 * its root to bind, which resolves the six children in a fixed order. It returns a binding only
 * when all are present and otherwise throws naming the first id not found. The fields are final
 * and filled only by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar;
import com.pelrano.sensorsafe.ui.components.StatefulButton;
import com.ralnetra.sensorsafe.R;

public final class MonthlyCheckListBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's root must be one.
     */
    private final ConstraintLayout rootView;

    public final BrandedToolbar brandedToolbar;
    public final LinearLayout recommendationsHolder;
    public final LinearLayout requirementsHolder;
    public final ScrollView scrollView;
    public final StatefulButton statefulButton;
    public final Guideline toolbarGuideline;

    private MonthlyCheckListBinding(ConstraintLayout rootView, BrandedToolbar brandedToolbar,
            LinearLayout recommendationsHolder, LinearLayout requirementsHolder, ScrollView scrollView,
            StatefulButton statefulButton, Guideline toolbarGuideline) {
        this.rootView = rootView;
        this.brandedToolbar = brandedToolbar;
        this.recommendationsHolder = recommendationsHolder;
        this.requirementsHolder = requirementsHolder;
        this.scrollView = scrollView;
        this.statefulButton = statefulButton;
        this.toolbarGuideline = toolbarGuideline;
    }

    /**
     * The parent is used only for layout params during inflation; attaching happens here by hand
     * when attachToParent is true, which needs a non-null parent.
     */
    public static MonthlyCheckListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_monthly_check_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Passes a null parent and no attach, so the result is a detached view tree.
     */
    public static MonthlyCheckListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MonthlyCheckListBinding bind(View rootView) {
        // i holds the id of the current lookup; if, say, the scroll view is missing, the error
        // names scroll_view, and the stateful button and guideline are never checked.
        int i = R.id.branded_toolbar;
        BrandedToolbar brandedToolbar = (BrandedToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.branded_toolbar);
        if (brandedToolbar != null) {
            i = R.id.monthly_check_list_recommendations_holder;
            LinearLayout recommendationsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.monthly_check_list_recommendations_holder);
            if (recommendationsHolder != null) {
                i = R.id.monthly_check_list_requirements_holder;
                LinearLayout requirementsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.monthly_check_list_requirements_holder);
                if (requirementsHolder != null) {
                    i = R.id.scroll_view;
                    ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                    if (scrollView != null) {
                        i = R.id.stateful_button;
                        StatefulButton statefulButton = (StatefulButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.stateful_button);
                        if (statefulButton != null) {
                            i = R.id.toolbar_guideline;
                            // The Guideline must be found like any other view; a layout without
                            // toolbar_guideline fails bind even though the guideline itself draws
                            // nothing.
                            Guideline toolbarGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar_guideline);
                            if (toolbarGuideline != null) {
                                // The two LinearLayout arguments share a type, so recommendations
                                // and requirements swapped here would still compile.
                                return new MonthlyCheckListBinding((ConstraintLayout) rootView, brandedToolbar,
                                        recommendationsHolder, requirementsHolder, scrollView, statefulButton,
                                        toolbarGuideline);
                            }
                        }
                    }
                }
            }
        }

        // The exception is a NullPointerException carrying the resource name, for example
        // "package:id/stateful_button".
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}

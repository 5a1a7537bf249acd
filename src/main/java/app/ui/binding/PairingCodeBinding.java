/*
 * Binds a pairing code layout: eight PairingCodeEditText boxes and a paste button under a
 * LinearLayout root. inflate inflates view_pairing_code and passes the root to bind, which looks
 * up all nine children in a fixed order. bind builds the binding only when every lookup succeeds
 * and otherwise throws naming the first id missing. The fields are final and set only by the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelrano.sensorsafe.ui.common.form.pairingcode.PairingCodeEditText;
import com.ralnetra.sensorsafe.R;

public final class PairingCodeBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    /**
     * The box fields are declared in alphabetical order of their names, not in digit order, and
     * the constructor parameters follow that same order.
     */
    public final PairingCodeEditText pairingCodeEight;
    public final PairingCodeEditText pairingCodeFive;
    public final PairingCodeEditText pairingCodeFour;
    public final PairingCodeEditText pairingCodeOne;
    public final PairingCodeEditText pairingCodeSeven;
    public final PairingCodeEditText pairingCodeSix;
    public final PairingCodeEditText pairingCodeThree;
    public final PairingCodeEditText pairingCodeTwo;
    public final Button viewPairingCodePasteButton;

    /**
     * The last parameter, pasteButton, is stored in viewPairingCodePasteButton.
     */
    private PairingCodeBinding(LinearLayout rootView, PairingCodeEditText pairingCodeEight,
            PairingCodeEditText pairingCodeFive, PairingCodeEditText pairingCodeFour,
            PairingCodeEditText pairingCodeOne, PairingCodeEditText pairingCodeSeven,
            PairingCodeEditText pairingCodeSix, PairingCodeEditText pairingCodeThree,
            PairingCodeEditText pairingCodeTwo, Button pasteButton) {
        this.rootView = rootView;
        this.pairingCodeEight = pairingCodeEight;
        this.pairingCodeFive = pairingCodeFive;
        this.pairingCodeFour = pairingCodeFour;
        this.pairingCodeOne = pairingCodeOne;
        this.pairingCodeSeven = pairingCodeSeven;
        this.pairingCodeSix = pairingCodeSix;
        this.pairingCodeThree = pairingCodeThree;
        this.pairingCodeTwo = pairingCodeTwo;
        this.viewPairingCodePasteButton = pasteButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument inflate is offered; the parent gives layout params, and the view is
     * added to it only when attachToParent is true, so a true flag needs a non-null parent.
     */
    public static PairingCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.view_pairing_code, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    public static PairingCodeBinding bind(View rootView) {
        // The boxes are checked in alphabetical order of their ids: eight, five, four, one, seven,
        // six, three, two, then paste. If both one and eight are missing, i still holds the eight
        // id when the first null is hit, so the error names view_pairing_code_edit_text_eight.
        int i = R.id.view_pairing_code_edit_text_eight;
        // Each cast expects a PairingCodeEditText; a different view type under one of these ids
        // throws ClassCastException rather than the missing-view error.
        PairingCodeEditText pairingCodeEight = (PairingCodeEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_edit_text_eight);
        if (pairingCodeEight != null) {
            i = R.id.view_pairing_code_edit_text_five;
            PairingCodeEditText pairingCodeFive = (PairingCodeEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_edit_text_five);
            if (pairingCodeFive != null) {
                i = R.id.view_pairing_code_edit_text_four;
                PairingCodeEditText pairingCodeFour = (PairingCodeEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_edit_text_four);
                if (pairingCodeFour != null) {
                    i = R.id.view_pairing_code_edit_text_one;
                    PairingCodeEditText pairingCodeOne = (PairingCodeEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_edit_text_one);
                    if (pairingCodeOne != null) {
                        i = R.id.view_pairing_code_edit_text_seven;
                        PairingCodeEditText pairingCodeSeven = (PairingCodeEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_edit_text_seven);
                        if (pairingCodeSeven != null) {
                            i = R.id.view_pairing_code_edit_text_six;
                            PairingCodeEditText pairingCodeSix = (PairingCodeEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_edit_text_six);
                            if (pairingCodeSix != null) {
                                i = R.id.view_pairing_code_edit_text_three;
                                PairingCodeEditText pairingCodeThree = (PairingCodeEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_edit_text_three);
                                if (pairingCodeThree != null) {
                                    i = R.id.view_pairing_code_edit_text_two;
                                    PairingCodeEditText pairingCodeTwo = (PairingCodeEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_edit_text_two);
                                    if (pairingCodeTwo != null) {
                                        i = R.id.view_pairing_code_paste_button;
                                        // The paste button is checked last, so it is reported only
                                        // when all eight boxes were found.
                                        Button pasteButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pairing_code_paste_button);
                                        if (pasteButton != null) {
                                            // Eight consecutive arguments share the type
                                            // PairingCodeEditText, so a swap here compiles
                                            // silently and puts boxes in the wrong fields; the
                                            // order must match the constructor's parameters.
                                            return new PairingCodeBinding((LinearLayout) rootView, pairingCodeEight,
                                                    pairingCodeFive, pairingCodeFour, pairingCodeOne, pairingCodeSeven,
                                                    pairingCodeSix, pairingCodeThree, pairingCodeTwo, pasteButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the "package:id/name" form of whichever id failed, and the binding
        // is never returned partly filled.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Wraps a layout whose root is itself an InfoCard, so bind does no child lookup and just casts the
 * root.
 */
package app.ui.binding;

import android.view.View;

import com.pelrano.sensorsafe.ui.common.infocard.InfoCard;

import java.util.Objects;

public final class InfoCardBinding3 implements androidx.viewbinding.ViewBinding {
    private final InfoCard rootView;

    public final InfoCard card;

    private InfoCardBinding3(InfoCard rootView, InfoCard card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    public InfoCard getRoot() {
        return rootView;
    }

    public static InfoCardBinding3 bind(View rootView) {
        // A null root fails here with the message "rootView" instead of failing later at the cast.
        Objects.requireNonNull(rootView, "rootView");

        InfoCard card = (InfoCard) rootView;
        // rootView and card are the same object.
        return new InfoCardBinding3((InfoCard) rootView, card);
    }

}

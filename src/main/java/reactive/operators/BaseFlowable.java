/*
 * Base for Flowables that can be connected to their source on demand through subscribeActual,
 * which takes a Consumer rather than a Subscriber. prefetch either connects at once or defers to a
 * FlowablePrefetch wrapper, and unfuse wraps the flowable, or the source of a FusionSource, in
 * FlowableUnfused. Every result passes through a FlowablePlugins assembly hook.
 */
package reactive.operators;

import plugins.FlowablePlugins;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import functions.Functions;
import flowables.FlowableFromSource;
import flowables.FlowablePrefetch;
import flowables.FlowableUnfused;
import flowables.FusionSource;

public abstract class BaseFlowable<T> extends Flowable<T> {


    /**
     * For a FusionSource, a FlowableFromSource is built around its getSource result; any other
     * flowable is returned as it is.
     */
    private BaseFlowable<T> unwrapFusion() {
        if (this instanceof FusionSource) {
            return FlowablePlugins.onAssembly(new FlowableFromSource<>(((FusionSource) this).getSource()));
        }
        return this;
    }

    public Flowable<T> prefetch(int i, Consumer<? super Disposable> consumer) {
        // A count of zero or below connects now: prefetch(0, c) runs subscribeActual(c) right away
        // and returns this flowable; prefetch(2, c) instead hands this, 2 and c to
        // FlowablePrefetch.
        if(i <= 0) {
            subscribeActual(consumer);
            return FlowablePlugins.onAssembly(this);
        }
        else {
            return FlowablePlugins.onAssemblyOp(new FlowablePrefetch<>(this, i, consumer));
        }
    }

    public Flowable<T> prefetchDefault(int i) {
        // Uses an empty consumer, so the Disposable passed at connection time is ignored.
        return prefetch(i, Functions.<Disposable>emptyConsumer());
    }

    public abstract void subscribeActual(Consumer<? super Disposable> consumer);

    public Flowable<T> unfuse() {
        return FlowablePlugins.onAssemblyOp(new FlowableUnfused<>(unwrapFusion()));
    }
}

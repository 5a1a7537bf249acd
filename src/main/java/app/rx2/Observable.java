/*
 * Extends the RxJava 2 Observable with a blocking accessor and a lifting refCount. blockingGet
 * subscribes a CollectingObserver through subscribeActual and returns the Disposable that observer
 * holds afterwards. refCount first turns Unwrappable instances into an ObservableWrapper, then
 * wraps the result in ObservableLift; both pass through RxJavaPlugins.onAssembly.
 */
package app.rx2;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import callbacks.Observer;

import operators.ObservableLift;
import operators.ObservableWrapper;
import operators.Unwrappable;

import observers.CollectingObserver;

public abstract class Observable<T> extends io.reactivex.Observable<T> {

    /**
     * Rebuilds an Unwrappable from its source and current parts; any other instance is used as it
     * is.
     */
    private Observable<T> unwrap() {
        if (this instanceof Unwrappable) {
            Unwrappable unwrappable = (Unwrappable) this;
            return (Observable<T>) RxJavaPlugins.onAssembly(new ObservableWrapper<>(unwrappable.source(), unwrappable.current()));
        }
        return this;
    }

    public final Disposable blockingGet() {
        CollectingObserver collectingObserver = new CollectingObserver();
        subscribeActual(collectingObserver);
        return collectingObserver.disposable;
    }

    public abstract void subscribeActual(Observer<? super Disposable> observer);

    public io.reactivex.Observable<T> refCount() {
        return RxJavaPlugins.onAssembly(new ObservableLift<>(unwrap()));
    }
}

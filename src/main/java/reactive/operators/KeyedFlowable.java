/*
 * A Flowable carrying a key that is fixed at construction and readable within its package.
 */
package reactive.operators;

import io.reactivex.Flowable;

public abstract class KeyedFlowable<K, T> extends Flowable<T> {
    final K key;

    protected KeyedFlowable(K k) {
        key = k;
    }
}

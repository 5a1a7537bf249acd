/*
 * Static entry points for sequence helpers. Each method forwards its arguments unchanged to
 * SequenceIterators, IteratorSequences or SequenceOps and returns the result as given, so
 * behaviour on empty sequences, negative counts or nulls is whatever those delegates do. Types are
 * raw, so element types are not checked at compile time. The class extends SequenceOps yet names
 * it explicitly on every call.
 */
package sequences;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import lambdas.Transform;

/**
 * Its static methods hide SequenceOps methods of the same signature, so an unqualified call inside
 * one of them would resolve to itself and recurse without end.
 */
public final class SequencesKt extends SequenceOps {
    /**
     * Yields the elements of the given sequence block through the shared iterator helper.
     */
    public static Iterator iterator(Function2 coordinateSequence) {
        return SequenceIterators.iterator(coordinateSequence);
    }

    public static ExtendedSequence asSequence(Iterator iterator) {
        return IteratorSequences.asSequence(iterator);
    }

    public static Iterable asIterable(ExtendedSequence extendedSequence) {
        return SequenceOps.asIterable(extendedSequence);
    }

    public static ExtendedSequence take(ExtendedSequence extendedSequence, int n) {
        // The count n reaches SequenceOps.take untouched; this method adds no check of its own.
        return SequenceOps.take(extendedSequence, n);
    }

    public static ExtendedSequence filter(ExtendedSequence extendedSequence, Transform transform) {
        return SequenceOps.filter(extendedSequence, transform);
    }

    public static Object first(ExtendedSequence extendedSequence) {
        // Which element comes first, and what happens when the sequence has no elements, is left
        // to SequenceOps.first.
        return SequenceOps.first(extendedSequence);
    }

    /**
     * Takes the nine arguments of the delegate's $default form, including the trailing int and
     * Object, and passes them in the same order. The throws clause makes callers handle
     * IOException.
     */
    public static String joinToString$default(
            ExtendedSequence extendedSequence,
            CharSequence charSequence,
            CharSequence charSequence2,
            CharSequence charSequence3,
            int i,
            CharSequence charSequence4,
            Transform transform,
            int i2,
            Object obj) throws IOException {
        return SequenceOps.joinToString$default(extendedSequence, charSequence, charSequence2, charSequence3, i, charSequence4, transform, i2, obj);
    }

    public static ExtendedSequence mapNotNull(ExtendedSequence sequence, Transform transform) {
        // The transform and the null filtering are both applied by SequenceOps.mapNotNull; this
        // method only forwards.
        return SequenceOps.mapNotNull(sequence, transform);
    }

    public static List toList(ExtendedSequence extendedSequence) {
        // Returns the List that SequenceOps.toList builds, as a raw type.
        return SequenceOps.toList(extendedSequence);
    }
}

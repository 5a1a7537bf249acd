/*
 * Holds two overridable helpers. a attaches one throwable to another as suppressed, using a
 * Throwable.addSuppressed found by reflection, and b returns a new FallbackThreadLocalRandom on
 * each call.
 */
package kh

import java.lang.reflect.Method

open class a_2 {
    // Throwable's suppressed-exception methods, looked up reflectively since they may be missing at runtime.
    private object a_3 {
        @JvmField
        val b: Method?

        @JvmField
        val c: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            b = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            c = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    open fun a(cause: Throwable, exception: Throwable) {
        // Does nothing when no matching method was found. The lookup runs once, on first use of
        // a_3.
        a_3.b?.invoke(cause, exception)
    }

    open fun b(): kotlin.random.Random {
        return kotlin.random.FallbackThreadLocalRandom()
    }
}

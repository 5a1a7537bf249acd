/*
 * Picks random Ints in a half-open range from a source of raw random bits and Ints. Subclasses
 * supply nextBits and nextInt. The base nextInt(from, until) builds on them by masking for
 * power-of-two widths, rejection sampling for other widths, or full-range retries when the width
 * overflows. The Default companion forwards every call, the ranged one included, to a platform
 * implementation taken from the provider. Serialization resolves back to that same Default object.
 */
package random

import java.io.Serializable

abstract class PlatformStrategy {
    public open fun nextInt(from: Int, until: Int): Int {
        RangeChecks.checkRange(from, until)
        val n = until - from

        if (n > 0 || n == Int.MIN_VALUE) {
            // n and -n equals n only for powers of two, Int.MIN_VALUE included; for example
            // from=10 and until=18 give n=8, so the result is 10 plus nextBits of
            // RangeChecks.log2(8).
            if (n and -n == n) {
                val bits = nextBits(RangeChecks.log2(n))
                return from + bits
            }
            else {
                while (true) {
                    // Shifting right by one leaves a non-negative value from 0 to Int.MAX_VALUE.
                    val bits = this.nextInt() ushr 1
                    val rnd = bits % n
                    // The sum overflows negative when bits lies in the incomplete last block of n
                    // values, and such draws are redrawn to avoid bias; for n=3,
                    // bits=Int.MAX_VALUE gives rnd=1 and a sum of 2147483648, which wraps and is
                    // rejected.
                    if (bits - rnd + (n - 1) >= 0 ){
                        return from + rnd
                    }
                }
            }
        }
        else {
            // Reached when until - from wrapped; for example from=-2000000000 and until=2000000000
            // give n=-294967296, so whole Ints are drawn until one falls in range.
            while (true) {
                val rnd = this.nextInt()
                if (from <= rnd && rnd < until )
                return rnd
            }
        }
    }

    /**
     * Returns a next uniformly distributed pseudorandom number of specified number of bits from this random number generator's sequence.
     */
    public abstract fun nextBits( bitCount: Int ): Int
    /**
     * Returns a next uniformly distributed pseudorandom [Int] number from this random number generator's sequence.
     */
    public abstract fun nextInt(): Int
    /**
     * Subclasses implement it; the base nextInt(from, until) never calls it.
     */
    public abstract fun nextInt(until: Int): Int

    public companion object Default : PlatformStrategy(), Serializable {

        /**
         * Returns a default platform-specific implementation of [PlatformStrategy].
         */
        private val platform: PlatformStrategy =
            internals.PlatformStrategyProvider.implementation.platformStrategy()

        override fun nextBits(bitCount: Int): Int {
            return platform.nextBits(bitCount)
        }
        override fun nextInt(): Int {
            return platform.nextInt()
        }

        override fun nextInt(until: Int): Int {
            return platform.nextInt( until )
        }

        /**
         * Overridden so the platform's own ranged algorithm is used instead of the inherited one.
         */
        override fun nextInt(from: Int, until: Int): Int {
            return platform.nextInt(from, until)
        }

        /**
         * Java serialization writes the Serialized marker, and its readResolve yields the Default
         * singleton on reading.
         */
        private fun writeReplace(): Any = Serialized
        private object Serialized : Serializable {
            private fun readResolve(): Any = Default
        }
    }
}

@file:JvmName("c_2")

package kh

/**
 * Returns the last element reached when stepping from [start] towards [end] by a non-zero [step].
 */
public fun b(start: Int, end: Int, step: Int): Int = when {
    // Example: b(0, 10, 3) gives 10 - ((10 mod 3) - (0 mod 3)) mod 3 = 10 - 1 = 9.
    step > 0 -> if (start >= end) end else end - a(end, start, step)
    step < 0 -> if (start <= end) end else end + a(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

private fun a(first: Int, second: Int, modulus: Int): Int {
    return c(c(first, modulus) - c(second, modulus), modulus)
}

private fun c(value: Int, modulus: Int): Int {
    val mod = value % modulus
    // Kotlin % keeps the dividend's sign, so negatives are shifted into 0 until modulus.
    return if (mod >= 0) mod else mod + modulus
}

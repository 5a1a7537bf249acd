/*
 * Carries either a value or an error. The public constructors set exactly one, so callers test
 * error for null to tell which.
 */
package app.support

import com.ralnetra.accountsdk.exception.ApiUnknownException

class Result<R> private constructor(val value: R?, val error: Throwable?) {

    constructor(error: Throwable) : this(null, error)
    constructor(result: R) : this(result, null)

    override fun toString(): String {
        return "Result(value=$value, error=$error)"
    }

    /**
     * A failed result keeps its error under the new type. A successful one loses its value and
     * becomes an ApiUnknownException.
     */
    fun <T> toResult(): Result<T> =
            if (error != null) Result(error) else Result(ApiUnknownException())

}

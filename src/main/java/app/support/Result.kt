package app.support

/**
 * Holds either a result or an error; the public constructors never set both.
 */
class Result<R> private constructor(val result: R?, val error: Throwable?) {

    constructor(error: Throwable) : this(null, error)
    /**
     * With a nullable R, passing null yields a Result where both fields are null.
     */
    constructor(result: R) : this(result, null)

    override fun toString(): String {
        return "Result(result=$result, error=$error)"
    }

}

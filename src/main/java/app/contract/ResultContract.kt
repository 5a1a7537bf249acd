/*
 * Base for pairing an input with an Intent to launch and a parser for its result. Subclasses may
 * skip the launch by returning a synchronous result.
 */
package app.contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    abstract fun createIntent(context: Context, input: I): Intent?

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class SynchronousResult<T>(private val value: T) {

        fun getValue() = value
    }
}

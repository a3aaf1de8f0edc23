package app.billing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver2(
    // Identifies the caller's variant; every variant behaves the same.
    private val type: Int,
    private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality ignores type and requires the other object to be an Observer that is also a
     * FunctionAdapter exposing an equal function.
     */
    override fun equals(`object`: Any?): Boolean {
        val result: Boolean
        if (`object` !is Observer<*>) {
            result = false
        } else if (`object` is FunctionAdapter) {
            result = function == `object`.getFunctionDelegate()
        } else {
            result = false
        }

        return result
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Hashes the function, matching equals.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}

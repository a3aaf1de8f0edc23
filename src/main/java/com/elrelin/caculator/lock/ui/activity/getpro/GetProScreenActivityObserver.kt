/*
 * Turns a function into a LiveData observer that compares equal to any other function-backed
 * observer wrapping the same function.
 */
package com.elrelin.caculator.lock.ui.activity.getpro

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function so it can be registered as a LiveData observer.
class GetProScreenActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = this.function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Compares by wrapped function, not by wrapper identity.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        // Hashes the delegate so hashCode matches equals.
        return getFunctionDelegate().hashCode()
    }
}

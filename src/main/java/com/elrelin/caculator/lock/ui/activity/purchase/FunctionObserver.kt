/*
 * Wraps a lambda as a lifecycle Observer that passes each changed value straight to it.
 */
package com.elrelin.caculator.lock.ui.activity.purchase

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter{
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function.invoke(value)

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing the same delegate that equals compares keeps the two consistent, so hash-based
     * collections treat adapters of one function as the same key.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

package app.billing

import androidx.lifecycle.g0_2
import gj.a_2
import uj.l_2
import vj.d_2

class LambdaObserver2(
    // Identifies the caller's variant; every variant behaves the same.
    private val type: Int,
    private val function: l_2<Any?, *>
) : g0_2<Any?>, d_2 {

    override fun b(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality ignores type and requires the other object to be a g0_2 that is also a d_2 exposing
     * an equal function.
     */
    override fun equals(`object`: Any?): Boolean {
        val result: Boolean
        if (`object` !is g0_2<*>) {
            result = false
        } else if (`object` is d_2) {
            result = function == `object`.a()
        } else {
            result = false
        }

        return result
    }

    override fun a(): a_2<*> {
        return this.function
    }

    /**
     * Hashes the function, matching equals.
     */
    override fun hashCode(): Int {
        return this.a().hashCode()
    }
}

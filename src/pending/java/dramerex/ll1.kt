@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dramerex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended call to [ml1.a] and resumes it with the result.
 */
class ll1(
    @JvmField val c: ml1,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var a: String? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var d: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.b = result
        // Sets the sign bit of d, so the next c.a call is treated as resuming the state held here.
        this.d = this.d or Integer.MIN_VALUE
        return this.c.a(null, null, this)
    }
}

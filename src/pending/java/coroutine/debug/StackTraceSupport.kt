/*
 * Singleton that, on first access, builds a marker stack frame from the location of its own init
 * block and looks up class names of coroutine continuation internals; recoveryMode is fixed at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.debug

import frames.StackFrameMarker
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object StackTraceSupport {
    @JvmField
    val recoveryMode = 0

    init {
        val exception = Exception()
        val simpleName = StackFrameMarker::class.java.simpleName
        val element = exception.stackTrace[0]
        // The frame is named _COROUTINE. plus the marker's simple name, with method _ and the file
        // and line of the new exception's top frame.
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)

        // class names fall back to fixed values when they cannot be resolved
        val baseContinuationImplClassName = runCatching { BaseContinuationImpl::class.java.canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val stackTraceRecoveryClassName = runCatching { StackTraceSupport::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}

package callback;

import kotlin.jvm.functions.Function1;

/** Receives a failure (or a result) forwarded by a task listener. */
public interface ErrorHandler extends Function1<Object, Object> {
}

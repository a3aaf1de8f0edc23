/*
 * Spec carrying a value, a verification mode and a logger. A runs the condition on the value and
 * returns this spec when it holds. When it does not, A returns a new FailedSpec built from the
 * value, message, logger and mode. j returns the value.
 */
package verify.spec;

import androidx.window.core.SpecificationComputer$VerificationMode;

import uj.l_2;

import vj.Intrinsics;

import app.callbacks.c_2;

public final class ValidSpec extends c_2 {
    public final SpecLogger logger;
    public final Object value;
    public final androidx.window.core.SpecificationComputer$VerificationMode verificationMode;

    public ValidSpec(Object value, androidx.window.core.SpecificationComputer$VerificationMode verificationMode, SpecLogger logger) {
        Intrinsics.e(value, "value");
        this.value = value;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    @Override
    public c_2 A(String message, l_2 condition) {
        Intrinsics.e(condition, "condition");
        // The condition's result is cast to Boolean and unboxed, so a null result throws
        // NullPointerException and a non-Boolean one throws ClassCastException.
        return (Boolean) condition.invoke(this.value) ? this : new FailedSpec(this.value, message, this.logger, this.verificationMode);
    }

    @Override
    public Object j() {
        return this.value;
    }
}

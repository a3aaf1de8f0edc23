/*
 * Adapts an ActionCallback to a lifecycle Observer, passing each onChanged value to the callback's
 * invoke. Through a() it also exposes the callback, as a FunctionValue or, for any kind other than
 * 0, 1 or 2, as a v_2. equals and hashCode delegate to that callback, so two adapters wrapping
 * equal callbacks are equal and hash alike.
 */
package app.clicks;

import androidx.lifecycle.Observer;
import androidx.room.v_2;

import callbacks.ActionCallback;
import core.FunctionValue;
import runtime.FunctionAdapter;

public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    public final ActionCallback callback;
    /**
     * Selects only which cast is used, and kinds 0, 1 and 2 behave the same. The callback must be
     * a FunctionValue for those kinds and a v_2 for any other, or a() and hashCode throw
     * ClassCastException.
     */
    public final int kind;

    public ObserverFunctionAdapter(int i, ActionCallback actionCallback) {
        this.kind = i;
        this.callback = actionCallback;
    }

    @Override
    public final FunctionValue a() {
        switch (this.kind) {
            case 0:
                return (FunctionValue) this.callback;
            case 1:
                return (FunctionValue) this.callback;
            case 2:
                return (FunctionValue) this.callback;
            default:
                return (v_2) this.callback;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            default:
                ((v_2) this.callback).invoke(obj);
                return;
        }
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter and whose a() equals
     * this callback. Two kind-1 adapters around one callback are equal, while a plain Observer
     * never is.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((FunctionValue) this.callback).equals(((FunctionAdapter) obj).a());
                }
                return false;
            case 1:
                Object obj2 = this.callback;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return obj2.equals(((FunctionAdapter) obj).a());
                }
                return false;
            case 2:
                Object obj3 = this.callback;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return obj3.equals(((FunctionAdapter) obj).a());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((v_2) this.callback).equals(((FunctionAdapter) obj).a());
                }
                return false;
        }
    }

    /**
     * Hashes the callback itself, which matches equals, since equals also compares callbacks.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((FunctionValue) this.callback).hashCode();
            case 1:
                return ((FunctionValue) this.callback).hashCode();
            case 2:
                return ((FunctionValue) this.callback).hashCode();
            default:
                return ((v_2) this.callback).hashCode();
        }
    }
}

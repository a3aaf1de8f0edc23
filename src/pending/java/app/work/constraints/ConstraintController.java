/*
 * Evaluates one WorkManager constraint, selected by type, against work specs and tracker values.
 * c() tells whether a work spec requires the constraint, e() tells whether a tracked value leaves
 * it unmet, and d() gives the reason code to report in that case. Types 0 to 3 stand for charging,
 * battery not low, connected network and unmetered network; any other type means storage not low.
 * Which constructor is used fixes the reason code.
 */
package app.work.constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.controllers.a_2;

import model.WorkSpec;

import runtime.Intrinsics;

import states.NetworkState;

import trackers.ConditionTracker;
import trackers.FlagTracker;
import trackers.NetworkStateTracker;

public final class ConstraintController extends a_2 {
    // Reason code reported by d() when the constraint is not met.
    public final int limit;
    public final int type;

    /**
     * A condition tracker with type 4 gets code 9; any other type gets 6.
     */
    public ConstraintController(ConditionTracker tracker, int type) {
        super(tracker);
        this.type = type;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        switch (type) {
            case 4:
                this.limit = 9;
                return;
            default:
                this.limit = 6;
                return;
        }
    }

    @Override
    public final boolean c(WorkSpec workSpec) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresCharging;
            case 1:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                // Only an exact CONNECTED requirement matches type 2; UNMETERED and other network
                // types give false.
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED;
            default:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean e(Object obj) {
        switch (this.type) {
            case 0:
                // Types 0 and 1 and the default expect Boolean values. False means unmet, and a
                // null value throws on unboxing.
                if (!((Boolean) obj).booleanValue()) {
                    return true;
                }
                return false;
            case 1:
                if (!((Boolean) obj).booleanValue()) {
                    return true;
                }
                return false;
            case 2:
                {
                    NetworkState state = (NetworkState) obj;
                    Intrinsics.checkNotNullParameter(state, "value");
                    if (state.isBlocked) {
                        return true;
                    }
                    if (!state.isConnected) {
                        return true;
                    }
                    // Validation counts only on API 26 and up: a connected, unblocked, unvalidated
                    // network meets the constraint on API 25 but not on 26.
                    if (Build.VERSION.SDK_INT >= 26 && !state.isValidated) {
                        return true;
                    }
                    return false;
                }
            case 3:
                {
                    NetworkState state = (NetworkState) obj;
                    Intrinsics.checkNotNullParameter(state, "value");
                    // A network that is disconnected, metered or blocked leaves the unmetered
                    // constraint unmet.
                    if (!state.isConnected || state.isMetered || state.isBlocked) {
                        return true;
                    }
                    return false;
                }
            default:
                if (!((Boolean) obj).booleanValue()) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Always type 1 with code 5.
     */
    public ConstraintController(FlagTracker tracker) {
        super(tracker);
        this.type = 1;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.limit = 5;
    }

    /**
     * Network trackers get code 7 for every type.
     */
    public ConstraintController(NetworkStateTracker tracker, int type) {
        super(tracker);
        this.type = type;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        switch (type) {
            case 3:
                this.limit = 7;
                return;
            default:
                this.limit = 7;
                return;
        }
    }

    @Override
    public final int d() {
        // Every branch ends by returning limit, so the result depends only on the constructor
        // used.
        switch (this.type) {
            case 0:
                return this.limit;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
        return this.limit;
    }
}

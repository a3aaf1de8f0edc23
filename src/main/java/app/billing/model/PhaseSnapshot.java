/*
 * Immutable record of one pricing phase: its position in the offer, price amount, recurrence mode,
 * billing cycle count and billing period string. equals, hashCode and toString each cover all five
 * fields.
 */
package app.billing.model;

import androidx.appcompat.app.n0;

import ads.util.ColorMath;

import kotlin.jvm.internal.Intrinsics;

public final class PhaseSnapshot {
    public final int index;
    public final long priceAmountMicros;
    public final int recurrenceMode;
    public final int billingCycleCount;
    public final String billingPeriodIso;

    /**
     * The parameter order differs from the field order: the price comes fourth here but is stored
     * second. Callers must pass recurrenceMode and billingCycleCount before the long price.
     */
    public PhaseSnapshot(
            final int index,
            final int recurrenceMode,
            final int billingCycleCount,
            final long priceAmountMicros,
            final String billingPeriodIso
    ) {
        this.index = index;
        this.priceAmountMicros = priceAmountMicros;
        this.recurrenceMode = recurrenceMode;
        this.billingCycleCount = billingCycleCount;
        this.billingPeriodIso = billingPeriodIso;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhaseSnapshot)) {
            return false;
        }
        PhaseSnapshot phaseSnapshot = (PhaseSnapshot) obj;
        // The four numeric fields are compared with ==. The period string goes through
        // Intrinsics.areEqual, so two null periods count as equal.
        return this.index == phaseSnapshot.index
                && this.priceAmountMicros == phaseSnapshot.priceAmountMicros
                && this.recurrenceMode == phaseSnapshot.recurrenceMode
                && this.billingCycleCount == phaseSnapshot.billingCycleCount
                && Intrinsics.areEqual(this.billingPeriodIso, phaseSnapshot.billingPeriodIso);
    }

    public final int hashCode() {
        // The index, price, recurrence mode and cycle count are folded in that order with factor
        // 31 through the helper calls, and the period's hash is added last. billingPeriodIso must
        // therefore be non-null when hashing.
        return this.billingPeriodIso.hashCode()
                + ColorMath.b(this.billingCycleCount, ColorMath.b(this.recurrenceMode,
                n0.c(Integer.hashCode(this.index) * 31, 31, this.priceAmountMicros), 31), 31);
    }

    /**
     * The fields are read into locals and appended in the order index, price, mode, count, period.
     * The period and the closing parenthesis are handed to n0.t with the builder.
     */
    public final String toString() {
        int i = this.index;
        long j = this.priceAmountMicros;
        int i2 = this.recurrenceMode;
        int i3 = this.billingCycleCount;
        String str = this.billingPeriodIso;
        StringBuilder sb = new StringBuilder("PhaseSnapshot(index=");
        sb.append(i);
        sb.append(", priceAmountMicros=");
        sb.append(j);
        sb.append(", recurrenceMode=");
        sb.append(i2);
        sb.append(", billingCycleCount=");
        sb.append(i3);
        sb.append(", billingPeriodIso=");
        return n0.t(sb, str, ")");
    }
}

package period;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an ISO 8601 billing period as Play Billing gives it ("P3D", "P1W", "P1M", "P1Y", or a mix
 * such as "P1W3D").
 */
public final class PeriodParser {
    private static final Pattern PERIOD = Pattern.compile("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?$");

    private PeriodParser() {
    }

    /** Null for a null, empty or malformed period. A month counts 30 days, a year 365. */
    public static Period parse(String billingPeriod) {
        if (billingPeriod == null) {
            return null;
        }
        Matcher m = PERIOD.matcher(billingPeriod.trim());
        if (!m.matches() || billingPeriod.trim().length() < 3) {
            return null;
        }
        int years = group(m, 1);
        int months = group(m, 2);
        int weeks = group(m, 3);
        int days = group(m, 4);
        return new Period(years, months, weeks, days);
    }

    /** Same as parse. */
    public static Period parseBillingPeriod(String billingPeriod) {
        return parse(billingPeriod);
    }

    private static int group(Matcher m, int index) {
        String value = m.group(index);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** A parsed period and its length in days. */
    public static final class Period {
        public final int years;
        public final int months;
        public final int weeks;
        public final int days;

        Period(int years, int months, int weeks, int days) {
            this.years = years;
            this.months = months;
            this.weeks = weeks;
            this.days = years * 365 + months * 30 + weeks * 7 + days;
        }
    }
}

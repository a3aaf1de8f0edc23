/*
 * Static helpers that turn JSON elements into ad settings, test elements against a JsonCondition,
 * and render values as text. parseVersion defaults missing parts to zero; parseReportingConfig,
 * parseNamedInfo and parseColor catch failures and fall back to a default or null. matchCondition
 * is the entry point for condition checks. It dispatches on the kind of the condition to a regex,
 * to matchBooleanValue or to compareNumber. For array-contains conditions it recurses into the
 * items, using matchAtPath and resolvePath for items that carry a path. flattenToString and
 * formatNumber follow a FlattenFormat, and appendAnalyticsIds and appendIfNotEmpty add query
 * parameters to URLs.
 */
package ads.util;

import dramerex.ColorSupport;
import dramerex.FirebaseAnalyticsIds;
import dramerex.FlattenFormat;
import dramerex.JsonCondition;
import dramerex.JsonValues;
import dramerex.NamedInfo;
import dramerex.ReportingConfig;
import dramerex.SdkVersion;
import dramerex.UrlSettings;
import dramerex.br0;

import android.graphics.Color;
import android.net.Uri;

import ads.util.v0_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

public abstract class AdJsonUtils {
    /**
     * Builds an SdkVersion from a dotted string. Fields are set only when ek.h_2.q0 returns
     * exactly three parts; a null string uses an empty list, so the builder result comes back with
     * no fields set. A part for which ek.p_2.S returns null is stored as 0.
     */
    public static final SdkVersion parseVersion(String str) {
        br0 builder = SdkVersion.newBuilder();
        List split = str != null ? ek.h_2.q0(str, new String[]{"."}, 6) : EmptyList.a;
        if (split.size() == 3) {
            Long major = ek.p_2.S((String) split.get(0));
            long majorValue = major != null ? major.longValue() : 0L;
            // Each field is written through builder.b_4 after builder.b(). The presence bit is
            // ORed in, so bits from earlier fields remain: 1 | 2 | 4 gives 7 once all three are
            // stored.
            builder.b();
            SdkVersion majorTarget = (SdkVersion) builder.b_4;
            SdkVersion.setPresenceBits(majorTarget, SdkVersion.getPresenceBits(majorTarget) | 1);
            SdkVersion.setMajor(majorTarget, majorValue);
            Long minor = ek.p_2.S((String) split.get(1));
            long minorValue = minor != null ? minor.longValue() : 0L;
            builder.b();
            SdkVersion minorTarget = (SdkVersion) builder.b_4;
            SdkVersion.setPresenceBits(minorTarget, SdkVersion.getPresenceBits(minorTarget) | 2);
            SdkVersion.setMinor(minorTarget, minorValue);
            Long patch = ek.p_2.S((String) split.get(2));
            long patchValue = patch != null ? patch.longValue() : 0L;
            builder.b();
            SdkVersion patchTarget = (SdkVersion) builder.b_4;
            SdkVersion.setPresenceBits(patchTarget, SdkVersion.getPresenceBits(patchTarget) | 4);
            SdkVersion.setPatch(patchTarget, patchValue);
        }
        return (SdkVersion) builder.a();
    }

    /**
     * Reads the five reporting fields, defaulting to empty strings and false. On any exception it
     * appends the message, or the class name when the message is null, to the messages list of
     * ErrorReports.record(e, e), and returns a no-argument ReportingConfig.
     */
    public static ReportingConfig parseReportingConfig(kh.l_2 json) {
        ReportingConfig config = null;
        int index = 0;
        try {
            String clickString = JsonValues.getString(json, "click_string", "");
            String reportUrl = JsonValues.getString(json, "report_url", "");
            boolean nonMaliciousReporting = JsonValues.getBoolean(json, "non_malicious_reporting_enabled", false);
            boolean protectionEnabled = JsonValues.getBoolean(json, "protection_enabled", false);
            kh.i allowedHeaders = JsonValues.getArray(json, "allowed_headers");
            ArrayList headers = new ArrayList();
            // A missing allowed_headers array leaves headers empty. Entries whose q() is null are
            // skipped, so headers can be shorter than the array.
            if (allowedHeaders != null) {
                ArrayList items = allowedHeaders.a;
                int size = items.size();
                int position = 0;
                while (position < size) {
                    Object next = items.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // index counts entries and turns negative only after int overflow. throw null
                    // then raises a NullPointerException, which the catch below records.
                    if (index < 0) {
                        hj.l_2.S();
                        throw null;
                    }
                    String header = ((kh.j_2) next).q();
                    if (header != null) {
                        headers.add(header);
                    }
                    index = nextIndex;
                }
            }
            ReportingConfig parsed = new ReportingConfig(clickString, reportUrl, nonMaliciousReporting, protectionEnabled, headers);
            config = parsed;
        } catch (Exception e) {
            List<String> list = ErrorReports.record(e, e).messages;
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getName();
            }
            list.add(message);
        }
        return config == null ? new ReportingConfig() : config;
    }

    /**
     * Returns null after recording any failure, including a missing name entry when y returns
     * null, since q() on it then throws. A missing info entry only leaves the info object null.
     */
    public static NamedInfo parseNamedInfo(kh.l_2 json) {
        NamedInfo namedInfo = null;
        try {
            String name = json.y("name").q();
            kh.j_2 info = json.y("info");
            kh.l_2 infoObject = info != null ? info.j() : null;
            namedInfo = new NamedInfo(infoObject, name);
        } catch (Exception e) {
            List<String> list = ErrorReports.record(e, e).messages;
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getName();
            }
            list.add(message);
        }
        return namedInfo;
    }

    /**
     * Returns whether the boolean reading of element equals expected, or null when it has none. A
     * number counts as true when its long value is above zero, so 2 is true, while 0.5 (long 0)
     * and -3 are false. Text, or toString() for other elements, is lowercased and must be 1, t or
     * true, or 0, f or false: "TRUE" reads true, and "yes" gives null.
     */
    public static Boolean matchBooleanValue(kh.j_2 element, boolean expected) {
        boolean isPrimitive = element instanceof kh.m_2;
        if (isPrimitive && element.l().a instanceof Boolean) {
            return element.b() == expected;
        }
        if (isPrimitive && element.l().a instanceof Number) {
            return expected == (element.l().p().longValue() > 0L);
        }
        String text;
        if (isPrimitive && element.l().a instanceof String) {
            text = element.q();
        } else {
            text = element.toString();
        }
        String lowerCase = text.toLowerCase(Locale.ROOT);
        boolean parsed;
        if (hj.l_2.P(new String[]{"1", "t", "true"}).contains(lowerCase)) {
            parsed = true;
        } else {
            if (!hj.l_2.P(new String[]{"0", "f", "false"}).contains(lowerCase)) {
                return null;
            }
            parsed = false;
        }
        return expected == parsed;
    }

    /**
     * Reads a nested object at key and packs its r, g and b entries with Color.rgb. A null json, a
     * lookup that fails or finds nothing, or a failing channel read returns null.
     */
    public static final Integer parseColor(kh.l_2 json, String key) {
        int defaultColor = ColorSupport.DEFAULT_COLOR;
        kh.l_2 colorObject = null;
        if (json != null) {
            try {
                colorObject = json.A(key);
            } catch (Exception ignored) {
            }
        }
        if (colorObject != null) {
            try {
                return Integer.valueOf(Color.rgb(colorObject.y("r").e(), colorObject.y("g").e(), colorObject.y("b").e()));
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Applies the optional multiplier, then one rounding rule. decimalPlaces truncates toward zero
     * at that many places, and roundTo truncates to a multiple of roundTo. Otherwise whole values
     * go through ee.p_2.y and fractional ones stay Double. Example with 2 places: 3.14159 gives
     * 314.159, cast to 314, divided back to 3.14.
     */
    public static String formatNumber(double value, FlattenFormat format) {
        double scaled = value * (format.hasMultiplier() ? format.getMultiplier() : 1.0d);
        // The digit count applies to Double or Float output. A negative decimalPlaces leaves it at
        // 5 but is still used as the exponent below.
        int precision = 5;
        Number number;
        if (format.hasDecimalPlaces()) {
            if (format.getDecimalPlaces() >= 0) {
                precision = format.getDecimalPlaces();
            }
            double factor = Math.pow(10.0d, format.getDecimalPlaces());
            // The long cast drops the fraction, so -2.567 at 2 places becomes -256 and then -2.56,
            // not -2.57.
            number = (long) (scaled * factor) / factor;
        } else if (format.hasRoundTo()) {
            number = (long) (scaled / format.getRoundTo()) * format.getRoundTo();
        } else if (scaled == Math.floor(scaled)) {
            number = ee.p_2.y(scaled);
        } else {
            number = scaled;
        }
        String formatted;
        // Locale.US makes the decimal point always '.', which the regex trimming below depends on.
        if (number instanceof Double) {
            formatted = String.format(Locale.US, androidx.appcompat.app.n0.k(precision, "%.", "f"), Arrays.copyOf(new Object[]{number}, 1));
        } else if (number instanceof Float) {
            formatted = String.format(Locale.US, androidx.appcompat.app.n0.k(precision, "%.", "f"), Arrays.copyOf(new Object[]{number}, 1));
        } else {
            formatted = String.format(Locale.US, "%d", Arrays.copyOf(new Object[]{number}, 1));
        }
        // Trimming is guarded because on %d output such as 1000 the zero-stripping regex would
        // leave 1. Example: 2.5 at the default precision prints 2.50000 and trims to 2.5; 3.0 at 2
        // places prints 3.00, then 3., then 3.
        if (ek.h_2.Z(formatted, ".", false)) {
            // Drop trailing zeros and a dangling decimal point.
            String trimmed = new Regex("0*$").c(formatted, "");
            formatted = new Regex("\\.$").c(trimmed, "");
        }
        return formatted;
    }

    /**
     * Passes the URL text, the placeholder and fbsAeid through ek.q_2.W. The placeholder comes
     * from settings, or is the built-in default when settings or its value is null. gmp_app_id and
     * fbs_aiid are then appended. fbs_aeid is appended only when the query lacks it, so an
     * existing value is not doubled. Throws MalformedURLException when the rebuilt text is not a
     * valid URL.
     */
    public static final URL appendAnalyticsIds(URL url, FirebaseAnalyticsIds firebaseAnalyticsIds, UrlSettings settings) throws MalformedURLException {
        String urlString = url.toString();
        String placeholder;
        if (settings == null || (placeholder = settings.getFirebaseIdPlaceholder()) == null) {
            placeholder = "%5Bgw_fbsaeid%5D";
        }
        String replaced = ek.q_2.W(urlString, placeholder, firebaseAnalyticsIds.fbsAeid);
        Uri.Builder builder = Uri.parse(replaced).buildUpon();
        builder.appendQueryParameter("gmp_app_id", firebaseAnalyticsIds.gmpAppId);
        builder.appendQueryParameter("fbs_aiid", firebaseAnalyticsIds.fbsAiid);
        if (builder.build().getQueryParameter("fbs_aeid") == null) {
            builder.appendQueryParameter("fbs_aeid", firebaseAnalyticsIds.fbsAeid);
        }
        return new URL(builder.build().toString());
    }

    /**
     * Null or "" leaves the builder unchanged; only a non-empty value is added under key.
     */
    public static final void appendIfNotEmpty(Uri.Builder builder, String key, String value) {
        String nonEmpty;
        if (value == null || (nonEmpty = (value.length() > 0 ? value : null)) == null) {
            return;
        }
        builder.appendQueryParameter(key, nonEmpty);
    }

    /**
     * Flags are tried in a fixed order: greater-than, less-than, bitwise-and, then exact equality,
     * so only the first flag set counts. Bitwise-and truncates both values to long. 6 with
     * threshold 4 gives 4, true; 3 with 4 gives 0, false; -1 with -8 gives -8, which is not above
     * zero, so false.
     */
    public static boolean compareNumber(JsonCondition condition, double value) {
        boolean inclusive = condition.getInclusive();
        double threshold = condition.getNumberValue();
        if (condition.isGreaterThan()) {
            return inclusive ? value >= threshold : value > threshold;
        } else if (condition.isLessThan()) {
            return inclusive ? value <= threshold : value < threshold;
        } else if (condition.isBitwiseAnd()) {
            return (((long) value) & ((long) threshold)) > 0;
        } else {
            return threshold == value;
        }
    }

    /**
     * Dispatches on the first value kind the condition has: string, then boolean, then
     * array-contains when there is no number value, then number. For a string value the pattern is
     * compiled on every call and tested through regex.b against the text of the element, where
     * booleans read as 1 or 0.
     */
    public static boolean matchCondition(kh.j_2 element, JsonCondition condition) {
        String text;
        if (condition.hasStringValue()) {
            String pattern = condition.getStringValue();
            if ((element instanceof kh.m_2) && (element.l().a instanceof String)) {
                text = element.q();
            } else if ((element instanceof kh.m_2) && (element.l().a instanceof Boolean)) {
                text = element.b() ? "1" : "0";
            } else {
                text = element.toString();
            }
            Regex regex = new Regex(pattern);
            return regex.b(text);
        }
        else if (condition.hasBoolValue()) {
            // A null from matchBooleanValue means the text is not a known boolean word, and that
            // counts as no match.
            Boolean matched = matchBooleanValue(element, condition.getBoolValue());
            if (matched == null) {
                return false;
            }
            return matched.booleanValue();
        }
        else if (!condition.hasNumberValue()) {
            // Matches when at least one item passes. Items are matched directly when itemCondition
            // has no path; otherwise only keyed-object items count, with the path resolved inside
            // each. A non-array element or an empty array never matches.
            if (condition.hasArrayContains()) {
                JsonCondition itemCondition = condition.getArrayContains();
                if (!(element instanceof kh.i)) {
                    return false;
                }
                kh.i array = element.i();

                if ((Object) array instanceof Collection && ((Collection<?>) (Object) array).isEmpty()) {
                    return false;
                }

                Iterator<kh.j_2> it = array.a.iterator();
                while (it.hasNext()) {
                    kh.j_2 next = it.next();
                    if (itemCondition.getPathList().isEmpty()) {
                        if (matchCondition(next, itemCondition)) {
                            return true;
                        }
                    }
                    else {
                        if (next instanceof kh.l_2) {
                            if (matchAtPath(next.j(), itemCondition)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            // With no value and no array-contains there is nothing to test, so the element
            // matches.
            return true;
        }
        else if ((element instanceof kh.m_2) && (element.l().a instanceof Number)) {
            return compareNumber(condition, element.p().doubleValue());
        }
        else if ((element instanceof kh.m_2) && (element.l().a instanceof Boolean)) {
            // Booleans compare as 1.0 or 0.0, so true passes a greater-than-0 condition.
            return compareNumber(condition, element.b() ? 1.0d : 0.0d);
        }
        else {
            // Other elements are read as lowercased text and parsed as a double only if ek.o_2.Q
            // accepts it. Unparseable text returns false instead of throwing.
            String numberText = (element instanceof kh.m_2) && (element.l().a instanceof String)
                ? element.q()
                : element.toString();
            String lowerCase = numberText.toLowerCase(Locale.ROOT);

            Double doubleValue = null;
            try {
                if (ek.o_2.Q(lowerCase)) {
                    doubleValue = Double.parseDouble(lowerCase);
                }
            } catch (NumberFormatException ignored) {
            }

            if (doubleValue != null) {
                return compareNumber(condition, doubleValue.doubleValue());
            }
            return false;
        }
    }

    /**
     * An empty path gives false, and so does a path that resolves to null. Otherwise the condition
     * is applied to the resolved element.
     */
    public static boolean matchAtPath(kh.l_2 json, JsonCondition condition) {
        if (condition.getPathList().isEmpty()) {
            return false;
        }
        v0_2 path = condition.getPathList();
        kh.j_2 resolved = resolvePath(json, path);
        if (resolved == null) {
            return false;
        }
        return matchCondition(resolved, condition);
    }

    /**
     * Walks the path one key at a time. A key missing from the current object is looked up on the
     * root json instead. Reaching a non-object while keys remain returns null. Example for path a,
     * b: root.a, then a.b, or root.b when a lacks b. An empty path returns null.
     */
    public static kh.j_2 resolvePath(kh.l_2 json, v0_2 path) {
        kh.j_2 current = null;
        Iterator iterator = path.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (current != null && !(current instanceof kh.l_2)) {
                return null;
            }
            if (current != null) {
                current = current.j().y(key);
                if (current != null) {
                    continue;
                }
            }
            // Fall back to a lookup from the root object.
            current = json.y(key);
        }
        return current;
    }

    /**
     * Objects become key, keyValueSeparator and value entries joined by itemSeparator, and arrays
     * become items joined by arraySeparator. String primitives come out raw, booleans as 1 or 0,
     * and anything else through toString. Children are flattened recursively with the same format.
     * A child text longer than a positive maxValueLength is dropped, not cut. maxItems is -1 when
     * unset and is passed to hj.k.i0.
     */
    public static String flattenToString(kh.j_2 element, FlattenFormat format) {
        if (element instanceof kh.l_2) {
            kh.l_2 object = element.j();
            int maxItems = format.hasMaxItems() ? format.getMaxItems() : -1;
            Set keySet = object.a.keySet();
            ArrayList entries = new ArrayList();
            Iterator<String> it = keySet.iterator();
            while (it.hasNext()) {
                String key = it.next();
                kh.j_2 child = object.y(key);
                String childText = flattenToString(child, format);
                String entry;
                // A maxValueLength of 0 or less turns the length check off.
                if (format.getMaxValueLength() > 0 && childText.length() > format.getMaxValueLength()) {
                    entry = null;
                }
                else {
                    entry = androidx.appcompat.app.n0.D(key, format.getKeyValueSeparator(), childText);
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            String separator = format.getItemSeparator();
            String joined = hj.k.i0(entries, separator, null, null, maxItems, null, 38);
            // This branch also strips trailing copies of the first character of
            // getArraySeparator(). "a,b,," with separator "," gives "a,b". Empty text, or text
            // made only of that character, gives "". An empty array separator makes charAt(0)
            // throw once joined is non-empty.
            int length = joined.length() - 1;
            CharSequence trimmed = "";
            // Trim trailing separator characters.
            if (length >= 0) {
                int i = length;
                while (true) {
                    int previous = i - 1;
                    if (joined.charAt(i) != format.getArraySeparator().charAt(0)) {
                        trimmed = joined.subSequence(0, i + 1);
                        break;
                    }
                    if (previous < 0) {
                        break;
                    }
                    i = previous;
                }
            }
            return trimmed.toString();
        }
        else if (element instanceof kh.i) {
            kh.i array = element.i();
            int maxItems = format.hasMaxItems() ? format.getMaxItems() : -1;
            ArrayList items = new ArrayList();
            Iterator<kh.j_2> it = array.a.iterator();
            while (it.hasNext()) {
                kh.j_2 next = it.next();
                String itemText = flattenToString(next, format);
                // Oversized items are dropped, so a three-item array with one item over the limit
                // flattens to two joined items.
                if (format.getMaxValueLength() > 0 && itemText.length() > format.getMaxValueLength()) {
                    itemText = null;
                }
                if (itemText != null) {
                    items.add(itemText);
                }
            }
            String separator = format.getArraySeparator();
            String joined = hj.k.i0(items, separator, null, null, maxItems, null, 38);
            int length = joined.length() - 1;
            CharSequence trimmed = "";
            // Trim trailing separator characters.
            if (length >= 0) {
                int i = length;
                while (true) {
                    int previous = i - 1;
                    if (joined.charAt(i) != format.getArraySeparator().charAt(0)) {
                        trimmed = joined.subSequence(0, i + 1);
                        break;
                    }
                    if (previous < 0) {
                        break;
                    }
                    i = previous;
                }
            }
            return trimmed.toString();
        }
        else if ((element instanceof kh.m_2) && (element.l().a instanceof String)) {
            return element.q();
        }
        else {
            if (element instanceof kh.m_2) {
                if (element.l().a instanceof Boolean) {
                    return element.l().b() ? "1" : "0";
                }
            }
            return element.toString();
        }
    }
}

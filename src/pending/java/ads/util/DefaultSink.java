/*
 * Implements EventSink without declaring any members of its own.
 */
package ads.util;

public final class DefaultSink implements EventSink {
}

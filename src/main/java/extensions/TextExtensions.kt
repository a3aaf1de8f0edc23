package extensions

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import span.SpanUtils

/** This text with [terms] and [privacy] made into links in [linkColor]. */
fun String.createLinkSpannable(
    terms: String,
    privacy: String,
    linkColor: Int,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit,
): CharSequence = SpanUtils.createTermsPolicySpan(this, terms, privacy, linkColor, onTerms, onPrivacy)

/** This text kept left to right inside right-to-left text (prices, amounts). */
fun String.wrapLtr(): String = BidiFormatter.getInstance().unicodeWrap(this, TextDirectionHeuristicsCompat.LTR)

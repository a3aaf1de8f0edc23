package links

import android.content.Context
import link.LinkUtils

/** Opens the terms of use page. */
fun Context.openTermCondition() = LinkUtils.openTermsOfService(this)

/** Opens the privacy policy page. */
fun Context.openPrivacyPolicy() = LinkUtils.openPrivacyPolicy(this)

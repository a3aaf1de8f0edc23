package policy

import android.content.Context
import link.LinkUtils

/** Opens the terms of use page. */
fun openTermsOfUse(context: Context) = LinkUtils.openTermsOfService(context)

/** Opens the privacy policy page. */
fun openPrivacyPolicy(context: Context) = LinkUtils.openPrivacyPolicy(context)

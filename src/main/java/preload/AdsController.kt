package preload

import ads.preload.AdUnitIds

/**
 * Ad gate shared by the ad views: a subscribed (pro) user gets no ads. It is the app's pro switch,
 * which the app's own code reads and sets as AdUnitIds.idsApplied.
 */
object AdsController {
    /** While true every ad view hides and no ad is requested. */
    @JvmStatic
    var subscribed: Boolean
        get() = AdUnitIds.idsApplied
        set(value) {
            AdUnitIds.idsApplied = value
        }
}

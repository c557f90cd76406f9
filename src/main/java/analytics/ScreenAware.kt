package analytics

import user.model.ScreenName

/** Names the screen its analytics events are sent from. */
interface ScreenAware {
    fun screenName(): ScreenName

    /** The screen an event's ScreenInfo names; the analytics trackers read it under this name. */
    fun trackScreenOpenInfo(): ScreenName = screenName()
}

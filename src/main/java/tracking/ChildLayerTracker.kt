package tracking

/**
 * The child layers a graphics layer drew in its last recording and in the one before (Compose's
 * child-layer dependency tracking); the caller casts each slot to its layer or layer set.
 */
class ChildLayerTracker {
    var trackedLayer: Any? = null
    var trackedLayerSet: Any? = null
    var oldTrackedLayer: Any? = null
    var oldTrackedLayerSet: Any? = null
    var isTracking: Boolean = false
}

package holder

/** Holds one value, set after construction and read back by its owner. */
class ActivityDelegate {
    var value: Any? = null
}

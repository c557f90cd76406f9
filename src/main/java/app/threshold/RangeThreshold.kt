package app.threshold

/** The lowest value a range filter accepts (a log priority for the log trees). */
class RangeThreshold(val value: Int)

package user.model

/**
 * The veltenix (generation) an event is about: its id and the index of its selected or last
 * successful result, if any.
 */
data class VeltenixEvent(
    val id: String,
    val resultIndex: Int?,
)

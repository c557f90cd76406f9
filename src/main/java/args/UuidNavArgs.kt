package args

/**
 * The arguments of a screen opened with a single "uuid": the key its input params are stored
 * under.
 */
data class UuidNavArgs(val uuid: String)

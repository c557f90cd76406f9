package user.model

/**
 * The faces of a generation: how many faces the photo has and which one was chosen (1-based).
 * * Callers also build it as UserPhotoFace, and with count for facesCount.
 */
data class VeltenixGeneration(
    val facesCount: Int? = null,
    val selectedFaceIndex: Int? = null,
) {
    constructor(count: Int) : this(facesCount = count)
}

typealias UserPhotoFace = VeltenixGeneration

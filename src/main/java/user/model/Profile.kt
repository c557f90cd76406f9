package user.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer

/**
 * A profile as analytics reports it: its number among the user's profiles, its id, how many good
 * photos it has and its gender. ProfileSerializer writes it.
 */
data class Profile(
    val number: Int?,
    val id: String?,
    val goodPhotosCount: Int?,
    val gender: Gender?,
) {
    /** Used by ProfileSerializer: seen0 has one bit per element read, and all four are required. */
    constructor(seen0: Int, number: Int?, id: String?, goodPhotosCount: Int?, gender: Gender?) :
        this(number, id, goodPhotosCount, gender) {
        if (seen0 and 0xF != 0xF) {
            val missing = listOf("number", "id", "goodPhotosCount", "gender").filterIndexed { i, _ -> seen0 and (1 shl i) == 0 }
            throw MissingFieldException(missing, ProfileSerializer.descriptor.serialName)
        }
    }

    companion object {
        /** The element serializers, by element index. */
        val fieldSerializers: Array<KSerializer<*>> =
            arrayOf(Int.serializer(), String.serializer(), Int.serializer(), Gender.serializer())

        fun serializer(): KSerializer<Profile> = ProfileSerializer
    }
}

/** The names other callers give [Profile]. */
typealias ProfileInfo = Profile
typealias UserFace = Profile

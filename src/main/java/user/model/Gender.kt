package user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A profile's gender as analytics reports it. */
@Serializable
enum class Gender {
    @SerialName("male") MALE,
    @SerialName("female") FEMALE,
    @SerialName("other") OTHER,
}

package user.model

import kotlinx.serialization.KSerializer

/**
 * The permissions the user granted (null: not asked): push notifications, advertising id and
 * biometrics. PermissionSerializer writes it.
 */
data class PermissionEventParams(
    val push: Boolean? = null,
    val idfa: Boolean? = null,
    val biometric: Boolean? = null,
) {
    /** The push permission prompt's answer. */
    constructor(isGranted: Boolean) : this(push = isGranted)

    /** Used by PermissionSerializer; every element is optional, so seen0 only records which were read. */
    @Suppress("UNUSED_PARAMETER")
    constructor(seen0: Int, push: Boolean?, idfa: Boolean?, biometric: Boolean?) : this(push, idfa, biometric)

    companion object {
        fun serializer(): KSerializer<PermissionEventParams> = PermissionSerializer
    }
}

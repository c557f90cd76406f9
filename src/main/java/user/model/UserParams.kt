/*
 * Holds user ids, permission flags, install time, experiments, profiles and extra data as one
 * immutable value with generated equality and copy.
 */
package user.model

data class UserParams(
    val userId: String?,
    val userPseudoId: String?,
    val userSub: UserIdentity?,
    val permission: PermissionEventParams?,
    val installAt: Long,
    val experiments: List<Map.Entry<String, Any?>>,
    val profilesCount: Int?,
    val profiles: List<Profile>,
    val additionalData: Map<String, Any?>?,
)

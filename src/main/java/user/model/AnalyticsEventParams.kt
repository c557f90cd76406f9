package user.model

/**
 * The parameters an analytics event carries; each is optional and left out when null.
 *
 * Callers name some of them differently: screen for screenInfo, userFace for profile,
 * veltenixScreenInfo and cyterio for veltenixEvent, faceGeneration and userPhotoFace for
 * veltenixGeneration, actionPerformedAtScreen for selectedProfileIndex, permissionEvent for
 * permission. Each such name sets the same field.
 */
class AnalyticsEventParams(
    screenInfo: ScreenInfo? = null,
    profile: Profile? = null,
    veltenixEvent: VeltenixEvent? = null,
    veltenixGeneration: VeltenixGeneration? = null,
    selectedProfileIndex: Int? = null,
    permission: PermissionEventParams? = null,
    val errorInfo: ErrorInfo? = null,
    val errorTapInfo: ErrorTapInfo? = null,
    val sub: SubscriptionInfo? = null,
    val action: SubscriptionActionId? = null,
    val sessionInfo: SessionInfo? = null,
    val additionalData: Map<String, Any?>? = null,
    screen: ScreenInfo? = null,
    userFace: Profile? = null,
    veltenixScreenInfo: VeltenixEvent? = null,
    cyterio: VeltenixEvent? = null,
    faceGeneration: VeltenixGeneration? = null,
    userPhotoFace: VeltenixGeneration? = null,
    actionPerformedAtScreen: Int? = null,
    permissionEvent: PermissionEventParams? = null,
) {
    val screenInfo: ScreenInfo? = screenInfo ?: screen
    val profile: Profile? = profile ?: userFace
    val veltenixEvent: VeltenixEvent? = veltenixEvent ?: veltenixScreenInfo ?: cyterio
    val veltenixGeneration: VeltenixGeneration? = veltenixGeneration ?: faceGeneration ?: userPhotoFace
    val selectedProfileIndex: Int? = selectedProfileIndex ?: actionPerformedAtScreen
    val permission: PermissionEventParams? = permission ?: permissionEvent
}

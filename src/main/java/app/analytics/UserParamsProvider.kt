package app.analytics

import analyticsconfig.AnalyticsConfigAdapter
import app.auth.AuthRepository
import app.legal.LegalNotificationState
import reshootstate.VeltenixStateSource
import subscriptionstate.SubscriptionStateSource
import app.prefs.AppPrefs
import coroutines.ApplicationScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import user.model.PermissionEventParams
import user.model.ProfileInfo
import user.model.UserIdentity
import user.model.UserParams

/**
 * Collects what analytics reports about the user: the signed-in id, the device id, the install
 * time, the notification permission, the subscription, experiments, profiles and AppsFlyer's
 * conversion data. Each buildSnapshot call publishes the current values on [userParamsFlow].
 */
class UserParamsProvider(
    applicationScope: ApplicationScope,
    private val appPrefs: AppPrefs,
    authRepository: AuthRepository,
    /** Whether notifications may be posted (LegalNotificationState.notificationsAllowed). */
    private val notificationsAllowed: StateFlow<Boolean>,
) {
    /**
     * The graph's form (tag 34): the analytics config and the generation and subscription state
     * sources are taken, but no file fills userSub, experiments or profiles from them.
     */
    constructor(
        applicationScope: ApplicationScope,
        analyticsConfig: AnalyticsConfigAdapter,
        appPrefs: AppPrefs,
        authRepository: AuthRepository,
        veltenixState: VeltenixStateSource,
        subscriptionState: SubscriptionStateSource,
        legalNotificationState: LegalNotificationState,
    ) : this(applicationScope, appPrefs, authRepository, legalNotificationState.notificationsAllowed)

    var userId: String? = null
    var userSub: UserIdentity? = null
    var experiments: List<Map.Entry<String, Any?>> = emptyList()
    var profiles: List<ProfileInfo> = emptyList()
    var maxProfiles: Int? = null
    var additionalData: Map<String, Any?>? = null

    private val snapshots = MutableStateFlow(currentUserParams())
    val userParamsFlow: Flow<UserParams> = snapshots

    /** Emits when the notification permission changes; it carries no params. */
    val updatesFlow: Flow<Any?> = notificationsAllowed

    init {
        authRepository.userIdFlow.onEach {
            userId = it
            buildSnapshot()
        }.launchIn(applicationScope)
    }

    fun currentUserParams(): UserParams = UserParams(
        userId = userId,
        userPseudoId = appPrefs.deviceId,
        userSub = userSub,
        permission = PermissionEventParams(notificationsAllowed.value),
        installAt = appPrefs.installAtInMillis,
        experiments = experiments,
        profilesCount = maxProfiles,
        profiles = profiles,
        additionalData = additionalData,
    )

    fun buildSnapshot() {
        snapshots.value = currentUserParams()
    }
}

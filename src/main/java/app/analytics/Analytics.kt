/*
 * Builds two action sinks over one shared list of trackers and keeps every tracker's user
 * properties in step with the latest user parameters. The init block applies the current
 * parameters once, then launches collectors in the application scope that either deliver new
 * parameters or trigger a fresh read of them. Conversion results and errors from the
 * AnalyticsManager holder are forwarded to OnConversionDataSuccess and OnConversionDataFail, which
 * report through sessionEventSender. updateUserParams ignores values equal to the last applied
 * ones, so repeated emissions write no duplicate properties.
 */
package app.analytics

import activity.result.ActionSink
import analytics2.UserPropertiesMapper
import app.analytics2.AmplitudeTracker
import app.analytics2.AnalyticsTracker
import app.analytics2.FirebaseTracker
import app.analytics3.AmplitudeClientHolder
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import coroutines.ApplicationScope
import dispatchers.DispatchersProvider
import app.prefs.AppPrefs
import flipper.AnalyticsFlipperPlugin
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import veltenix.app.App
import user.model.UserParams
import utils.filterNonNullValues

class Analytics(
    context: App,
    analyticsFlipperPlugin: AnalyticsFlipperPlugin,
    userParamsProvider: UserParamsProvider,
    appPrefs: AppPrefs,
    dispatchersProvider: DispatchersProvider,
    applicationScope: ApplicationScope,
    firebaseClientHolder: FirebaseClientHolder,
    amplitudeClientHolder: AmplitudeClientHolder,
    appsflyerClientHolder: AnalyticsManager,
) {
    val userParamsProvider: UserParamsProvider = userParamsProvider
    val appPrefs: AppPrefs = appPrefs
    /**
     * Last parameters applied; null only until init's first updateUserParams call, and compared
     * with == to drop repeats.
     */
    var userParams: UserParams? = null
    val appsFlyerTracker: FirebaseTracker
    val sessionEventSender: ActionSink
    val userEventSender: ActionSink
    /** The sender of taps, as other callers name [sessionEventSender]. */
    val tracker: ActionSink get() = sessionEventSender
    /**
     * Returns the same instance as tracker, so events sent through either name reach the same four
     * trackers.
     */
    val events: ActionSink get() = sessionEventSender

    init {
        // both senders share the same tracker instances
        val analyticsTracker = AnalyticsTracker()
        val amplitudeTracker = AmplitudeTracker(amplitudeClientHolder, dispatchersProvider)
        val firebaseTracker = FirebaseTracker(firebaseClientHolder, dispatchersProvider)
        appsFlyerTracker = FirebaseTracker(context, appsflyerClientHolder, dispatchersProvider)
        sessionEventSender = ActionSink(this, listOf(analyticsTracker, amplitudeTracker, firebaseTracker, appsFlyerTracker))
        userEventSender = ActionSink(this, listOf(analyticsTracker, amplitudeTracker, firebaseTracker, appsFlyerTracker))
        // Applied synchronously before any collector is launched, so userParams is set when init
        // returns even if no flow ever emits.
        updateUserParams(userParamsProvider.currentUserParams())
        userParamsProvider.userParamsFlow.onEach { updateUserParams(it) }.launchIn(applicationScope)
        // The emitted value is ignored; each emission only triggers a fresh read of
        // currentUserParams, which updateUserParams drops when unchanged.
        userParamsProvider.updatesFlow.onEach { updateUserParams(userParamsProvider.currentUserParams()) }.launchIn(applicationScope)
        // A Firebase tracker update also re-reads the current parameters, with the same equality
        // check preventing duplicate writes.
        firebaseTracker.updates.onEach { updateUserParams(userParamsProvider.currentUserParams()) }.launchIn(applicationScope)
        // One handler instance serves every conversion emission for the life of the scope.
        val onConversionDataSuccess = OnConversionDataSuccess(this)
        appsflyerClientHolder.conversionData.onEach { onConversionDataSuccess.invoke(it) }.launchIn(applicationScope)
        val onConversionDataFail = OnConversionDataFail(this)
        appsflyerClientHolder.conversionDataErrors.onEach { onConversionDataFail.invoke(it) }.launchIn(applicationScope)
    }

    fun updateUserParams(userParams: UserParams) {
        if (this.userParams == userParams) return
        this.userParams = userParams
        val properties = UserPropertiesMapper.toUserProperties(userParams)
        // A null mapping leaves all trackers' properties untouched; otherwise null-valued entries
        // are removed and each non-null tracker receives the same map.
        if (properties != null) {
            val nonNullProperties = properties.filterNonNullValues()
            for (tracker in userEventSender.trackers) {
                tracker?.setUserProperties(nonNullProperties)
            }
        }
    }
}

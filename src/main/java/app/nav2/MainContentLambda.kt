/*
 * Builds the activity's root Compose content as three nested layers chosen by kind. Any kind other
 * than 0 or 1 applies AppTheme around a kind 1 lambda. Kind 1 provides the activity's exoplayer
 * cache through PlayerLocals.localExoplayerCache around a kind 0 lambda. Kind 0 renders
 * RootNavigation with the navigation prefs, the deeplink navigator and a remembered completion
 * action. Each layer creates the next through composableLambda, so the outermost instance is the
 * entry point.
 */
@file:OptIn(InternalComposeApi::class)

package app.nav2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import app.actions.DefaultActions
import app.navigation.root.RootNavigation
import app.player.PlayerLocals
import app.ui.theme.AppTheme
import runtime.composableAs
import veltenix.app.ui.MainActivity

internal class MainContentLambda(
    private val activity: MainActivity,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> run {
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navigationPrefs = activity.navigationPrefs
                    val deeplinkNavigator = activity.deeplinkNavigator
                    composer.startReplaceGroup(-1898636084)
                    // DefaultActions(6) is created only when the stored slot holds Composer.Empty, and is
                    // then stored, so later recompositions pass the same instance.
                    var onDeeplinkHandled = composer.rememberedValue()
                    if (onDeeplinkHandled == Composer.Empty) {
                        onDeeplinkHandled = DefaultActions(6)
                        composer.updateRememberedValue(onDeeplinkHandled)
                    }
                    composer.endReplaceGroup()
                    // The remembered slot only ever holds the DefaultActions stored just above, so
                    // the cast to a function type reads back that instance.
                    @Suppress("UNCHECKED_CAST")
                    RootNavigation.content(
                        navigationPrefs,
                        deeplinkNavigator,
                        onDeeplinkHandled as () -> Unit,
                        composer,
                        384
                    )
                }
            }
            1 -> run {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val exoPlayerProvider = PlayerLocals.localExoplayerCache
                    val exoplayerCache = activity.exoplayerCache
                    // startProvider and endProvider bracket the inner call, so the cache value is
                    // visible only to the kind 0 content composed between them.
                    composer.startProvider(exoPlayerProvider provides exoplayerCache)
                    composableLambda(composer, 625539129, true, MainContentLambda(activity, 0))(composer, 6)
                    composer.endProvider()
                }
            }
            else -> run {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppTheme.content(composableAs(composableLambda(composer, -1397754631, true, MainContentLambda(activity, 1))), composer, 6)
                }
            }
        }
    }
}

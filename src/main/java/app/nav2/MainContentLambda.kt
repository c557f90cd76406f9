package app.nav2

import app.actions.DefaultActions
import app.navigation.root.RootNavigation
import app.player.PlayerLocals
import app.ui.theme.AppTheme
import veltenix.app.ui.MainActivity

internal class MainContentLambda(
    private val activity: MainActivity,
    private val kind: Int
) : Function2<T.o_2, Int, Unit> {
    override fun invoke(
        composer: T.o_2,
        changed: Int
    ) {
        // The kinds nest: any kind other than 0 or 1 wraps kind 1 in AppTheme. Kind 1 provides the
        // exoplayer cache and wraps kind 0. Kind 0 shows RootNavigation.
        when (kind) {
            0 -> run {
                // The body is skipped only when the low two bits of changed equal 2 and x()
                // returns true.
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val navigationPrefs = activity.navigationPrefs
                    val deeplinkNavigator = activity.deeplinkNavigator
                    composer.Q(-1898636084)
                    // DefaultActions(6) is created only when the stored slot holds T.k_2.a, and is
                    // then stored, so later recompositions pass the same instance.
                    var onDeeplinkHandled = composer.G()
                    if (onDeeplinkHandled == T.k_2.a) {
                        onDeeplinkHandled = DefaultActions(6)
                        composer.a0(onDeeplinkHandled)
                    }
                    composer.p(false)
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
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val exoPlayerProvider = PlayerLocals.localExoplayerCache
                    val exoplayerCache = activity.exoplayerCache
                    T.d_2.a(
                        exoPlayerProvider.a(exoplayerCache),
                        b0.s_2.b(625539129, MainContentLambda(activity, 0), composer),
                        composer,
                        56
                    )
                }
            }
            else -> run {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    AppTheme.content(b0.s_2.b(-1397754631, MainContentLambda(activity, 1), composer), composer, 6)
                }
            }
        }
    }
}

/*
 * Carries out consent effects: URL effects open the link with the context, and result effects are
 * delivered through the navigator's result navigator.
 */
package app.consent

import android.content.Context
import app.navigation.bindings.ResultNavigatorHolder
import app.util.AppHelpers
import contract.ConsentEffect

class ConsentEffectHandler(
    private val context: Context,
    private val navController: ConsentNavigator,
) {
    suspend fun handle(effect: ConsentEffect) {
        when (effect) {
            is ConsentEffect.ConsentEffectOpenUrl -> {
                AppHelpers.openLink(context, effect.url)
            }

            is ConsentEffect.ResultEffect -> {
                val result = effect.result
                (navController as ResultNavigatorHolder).resultNavigator.deliver(result)
            }
        }
    }
}

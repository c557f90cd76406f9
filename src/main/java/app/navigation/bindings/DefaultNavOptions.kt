package app.navigation.bindings

import navigation.PopUpToConfigurer

/**
 * Navigation options that change nothing: a plain navigate.
 */
object DefaultNavOptions : Function1<PopUpToConfigurer, Unit> {
    override fun invoke(configurer: PopUpToConfigurer) {}
}

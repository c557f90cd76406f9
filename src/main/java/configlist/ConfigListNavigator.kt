package configlist

import navigation.DirectionNavigator

/** Carries out the config list's navigation events (NavigateActionLambda). */
interface ConfigListNavigator

/** The config list's navigation on the nav host's navigator. */
class ConfigListNavigatorImpl(val navigator: DirectionNavigator) : ConfigListNavigator

package app.veltenix.events

/**
 * Where the reshoots screen's effects lead: implemented by
 * app.navigation.bindings.ConsentPhotoBinder, which holds the navigator, the paywall flow and the
 * result recipients.
 */
interface VeltenixEventsNavigator

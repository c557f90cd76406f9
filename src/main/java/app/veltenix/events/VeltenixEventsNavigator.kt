package app.veltenix.events

/** A screen's navigator, as the screen binder that carries out its events (ConsentPhotoBinder) is typed. */
interface VeltenixEventsNavigator

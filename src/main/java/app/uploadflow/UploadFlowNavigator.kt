package app.uploadflow

/** A screen's navigator, as the screen binder that carries out its events (NavControllerBinder) is typed. */
interface UploadFlowNavigator

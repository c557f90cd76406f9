package components

/**
 * Implemented by the classes that own a component of the DI graph (App, the activities):
 * generatedComponent() returns it.
 */
interface GeneratedComponentManager {
    fun generatedComponent(): Any
}

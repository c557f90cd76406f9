package components

/**
 * Implemented by the classes that own a component of the DI graph (App, the activities):
 * generatedComponent() returns it. Hilt's EntryPoints and activity managers read it.
 */
interface GeneratedComponentManager : dagger.hilt.internal.GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any
}

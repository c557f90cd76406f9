package qualifiers

import javax.inject.Qualifier

/** Marks the application-wide CoroutineScope (coroutines.ApplicationScope), which outlives screens. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope

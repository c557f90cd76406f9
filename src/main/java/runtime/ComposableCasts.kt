package runtime

import androidx.compose.runtime.internal.ComposableLambda

/**
 * A ComposableLambda as the composable function type that a library parameter declares (for
 * example LazyListScope.items' `LazyItemScope.(Int) -> Unit`, a Function4 once compiled).
 * ComposableLambda implements Function2 up to Function22, but a Kotlin `as` to a function type
 * checks the arity against the first FunctionN the object implements (2), so it fails for any
 * other arity; this cast is unchecked and the caller's plain checkcast passes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: ComposableLambda): T = lambda as T

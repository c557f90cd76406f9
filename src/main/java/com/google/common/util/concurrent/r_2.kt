@file:OptIn(InternalComposeApi::class)

package com.google.common.util.concurrent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Library calls that the app's hand-driven composables make with an explicit Composer, under the
 * names its callers use.
 */
object r_2 {
    /** stringResource(id): the string, read through the composition's configuration and context. */
    @JvmStatic
    fun Z(id: Int, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    /** stringResource(id, *formatArgs). */
    @JvmStatic
    fun a0(id: Int, formatArgs: Array<Any>, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id, *formatArgs)
    }

    /**
     * viewModel(modelClass, owner, factory, extras): the view model of [modelClass] in the owner's
     * store, created by [factory] (or the owner's default factory) when the store has none.
     */
    @JvmStatic
    fun <VM : ViewModel> d0(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM {
        val provider = if (factory != null) {
            ViewModelProvider.create(owner.viewModelStore, factory, extras)
        } else {
            ViewModelProvider.create(owner, extras = extras)
        }
        return provider.get(modelClass)
    }

    /** Constraints.offset: the constraints shrunk by [horizontal] and [vertical] pixels. */
    @JvmStatic
    @JvmName("S")
    fun S(constraints: Constraints, horizontal: Int, vertical: Int): Constraints =
        constraints.offset(-horizontal, -vertical)

    /** Constraints.constrainWidth. */
    @JvmStatic
    @JvmName("w")
    fun w(width: Int, constraints: Constraints): Int = constraints.constrainWidth(width)

    /** Constraints.constrainHeight. */
    @JvmStatic
    @JvmName("v")
    fun v(height: Int, constraints: Constraints): Int = constraints.constrainHeight(height)
}

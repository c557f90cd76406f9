@file:OptIn(InternalComposeApi::class)

package com.google.common.util.concurrent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/** Compose helpers that the app's hand-driven composables call with an explicit Composer. */
object AppHelpers {
    /** stringResource(id, *formatArgs): the formatted string, read through the composition's context. */
    @JvmStatic
    fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id, *formatArgs)
    }
}

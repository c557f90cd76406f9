@file:OptIn(InternalComposeApi::class)

package com.google.common.util.concurrent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import kotlin.properties.ReadWriteProperty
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
    /** The paywall's input params, read back from its saved state. */
    @JvmStatic
    fun K(savedStateHandle: androidx.lifecycle.SavedStateHandle): veltenix.app.feature.paywall.paywall01.Paywall01InputParams =
        app.params.readInputParams(savedStateHandle, veltenix.app.feature.paywall.paywall01.Paywall01InputParams.CREATOR)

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

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    @JvmStatic
    @JvmName("a")
    fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), as the text layout caches build them. */
    @JvmStatic
    @JvmName("x")
    fun x(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /** Constraints.constrain(size): the size coerced into the constraints. */
    @JvmStatic
    @JvmName("t")
    fun t(constraints: Constraints, size: IntSize): IntSize = constraints.constrain(size)

    /** invalidateDraw() on a draw node. */
    @JvmStatic
    fun N(node: DrawModifierNode) = node.invalidateDraw()

    /** A property stored in [prefs] under [key] (see [preferenceOf]). */
    @JvmStatic
    fun <T> V(prefs: SharedPreferences, key: String, default: T): ReadWriteProperty<Any?, T> =
        preferenceOf(prefs, key, default)

    /**
     * SafeParcelWriter.beginObjectHeader: [headerId] is the object header's id (20293, the value
     * the writer itself uses). Returns the position to pass to [t0].
     */
    @JvmStatic
    fun s0(headerId: Int, out: Parcel): Int = SafeParcelWriter.beginObjectHeader(out)

    /**
     * Writes the header of field [id] whose value of [size] bytes the caller writes next, in the
     * safe-parcel format: size in the high 16 bits and id in the low 16, or 0xFFFF and the size in
     * a second int when the size does not fit.
     */
    @JvmStatic
    fun u0(out: Parcel, id: Int, size: Int) {
        if (size >= 0xFFFF) {
            out.writeInt(-0x10000 or id)
            out.writeInt(size)
        } else {
            out.writeInt((size shl 16) or id)
        }
    }

    /** SafeParcelWriter.finishObjectHeader. */
    @JvmStatic
    fun t0(head: Int, out: Parcel) = SafeParcelWriter.finishObjectHeader(out, head)

    /** SafeParcelWriter.writeTypedList. */
    @JvmStatic
    fun <T : Parcelable> q0(out: Parcel, id: Int, list: List<T>, writeNull: Boolean) =
        SafeParcelWriter.writeTypedList<T>(out, id, list, writeNull)

    /** SafeParcelWriter.writeParcelable. */
    @JvmStatic
    fun m0(out: Parcel, id: Int, value: Parcelable, flags: Int, writeNull: Boolean) =
        SafeParcelWriter.writeParcelable(out, id, value, flags, writeNull)

    /** SafeParcelWriter.writeString. */
    @JvmStatic
    fun n0(out: Parcel, id: Int, value: String, writeNull: Boolean) =
        SafeParcelWriter.writeString(out, id, value, writeNull)
}

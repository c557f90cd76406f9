/*
 * Collects unrelated static helpers: readers for length-prefixed parcel fields, sRGB and linear
 * color math, package version lookups, resource and font-table parsing, and Compose screens for
 * consent, paywall, menus, dialogs and pinnable items. Parcel reads follow one order: l0 checks an
 * object header and returns its end, each field reader takes a header already read and sizes its
 * payload with e0, and F confirms that reading stopped exactly at that end. Every composable uses
 * a per-parameter bit mask to decide whether its body can be skipped and which remembered values
 * to rebuild. Shared state lives elsewhere: LayoutCache.last, ArgStore and composition-local
 * resource caches.
 */
@file:OptIn(InternalComposeApi::class)

package com.google.common.util.concurrent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.TypedValue
import android.util.Xml
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.res.ResourceResolutionException
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import actions.Actions
import buttontext.ButtonText
import changelist.Operations
import collection.IntObjectMap
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import common.CommonKit
import complexcolor.ComplexColor
import app.consent.ConsentEffectHandler
import consent.ConsentNavigator
import app.consent.ConsentViewModel
import consent.EffectCollector
import consent.ScreenRestart
import consentstate.ConsentState
import coroutines.DispatcherHolder
import coroutines.Jobs
import coroutines.Scopes
import crash.CrashReporter
import datastore.NoMigrations
import datastore.PreferenceDataStoreDelegate
import androidx.compose.ui.text.style.TextDecoration
import destinations.ChooseFacesDestination
import dispatchers.IoDispatcherImpl
import drawing.Transform
import emoji.MetadataList
import extras.EmptyExtras
import androidx.compose.ui.text.font.FontFamily.Resolver as FontFamilyResolver
import androidx.compose.ui.text.font.FontWeight
import fontscale.FontScaleConverters
import format.Strings
import graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Brush
import graphics.ColorValues
import androidx.compose.ui.graphics.Color
import graphics.Colors
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import images.ImageKit
import java.io.IOException
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.UUID
import kit.ComposeKit
import kotlin.system.exitProcess
import kotlin.text.StringsKt
import androidx.compose.runtime.internal.ComposableLambda
import lambda.ComposableLambdas
import lambdas.CallbackLambda
import lambdas.Function0Lambda
import lambdas.Function1Lambda
import lambdas.RestartLambda
import lambdas.SimpleRestartLambda
import lambdas.ViewModelLambda
import layout.PinnableLocals
import layoutlambdas.LayoutRestart
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.Insets
import layouts.LayoutKit
import layouts.RowPolicies
import layouts.RowScopeInstance
import lazy.DialogRestart
import lazy.PinnableDisposer
import lazy.PinnableItem
import lazy.PinnableRestart
import lazy.PinnedItemList
import lazy.SwitchRestart
import androidx.lifecycle.compose.LocalLifecycleOwner
import logging.Log
import logs.Logger
import material.ContentLambda
import material.Dividers
import material.MenuItems
import material.SheetDefaults
import androidx.compose.material3.SheetState
import material.Texts
import menuitem.MenuItemIcon
import menuitem.MenuItemRestart
import menuitem.MenuItemText
import metrics.Metrics
import misc.Helpers
import navargs.ArgKey
import navargs.ArgStore
import navigation.BackStackEntry
import navimpl.PaywallNavigatorImpl
import navspec.DestinationSpec
import navspec.DirectionRoute
import node.Messages
import node.NodeUpdaters
import org.xmlpull.v1.XmlPullParserException
import packages.PackageFlags
import onboarding.model.Page
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import parcels.ParcelUtils
import pathparser.PathParser
import paywall.PaywallBackLambda
import paywall.PaywallBottomSheetEffect
import app.paywall.PaywallContent
import paywall.PaywallEffectCollector
import paywall.PaywallEffectHandler
import app.paywall.PaywallViewModel
import paywallnav.PaywallNavigator
import paywallstate.PaywallMode
import paywallstate.PaywallState
import popup.DialogDisposer
import popup.DialogMeasurePolicy
import androidx.compose.ui.window.DialogProperties
import popup.DialogWrapper
import popup.UuidInit
import products.Product
import androidx.compose.ui.platform.LocalDensity
import res.ColorStateListInflater
import res.TypedArrayUtils
import rescache.ImageVectorCache
import rescache.ImageVectorEntry
import rescache.ImageVectorKey
import rescache.ResourceIdCache
import veltenix.app.App
import veltenix.app.feature.veltenix.screens.choosefaces.ChooseFacesInputParams
import richtext.RichTexts
import richtext.TextSegment
import rows.ClickLambda
import rows.HandlerRestart
import rows.RowRestart
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Effects
import runtime.RuntimeHelpers
import runtime.SnapshotState
import serialization.DataSerializer
import sheetlambdas.SheetStateLambda
import slidercontent.SliderContent
import slidercontent.SliderRestart
import sliderdims.SliderDims
import snapshot.Snapshots
import strings.StringConcat
import support.Support
import switches.Switches
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import textfield.LayoutCache
import theme.Palette
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.compose.ui.unit.Density
import unit.DensityImpl
import unit.DensityWithConverter
import androidx.compose.ui.unit.LayoutDirection
import unit.LinearFontScaleConverter
import androidx.compose.ui.unit.sp
import vector.GroupParams
import vector.ImageVectorBuilder
import vector.VectorAttrs
import vector.VectorDefaults
import vector.VectorGroup
import vector.VectorPainters
import vector.VectorPath
import vectorxml.XmlVectorParser
import viewmodel.LocalOwner

/**
 * Subclasses must supply K; every other member sits in the companion and is reachable from Java as
 * a static method, so no instance is needed for any helper.
 */
abstract class q_2 {

    /**
     * Implementations decide how the transform is applied at (posX, posY); none of the companion
     * helpers call K or depend on it.
     */
    abstract fun K(transform: Transform, posX: Float, posY: Float)


    companion object {
        // Reads an optional Parcelable field whose header has already been consumed. A size of 0
        // means the field was written as null, and null is returned without moving the position.
        // Otherwise creator parses from the current position, and the position is then forced to
        // start plus size, so the next header is read at the right offset even if the creator
        // consumed fewer bytes. Example: header 0x00180003 gives size 24; reading starts at 100
        // and ends at 124.
        @JvmStatic
        fun A(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val size: Int = e0(header, parcel)
            // Captured after e0 because e0 may consume a separate size int; the jump at the end
            // then covers the payload only, not that extra int.
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel) as Parcelable?
            parcel.setDataPosition(dataPosition + size)
            return parcelable
        }

        // Same layout as A for a string field: a zero size gives null, otherwise readString runs
        // and the position jumps to start plus size, so the field boundary, not the string reader,
        // decides where the next field begins.
        @JvmStatic
        fun B(header: Int, parcel: Parcel): String? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return readString
        }

        // List of strings: a zero size gives null; otherwise createStringArrayList reads the count
        // and the elements, and the final jump keeps the field boundary authoritative over what
        // the list reader consumed.
        @JvmStatic
        fun C(header: Int, parcel: Parcel): ArrayList<String>? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createStringArrayList = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + size)
            return createStringArrayList
        }

        // Typed array of parcelables built by creator; same null-on-zero and skip-to-end rules as
        // A, so any trailing bytes beyond what createTypedArray consumes are passed over before
        // the next header.
        @JvmStatic
        fun <T> D(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createTypedArray = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return createTypedArray
        }

        // ArrayList variant of D; only the returned collection type differs.
        @JvmStatic
        fun <T> E(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createTypedArrayList = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + size)
            return createTypedArrayList
        }

        // Closes an object read: end comes from l0, and the position must equal it exactly. A
        // position short of end and one past it both throw ParseException, so a caller that meets
        // a field it does not handle must still move past it, as k0 does, before calling F.
        @JvmStatic
        fun F(end: Int, parcel: Parcel) {
            if (parcel.dataPosition() != end) {
                throw SafeParcelReader.ParseException(
                    kotlin.collections.a_2.n(end, "Overread allowed size end="),
                    parcel
                )
            }
        }

        // Plain equality of two ints; no masking or normalisation happens first, so the values
        // must match bit for bit.
        @JvmStatic
        fun G(first: Int, second: Int): Boolean {
            return first == second
        }

        // Blends two ARGB colors in linear space.
        @JvmStatic
        fun H(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colors, a fraction at or below 0 and a fraction at or above 1 all return
            // an endpoint unchanged, which skips the gamma round trip and its rounding; e.g.
            // fraction 1.5 returns endColor exactly.
            if (startColor == endColor) {
                return startColor
            }
            if (fraction <= 0.0f) {
                return startColor
            }
            if (fraction >= 1.0f) {
                return endColor
            }
            // shr is an arithmetic shift, so for colors with alpha of 0x80 or more the upper bits
            // fill with ones; the 0xff mask is what keeps each channel in 0..255 before scaling to
            // 0..1. Alpha is scaled but not passed through i, unlike the three color channels.
            val startAlpha = ((startColor shr 24) and 0xff) / 255.0f
            // Each color channel goes through i before mixing; for mid grey 0x80 the value
            // 128/255, about 0.502, becomes about 0.216 in linear light.
            val startRed = i(((startColor shr 16) and 0xff) / 255.0f)
            val startGreen = i(((startColor shr 8) and 0xff) / 255.0f)
            val startBlue = i((startColor and 0xff) / 255.0f)
            val endRed = i(((endColor shr 16) and 0xff) / 255.0f)
            val endGreen = i(((endColor shr 8) and 0xff) / 255.0f)
            val endBlue = i((endColor and 0xff) / 255.0f)
            val alpha = kotlin.collections.a_2.a(((endColor shr 24) and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = kotlin.collections.a_2.a(endRed, startRed, fraction, startRed)
            val green = kotlin.collections.a_2.a(endGreen, startGreen, fraction, startGreen)
            val blue = kotlin.collections.a_2.a(endBlue, startBlue, fraction, startBlue)
            // The mixed channels return from linear light to sRGB through l before being scaled
            // back to 0..255 and rounded.
            val redValue = l(red) * 255.0f
            val greenValue = l(green) * 255.0f
            val blueValue = l(blue) * 255.0f
            // Rounded alpha is shifted into the top byte; values of 128 or more set the sign bit,
            // which is the normal form of an ARGB int. The channels are then OR-ed into their
            // bytes: red in bits 16-23, green in 8-15 and blue in 0-7.
            val alphaBits = Math.round(alpha * 255.0f) shl 24
            val rgBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
            return Math.round(blueValue) or rgBits
        }

        // Walks the ContextWrapper chain through baseContext until it reaches an Activity,
        // recursing once per wrapper layer. A context that is neither an Activity nor a
        // ContextWrapper ends the walk with null, so a chain without an Activity at any layer
        // yields null.
        @JvmStatic
        fun I(context: Context): Activity? {
            val activity: Activity?
            if (context is Activity) {
                activity = context
            } else if (context is ContextWrapper) {
                val baseContext = context.baseContext
                activity = I(baseContext)
            } else {
                activity = null
            }
            return activity
        }

        // Returns a layout cache for the given inputs, trying the caller's cache first, then the
        // process-wide LayoutCache.last, and only then building a new one. A match needs the same
        // layoutDirection and fontFamilyResolver instances (===), an equal style and an equal
        // density value. A newly built cache replaces LayoutCache.last, so callers that alternate
        // between different inputs keep evicting each other's shared entry.
        @JvmStatic
        fun J(
            cache: LayoutCache?,
            layoutDirection: LayoutDirection,
            style: TextStyle,
            density: Density,
            fontFamilyResolver: FontFamilyResolver
        ): LayoutCache {
            if (cache != null && layoutDirection === cache.layoutDirection && style == cache.style &&
                density.density() == cache.density.density && fontFamilyResolver === cache.fontFamilyResolver
            ) {
                return cache
            }
            val last = LayoutCache.last
            if (last != null && layoutDirection === last.layoutDirection && style == last.style &&
                density.density() == last.density.density && fontFamilyResolver === last.fontFamilyResolver
            ) {
                return last
            }
            val resolvedStyle = android.support.v4.media.session.b_2.G(style, layoutDirection)
            val densityValue = density.density()
            val fontScale = density.fontScale()
            // The density is copied into a DensityImpl from its current density and fontScale
            // values, so the new cache holds plain numbers rather than the caller's Density
            // object.
            val densityImpl = DensityImpl(densityValue, fontScale)
            val created = LayoutCache(layoutDirection, resolvedStyle, densityImpl, fontFamilyResolver)
            LayoutCache.last = created
            return created
        }

        // Restores ChooseFacesInputParams for a navigation entry: the mandatory uuid names an
        // ArgKey, the in-memory ArgStore.cache is tried first, and on a miss the value is rebuilt
        // from a Base64 string saved in ArgStore.preferences under the key's value. The rebuilt
        // object is put in the cache, so later calls with the same key skip decoding and
        // reflection.
        @JvmStatic
        fun L(savedStateHandle: SavedStateHandle): ChooseFacesInputParams {
            // A missing uuid fails at once with RuntimeException; neither the cache nor the
            // preferences are consulted.
            val uuid = savedStateHandle.b<String>("uuid")
                ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!")
            val key = ArgKey(uuid)
            val tree = Log.tree
            val builder = StringConcat.builder("safeArgsFrom, directionRoute = ", ChooseFacesDestination.route, ", uniqueKey = ")
            val keyValue = key.value
            tree.debug(builder.append(keyValue).toString())
            val cache = ArgStore.cache
            val params: ChooseFacesInputParams
            if (cache.containsKey(key)) {
                params = cache.get(key) as ChooseFacesInputParams
            } else {
                // Preferences are reached only on a cache miss and must have been set by then,
                // otherwise IllegalStateException is thrown.
                val preferences = ArgStore.preferences
                    ?: throw IllegalStateException("sharedPreferences shouldn't be null. Call setup() before")
                // An absent key is treated as unrecoverable: every stored key is logged, the error
                // is recorded with the crash reporter, and exitProcess(1) ends the process, so
                // code after this block never sees a missing value.
                if (!preferences.contains(keyValue)) {
                    tree.debug(StringConcat.concat("all keys are ", preferences.all.keys.joinToString()))
                    val reporter: CrashReporter = Helpers.crashReporter()
                    val message = "value for key = " + key + " doesn't exist"
                    reporter.recordException(IllegalStateException(message))
                    exitProcess(1)
                }
                // The Creator class and the static CREATOR field are found by reflection, then
                // createFromParcel is invoked on CREATOR with the parcel rebuilt from the decoded
                // bytes; if either name cannot be found these lookups throw instead of returning.
                val method = Class.forName(ChooseFacesInputParams::class.java.name + "\$Creator")
                    .getMethod("createFromParcel", Parcel::class.java)
                val creator = ChooseFacesInputParams::class.java.getField("CREATOR").get(ChooseFacesInputParams::class.java)
                val args = arrayOfNulls<Any>(1)
                val encoded = preferences.getString(keyValue, "")!!
                val bytes = Base64.decode(encoded, 2)!!
                args[0] = ParcelUtils.unmarshall(bytes)
                val created = method.invoke(creator, *args)
                params = created as ChooseFacesInputParams
                cache.put(key, params)
            }
            return params
        }

        // Returns the app's versionName, or an empty string when the package is not found or the
        // name is null. From SDK 33 the PackageManager call takes its flags from
        // PackageFlags.of(), below it the int 0; both paths read versionName the same way.
        @JvmStatic
        fun M(app: App): String {
            var versionName = ""
            try {
                val name: String?
                if (Support.isSdkAtLeast(33)) {
                    name = app.packageManager.getPackageInfo(app.packageName, PackageFlags.of()).versionName
                    // The early return yields the empty default rather than null, matching the
                    // not-found case.
                    if (name == null) {
                        return versionName
                    }
                } else {
                    name = app.packageManager.getPackageInfo(app.packageName, 0).versionName
                    if (name == null) {
                        return versionName
                    }
                }
                versionName = name
            } catch (e: PackageManager.NameNotFoundException) {
                // An unknown package leaves the version empty.
            }
            return versionName
        }

        @JvmStatic
        fun N(app: App): String {
            val version = M(app)
            val regex = Regex("[^.]*.[^.]*.[^.]*")
            val prefix: String? = regex.find(version)?.value
            return prefix ?: ""
        }

        // Returns the version code as a Long, zero when the package is not found. SDK 33 and above
        // pass PackageFlags.of(), SDK 28 to 32 pass 0 and read longVersionCode, and older versions
        // widen the int versionCode; e.g. versionCode 42 becomes 42L.
        @JvmStatic
        fun O(app: App): Long {
            var versionCode = 0L
            try {
                versionCode = if (Support.isSdkAtLeast(33)) {
                    app.packageManager.getPackageInfo(app.packageName, PackageFlags.of()).longVersionCode
                } else if (Support.isSdkAtLeast(28)) {
                    app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
                } else {
                    app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // An unknown package keeps the code at zero.
            }
            return versionCode
        }

        // Matches by runtime class only: any two instances of the same DestinationSpec class count
        // as equal, while an instance of a subclass does not match its parent class.
        @JvmStatic
        fun P(entry: BackStackEntry, destination: DestinationSpec): Boolean {
            return CommonKit.destinationOf(entry).javaClass == destination.javaClass
        }

        // Writes up to two log lines. The first, "message: exceptionMessage", is left out entirely
        // when the exception has no message, so message itself is then not logged; the second
        // carries the full stack trace text after the "Stack trace: " prefix.
        @JvmStatic
        fun Q(exception: Exception, logger: Logger, message: String) {
            val exceptionMessage = exception.message
            if (exceptionMessage != null) {
                logger.log("$message: $exceptionMessage")
            }
            if (exception.stackTrace != null) {
                logger.log("Stack trace: " + exception.stackTraceToString())
            }
        }

        // Opens the store listing for this package: first a market: URI and, when no activity
        // handles it, the https store page for the same id. If neither can be started the error is
        // logged and the method returns normally. Only ActivityNotFoundException is caught; other
        // exceptions from startActivity propagate to the caller.
        @JvmStatic
        fun R(context: Context) {
            try {
                context.startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.packageName))
                )
            } catch (e: ActivityNotFoundException) {
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                        )
                    )
                } catch (e2: ActivityNotFoundException) {
                    Log.tree.error(e2, "Cannot open play market")
                }
            }
        }

        // Loads a painter for a drawable resource: vector XML is parsed into an image vector, anything else is read as a bitmap.
        @JvmStatic
        fun S(resId: Int, composer: ComposerImpl, changed: Int): Painter {
            // Resolved TypedValues are cached per resource id; the vector branch also caches the
            // parsed image per theme and id, while the bitmap branch keeps its decoded bitmap in
            // the composition's remembered slot. Bits 1-3 of changed describe resId, the same slot
            // layout the composables in this class use for their first parameter.
            val context = composer.consume(LocalContext) as Context
            // The configuration value is discarded; reading the local is what makes this call
            // recompose, and so resolve the resource again, when the configuration changes.
            composer.consume(LocalConfiguration)
            val resources = context.resources
            val idCache = composer.consume(AndroidCompositionLocals_androidKt.d) as ResourceIdCache
            // The id cache comes from a composition local and can be reached from several
            // compositions, so lookups and inserts hold its monitor. The TypedValue is resolved
            // with resolveRefs true, so a resource that references another lands on its final
            // value.
            val value: TypedValue = synchronized(idCache) {
                var cached = idCache.map.get(resId) as TypedValue?
                if (cached == null) {
                    cached = TypedValue()
                    resources.getValue(resId, cached, true)
                    val map: IntObjectMap = idCache.map
                    val index = map.findInsertIndex(resId)
                    val values = map.values
                    val previous = values[index]
                    map.keys[index] = resId
                    values[index] = cached
                }
                cached
            }
            val string: CharSequence? = value.string
            val painter: Painter
            // The vector path is taken only when the resolved value has a string and StringsKt.g
            // accepts it; a null string leads to the bitmap path.
            if (string != null && StringsKt.g(string)) {
                // The two branches open replace groups with different keys, so when one call site
                // switches branch its old remembered values are discarded instead of being read by
                // the other branch.
                composer.startReplaceGroup(-803040357)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = composer.consume(AndroidCompositionLocals_androidKt.c) as ImageVectorCache
                val key = ImageVectorKey(theme, resId)
                // Entries are held weakly, keyed on theme and resId; a cleared reference counts as
                // missing, so the vector is parsed again and re-cached.
                val reference = vectorCache.map.get(key) as WeakReference<*>?
                var entry: ImageVectorEntry?
                if (reference != null) {
                    entry = reference.get() as ImageVectorEntry?
                } else {
                    entry = null
                }
                if (entry == null) {
                    val xml = resources.getXml(resId)
                    // Advances until event 2 or event 1 appears; the check below treats anything
                    // other than 2 as having found no start tag.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a vector root element is accepted; any other drawable XML throws
                    // IllegalArgumentException even though getXml succeeded.
                    if (xml.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    val attrs = Xml.asAttributeSet(xml)
                    val parser = XmlVectorParser(xml)
                    val array = TypedArrayUtils.obtainAttributes(resources, theme, attrs, VectorAttrs.VECTOR)
                    parser.updateConfig(array.changingConfigurations)
                    // autoMirrored is read from the typed array only when the attribute is present
                    // on the element; otherwise it is false.
                    val autoMirrored = if (!TypedArrayUtils.hasAttribute(xml, "autoMirrored")) false else array.getBoolean(5, false)
                    parser.updateConfig(array.changingConfigurations)
                    val viewportWidth = parser.getNamedFloat(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = parser.getNamedFloat(array, "viewportHeight", 8, 0.0f)
                    // Both viewport sizes default to 0 when missing, so an absent or non-positive
                    // viewportWidth or viewportHeight throws XmlPullParserException, prefixed with
                    // the array's position description.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                        )
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                        )
                    }
                    // width and height come back in pixels and are divided by the display density
                    // further down; e.g. 72 pixels at density 3.0 gives a default size of 24.
                    val width = array.getDimension(3, 0.0f)
                    parser.updateConfig(array.changingConfigurations)
                    val height = array.getDimension(2, 0.0f)
                    parser.updateConfig(array.changingConfigurations)
                    val tint: Long
                    // Tint resolution: no value at index 1 gives Unspecified, and so does a value
                    // of type 2; otherwise, when the XML names a tint, types 28 to 31 become a
                    // one-color list from the raw data and other types are inflated as a color
                    // state list resource. The chosen color is the list's default color.
                    if (array.hasValue(1)) {
                        val tintValue = TypedValue()
                        array.getValue(1, tintValue)
                        if (tintValue.type == 2) {
                            tint = ColorValues.Unspecified
                        } else {
                            val list: ColorStateList?
                            if (TypedArrayUtils.hasAttribute(xml, "tint")) {
                                val resolved = TypedValue()
                                array.getValue(1, resolved)
                                val type = resolved.type
                                if (type == 2) {
                                    throw UnsupportedOperationException("Failed to resolve attribute at index 1: $resolved")
                                }
                                if (type >= 28 && type <= 31) {
                                    list = ColorStateList.valueOf(resolved.data)
                                } else {
                                    val arrayResources = array.resources
                                    val resourceId = array.getResourceId(1, 0)
                                    val inflaterCache = ColorStateListInflater.cache
                                    // Any exception from inflation is swallowed and leaves list
                                    // null, so a tint resource that cannot be inflated yields
                                    // Unspecified instead of failing the whole painter.
                                    list = try {
                                        ColorStateListInflater.inflate(arrayResources, arrayResources.getXml(resourceId), theme)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            } else {
                                list = null
                            }
                            parser.updateConfig(array.changingConfigurations)
                            tint = if (list != null) Colors.color(list.defaultColor) else ColorValues.Unspecified
                        }
                    } else {
                        tint = ColorValues.Unspecified
                    }
                    // The tint mode is remapped from the attribute value to the builder's code:
                    // missing (-1) and 5 give 5, 3 and 9 keep their value, 14 gives 13, 15 gives
                    // 14, 16 gives 12, and any other value, e.g. 7, falls back to 5.
                    val tintModeValue = array.getInt(6, -1)
                    parser.updateConfig(array.changingConfigurations)
                    val tintMode: Int = when (tintModeValue) {
                        -1 -> 5
                        3 -> 3
                        5 -> 5
                        9 -> 9
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                    val defaultWidth = width / resources.displayMetrics.density
                    val defaultHeight = height / resources.displayMetrics.density
                    // The root array is recycled before the loop; each element inside obtains its
                    // own array from attrs, which wraps the same parser as it advances.
                    array.recycle()
                    val builder = ImageVectorBuilder(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
                    // Clip paths open extra groups that are closed together with their enclosing group.
                    var nestedClipPaths = 0
                    // The loop stops at event 1, or at event 3 once depth has dropped below 1.
                    // xml.next() at the bottom is the only advance, so every branch must fall
                    // through to it.
                    while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                        val xmlParser = parser.parser
                        val eventType = xmlParser.eventType
                        if (eventType != 2) {
                            if (eventType == 3 && "group" == xmlParser.name) {
                                // A group end tag closes the group itself plus every clip-path
                                // group opened since the last close. Example: a group holding two
                                // clip-path elements closes three groups here, each popped off
                                // nodes and attached as a VectorGroup to the children of the new
                                // top node; the counter then returns to 0.
                                val groupsToClose = nestedClipPaths + 1
                                for (index in 0 until groupsToClose) {
                                    // Every mutation first checks isConsumed and throws through
                                    // CommonKit.throwIllegalState, so a builder with that flag set
                                    // accepts no further nodes.
                                    if (builder.isConsumed) {
                                        CommonKit.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    }
                                    val nodes = builder.nodes
                                    val group = nodes.removeAt(nodes.size - 1) as GroupParams
                                    (nodes.get(nodes.size - 1) as GroupParams).children
                                        .add(
                                            VectorGroup(
                                                group.name, group.rotate, group.pivotX, group.pivotY, group.scaleX,
                                                group.scaleY, group.translationX, group.translationY,
                                                group.clipPathData, group.children
                                            )
                                        )
                                }
                                nestedClipPaths = 0
                            }
                        } else {
                            val name = xmlParser.name
                            if (name != null) {
                                val pathParser = parser.pathParser
                                when (name) {
                                    "group" -> {
                                        val groupArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs, VectorAttrs.GROUP)
                                        parser.updateConfig(groupArray.changingConfigurations)
                                        // Group defaults: rotation, pivots and translations 0,
                                        // scales 1, name empty. The pivots are read with plain
                                        // getFloat rather than getNamedFloat, and the group starts
                                        // with an empty clip path; a pushed group stays on nodes
                                        // until its end tag pops it.
                                        val rotation = parser.getNamedFloat(groupArray, "rotation", 5, 0.0f)
                                        val pivotX = groupArray.getFloat(1, 0.0f)
                                        parser.updateConfig(groupArray.changingConfigurations)
                                        val pivotY = groupArray.getFloat(2, 0.0f)
                                        parser.updateConfig(groupArray.changingConfigurations)
                                        val scaleX = parser.getNamedFloat(groupArray, "scaleX", 3, 1.0f)
                                        val scaleY = parser.getNamedFloat(groupArray, "scaleY", 4, 1.0f)
                                        val translateX = parser.getNamedFloat(groupArray, "translateX", 6, 0.0f)
                                        val translateY = parser.getNamedFloat(groupArray, "translateY", 7, 0.0f)
                                        val groupName = groupArray.getString(0)
                                        parser.updateConfig(groupArray.changingConfigurations)
                                        val nameOrEmpty = groupName ?: ""
                                        groupArray.recycle()
                                        val clipPath = VectorDefaults.EmptyPath
                                        if (builder.isConsumed) {
                                            CommonKit.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        val params = GroupParams(nameOrEmpty, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, clipPath, 512)
                                        builder.nodes.add(params)
                                    }
                                    "path" -> {
                                        val pathArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs, VectorAttrs.PATH)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        // pathData must exist as an XML attribute or the whole
                                        // parse fails with IllegalArgumentException; a null string
                                        // from the array after that check gives an empty path
                                        // rather than an error.
                                        if (!TypedArrayUtils.hasAttribute(xmlParser, "pathData")) {
                                            throw IllegalArgumentException("No path data available")
                                        }
                                        val pathName = pathArray.getString(0)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        val nameOrEmpty = pathName ?: ""
                                        val pathData = pathArray.getString(2)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        val pathNodes = if (pathData == null) VectorDefaults.EmptyPath else PathParser.parse(pathParser, pathData)
                                        val fillColor: ComplexColor = TypedArrayUtils.getNamedComplexColor(pathArray, parser.parser, theme, "fillColor", 1)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        val fillAlpha = parser.getNamedFloat(pathArray, "fillAlpha", 12, 1.0f)
                                        val lineCapValue: Int
                                        if (!TypedArrayUtils.hasAttribute(parser.parser, "strokeLineCap")) {
                                            lineCapValue = -1
                                        } else {
                                            lineCapValue = pathArray.getInt(8, -1)
                                        }
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        // strokeLineCap: missing (-1) or any value other than 0, 1
                                        // or 2 becomes 0; e.g. 5 gives 0 and 2 stays 2.
                                        val strokeLineCap: Int = when (lineCapValue) {
                                            0 -> 0
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val lineJoinValue: Int
                                        if (!TypedArrayUtils.hasAttribute(parser.parser, "strokeLineJoin")) {
                                            lineJoinValue = -1
                                        } else {
                                            lineJoinValue = pathArray.getInt(9, -1)
                                        }
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        // Like the cap, a missing strokeLineJoin (-1) maps to 0.
                                        // Only 0, 1 and 2 keep their value.
                                        val strokeLineJoin = if (lineJoinValue != 2) (if (lineJoinValue != 1) 0 else 1) else 2
                                        val strokeMiterLimit = parser.getNamedFloat(pathArray, "strokeMiterLimit", 10, 1.0f)
                                        val strokeColor: ComplexColor = TypedArrayUtils.getNamedComplexColor(pathArray, parser.parser, theme, "strokeColor", 3)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        val strokeAlpha = parser.getNamedFloat(pathArray, "strokeAlpha", 11, 1.0f)
                                        val strokeWidth = parser.getNamedFloat(pathArray, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = parser.getNamedFloat(pathArray, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset = parser.getNamedFloat(pathArray, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart = parser.getNamedFloat(pathArray, "trimPathStart", 5, 0.0f)
                                        val fillTypeValue = if (!TypedArrayUtils.hasAttribute(parser.parser, "fillType")) 0 else pathArray.getInt(13, 0)
                                        parser.updateConfig(pathArray.changingConfigurations)
                                        pathArray.recycle()
                                        // A brush is built only when there is a shader or a
                                        // non-zero color, and a shader wins over the color.
                                        // Example: color 0xFF000000 without a shader gives a black
                                        // SolidColor; color 0 without a shader gives a null brush,
                                        // so that path gets no fill, and the stroke below follows
                                        // the same rule.
                                        val fillShader = fillColor.shader as Shader?
                                        val fillBrush: Brush? = if (fillShader != null || fillColor.color != 0) {
                                            if (fillShader != null) ShaderBrush(fillShader) else SolidColor(Color(fillColor.color))
                                        } else {
                                            null
                                        }
                                        val strokeShader = strokeColor.shader as Shader?
                                        val strokeBrush: Brush? = if (strokeShader != null || strokeColor.color != 0) {
                                            if (strokeShader != null) ShaderBrush(strokeShader) else SolidColor(Color(strokeColor.color))
                                        } else {
                                            null
                                        }
                                        // Only 0 keeps fill type 0; every other attribute value
                                        // maps to 1.
                                        val fillType = if (fillTypeValue == 0) 0 else 1
                                        if (builder.isConsumed) {
                                            CommonKit.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        // Paths never push onto nodes; each is appended to the
                                        // children of whichever group is on top, so a path's
                                        // parent is the innermost open group or clip-path.
                                        val nodes = builder.nodes
                                        (nodes.get(nodes.size - 1) as GroupParams).children
                                            .add(
                                                VectorPath(
                                                    nameOrEmpty, pathNodes, fillType, fillBrush, fillAlpha, strokeBrush,
                                                    strokeAlpha, strokeWidth, strokeLineCap, strokeLineJoin,
                                                    strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset
                                                )
                                            )
                                    }
                                    "clip-path" -> {
                                        val clipArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs, VectorAttrs.CLIP_PATH)
                                        parser.updateConfig(clipArray.changingConfigurations)
                                        val clipName = clipArray.getString(0)
                                        parser.updateConfig(clipArray.changingConfigurations)
                                        val nameOrEmpty = clipName ?: ""
                                        val clipData = clipArray.getString(1)
                                        parser.updateConfig(clipArray.changingConfigurations)
                                        val clipNodes = if (clipData == null) VectorDefaults.EmptyPath else PathParser.parse(pathParser, clipData)
                                        clipArray.recycle()
                                        if (builder.isConsumed) {
                                            CommonKit.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        }
                                        // A clip-path becomes a group with no rotation, unit scale
                                        // and no translation carrying the clip nodes, so later
                                        // siblings are placed inside it until the enclosing
                                        // group's end tag closes it.
                                        val params = GroupParams(nameOrEmpty, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipNodes, 512)
                                        builder.nodes.add(params)
                                        nestedClipPaths++
                                    }
                                }
                            }
                        }
                        xml.next()
                    }
                    // The entry records changingConfigurations from the resolved TypedValue, not
                    // from the typed arrays read during parsing.
                    entry = ImageVectorEntry(builder.build(), changingConfigurations)
                    vectorCache.map.put(key, WeakReference(entry))
                }
                painter = VectorPainters.rememberVectorPainter(entry.imageVector, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-802884675)
                val theme = context.theme
                // Bits 1-3 of changed describe resId. Example: changed 0 gives (0 xor 6) = 6,
                // above 4, so composer.changed(resId) decides; changed 2 gives 4, not above 4, and
                // 2 and 6 is 2, so resId does not invalidate; changed 4 fails the first test, but
                // 4 and 6 equals 4, so it invalidates. A changed value string or theme invalidates
                // as well.
                val invalid = composer.changed(string) or
                    ((((changed and 0xe) xor 6) > 4 && composer.changed(resId)) || (changed and 6) == 4) or
                    composer.changed(theme)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    try {
                        // Only a BitmapDrawable is accepted; any other drawable fails the cast,
                        // and that failure, like a missing resource, is rethrown as
                        // ResourceResolutionException naming the value's string.
                        val drawable = resources.getDrawable(resId, null)
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        cached = AndroidImageBitmap(bitmap)
                    } catch (e: Exception) {
                        throw ResourceResolutionException("Error attempting to load resource: $string", e)
                    }
                    composer.updateRememberedValue(cached)
                }
                val imageBitmap = cached as AndroidImageBitmap
                // The painter covers the whole bitmap, with offset 0 and the bitmap's own width
                // and height; e.g. a 96 by 48 bitmap draws its full 96 by 48 area.
                painter = BitmapPainter(imageBitmap, 0L, Helpers.intSize(imageBitmap.bitmap.width, imageBitmap.bitmap.height))
                composer.endReplaceGroup()
            }
            return painter
        }

        // Creates a preferences data-store delegate with no migrations, whose scope combines
        // IoDispatcherImpl.instance with Jobs.supervisor(). Each call builds a fresh scope, so two
        // delegates made for the same name do not share one; name and serializer are passed
        // through unchanged.
        @JvmStatic
        fun T(name: String, serializer: DataSerializer): PreferenceDataStoreDelegate {
            val dispatcher = DispatcherHolder.io
            val scope = Scopes.create(IoDispatcherImpl.instance.plus(Jobs.supervisor()))
            val migrations = NoMigrations.INSTANCE
            return PreferenceDataStoreDelegate(name, serializer, migrations, scope)
        }

        // Finds the emoji metadata table inside a font file.
        @JvmStatic
        fun U(buffer: MappedByteBuffer): MetadataList {
            // Works on a duplicate, so the caller's buffer keeps its own position and byte order
            // while the bytes themselves are shared. The header is read big-endian: 4 bytes
            // skipped, a 16-bit table count, then 6 more bytes before the table records.
            val duplicate = buffer.duplicate()
            duplicate.order(ByteOrder.BIG_ENDIAN)
            duplicate.position(duplicate.position() + 4)
            val tableCount = duplicate.short.toInt() and 0xffff
            // More than 100 tables is rejected before any record is read, which bounds the scan
            // below; e.g. a count of 0xFFFF fails here.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            duplicate.position(duplicate.position() + 6)
            var entryIndex = 0
            var tableIndex = 0
            var metaOffset: Long = -1L
            // Each table record is 16 bytes: tag, 4 skipped bytes, an unsigned 32-bit offset and 4
            // more skipped bytes. The scan stops at the first record with the wanted tag; running
            // out of records sets the offset to -1, the not-found marker.
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                val tag = duplicate.int
                duplicate.position(duplicate.position() + 4)
                // The mask keeps the offset unsigned: an int of -1 becomes 4294967295 rather than
                // -1, so only the explicit reset can produce the not-found marker.
                metaOffset = duplicate.int.toLong() and 0xffffffffL
                duplicate.position(duplicate.position() + 4)
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // The offset is absolute within the buffer, so the jump is computed relative to
                // the current position; 12 header bytes of the metadata table are then skipped
                // before its unsigned entry count.
                val skip = (metaOffset - duplicate.position()).toInt()
                duplicate.position(duplicate.position() + skip)
                duplicate.position(duplicate.position() + 12)
                val entryCount = duplicate.int.toLong() and 0xffffffffL
                // Entries are 12 bytes: a tag, an offset relative to the metadata table, and an
                // ignored int. Entries with neither accepted tag are skipped; the first accepted
                // one is read and returned, so later entries are never examined.
                while (entryIndex < entryCount) {
                    val entryTag = duplicate.int
                    val entryOffset = duplicate.int.toLong() and 0xffffffffL
                    duplicate.int
                    if (1164798569 != entryTag && 1701669481 != entryTag) {
                        entryIndex++
                        continue
                    }
                    duplicate.position((entryOffset + metaOffset).toInt())
                    val list = MetadataList()
                    // From here the layout is little-endian. Example: if the position is 200 and
                    // the int there is 16, the root is 216; if the int at 216 is 8, vtableStart is
                    // 208, and vtableSize is the short stored at 208.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val root = duplicate.position() + rootOffset
                    list.buffer = duplicate
                    list.bbPos = root
                    val vtableStart = root - duplicate.getInt(root)
                    list.vtableStart = vtableStart
                    list.vtableSize = (list.buffer as ByteBuffer).getShort(vtableStart).toInt()
                    return list
                }
            }
            // Reached when the table is missing, or present without an accepted entry, an entry
            // count of 0 included; all these cases report the same IOException.
            throw IOException("Cannot read metadata.")
        }

        // Required boolean: the header must declare exactly 4 bytes, n0 throwing otherwise, and
        // any non-zero int reads as true; e.g. 2 gives true.
        @JvmStatic
        fun V(header: Int, parcel: Parcel): Boolean {
            n0(parcel, header, 4)
            return parcel.readInt() != 0
        }

        // Optional boolean: size 0 is null and any size other than 4 throws via m0. No final jump
        // is needed because the size check guarantees that readInt consumes the whole payload.
        @JvmStatic
        fun W(header: Int, parcel: Parcel): Boolean? {
            val size: Int = e0(header, parcel)
            if (size == 0) {
                return null
            }
            m0(parcel, size, 4)
            return parcel.readInt() != 0
        }

        // Optional double of exactly 8 bytes; same null and size rules as W.
        @JvmStatic
        fun X(header: Int, parcel: Parcel): Double? {
            val size: Int = e0(header, parcel)
            if (size == 0) {
                return null
            }
            m0(parcel, size, 8)
            return parcel.readDouble()
        }

        // Required float; n0 checks for exactly 4 bytes before reading.
        @JvmStatic
        fun Y(header: Int, parcel: Parcel): Float {
            n0(parcel, header, 4)
            return parcel.readFloat()
        }

        // Optional binder following A's pattern, so the position ends at start plus size whatever
        // readStrongBinder consumed.
        @JvmStatic
        fun Z(header: Int, parcel: Parcel): IBinder? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val readStrongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + size)
            return readStrongBinder
        }

        // Footer with a divider, a title and switch row, and a full-width primary button, all
        // driven by the same onCheckedChange listener. Parameters own 3-bit slots in changed and
        // dirty: checked bits 1-3, title 4-6, buttonText 7-9, onCheckedChange 10-12, modifier
        // 13-15. A slot the caller left at 0 is filled by comparing the argument, 4 for changed
        // and 2 for same; a non-zero slot is taken as given.
        @JvmStatic
        fun a(
            checked: Boolean,
            title: String,
            buttonText: String,
            onCheckedChange: Function1<Any?, Unit>,
            modifier: Modifier,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(1122860811)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(checked)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(buttonText)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 2048 else 1024)
            }
            val dirty2 = if ((changed and 0x6000) == 0) dirty or (if (composer.changed(modifier)) 16384 else 8192) else dirty
            // Skipping needs every slot to read "same" and bit 0 clear: 0x2493 selects bit 0 and
            // each slot's low marker bit, and 9362 (0x2492) is the all-same pattern. Example: with
            // only title changed, bit 5 is set and bit 4 clear, the masked value is 0x2482, and
            // the body runs.
            if ((dirty2 and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val centerHorizontally = Alignments.CenterHorizontally
                val top = Arrangements.Top
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(modifier)
                val factory = NodeUpdaters.Constructor
                // Three nodes are opened, outer column, inner column and row, and each must be
                // closed by its own endNode in reverse order; the row closes after the switch and
                // both columns at the end, so the spacer and button sit in the inner column below
                // the row.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.SetMeasurePolicy
                RuntimeHelpers.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeUpdaters.SetResolvedCompositionLocals
                RuntimeHelpers.updateNode(composer, columnLocals, setLocals)
                val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                // The key hash is pushed to the node when it is first inserted or when the
                // remembered hash differs; otherwise the node keeps its value.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    kotlin.collections.a_2.z(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeUpdaters.SetModifier
                RuntimeHelpers.updateNode(composer, columnModifier, setModifier)
                Dividers.HorizontalDivider(null, 1f, ColorValues.withAlpha(0.16f, Palette.accent), composer, 48, 1)
                val companion = ModifierCompanion
                val innerModifier = companion.padding(top = 16.dp, bottom = 24.dp).width(324.dp)
                val innerPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.Start, composer, 0)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(innerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, innerPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    kotlin.collections.a_2.z(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, innerMaterialized, setModifier)
                val centerVertically = Alignments.CenterVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(companion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, rowPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    kotlin.collections.a_2.z(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, rowModifier, setModifier)
                val rowScope = RowScopeInstance.INSTANCE
                val fontSize = 15.sp
                val lineHeight = 18.sp
                val textColor = Palette.textPrimary
                val style = TextStyle(textColor, fontSize, null, null, 0L, 0, lineHeight, 16646140)
                // Text's flags receive title's slot moved from bits 4-6 to 1-3, title being Text's
                // first argument; e.g. a changed title, 32, becomes 4.
                Texts.Text(
                    title, rowScope.fillWeight(true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                    (dirty2 shr 3) and 0xe, 0, 65532
                )
                composer.startReplaceGroup(365487467)
                // listenerDirty isolates onCheckedChange's slot; 2048 means the caller reported it
                // changed, which forces the remembered switch callback to be rebuilt, and the same
                // value also decides for the button callback further down.
                val listenerDirty = dirty2 and 0x1c00
                val invalidToggle = listenerDirty == 2048
                var toggleCallback = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalidToggle || toggleCallback === empty) {
                    toggleCallback = Function1Lambda(19, onCheckedChange)
                    composer.updateRememberedValue(toggleCallback)
                }
                val onToggle = toggleCallback as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // The switch receives checked's slot bits unchanged, checked being the value it
                // shows.
                Switches.Switch(dirty2 and 0xe, composer, null, onToggle, checked)
                composer.endNode()
                LayoutKit.Spacer(composer, companion.height(8.dp))
                val buttonContent = ButtonText(buttonText)
                val buttonModifier = companion.fillMaxWidth(1.0f)
                composer.startReplaceGroup(1152122987)
                val invalidClick = listenerDirty == 2048
                var clickCallback = composer.rememberedValue()
                if (invalidClick || clickCallback === empty) {
                    clickCallback = Function0Lambda(27, onCheckedChange)
                    composer.updateRememberedValue(clickCallback)
                }
                val onClick = clickCallback as Function0<Unit>
                composer.endReplaceGroup()
                // checked's slot is shifted from bits 1-3 to bits 19-21, the slot of the button's
                // seventh argument, where checked is passed; e.g. 4 becomes 0x100000.
                ComposeKit.PrimaryButton(
                    buttonContent, onClick, buttonModifier, null, null, null, checked, null, null, composer,
                    0x180 or (0x380000 and (dirty2 shl 18)), 440
                )
                composer.endNode()
                composer.endNode()
            }
            // When endRestartGroup returns a scope, ScreenRestart is registered so a later
            // recomposition can call a again with the same arguments and the original changed
            // flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRestart(checked, title, buttonText, onCheckedChange, modifier, changed))
            }
        }

        // Required int of exactly 4 bytes.
        @JvmStatic
        fun a0(header: Int, parcel: Parcel): Int {
            n0(parcel, header, 4)
            return parcel.readInt()
        }

        // Consent screen body: an outer full-size column holds a scrolling column, with the image
        // box, title and two rich-text blocks, followed by the footer from a. Because the
        // scrolling column is closed before a is called, the footer stays outside the scroll area.
        // actionListener owns bits 1-3 of changed and state bits 4-6.
        @JvmStatic
        fun b(actionListener: Function1<Any?, Unit>, state: ConsentState, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(129488719)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(actionListener)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changed(state)) 32 else 16) else dirty
            if ((dirty2 and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val normal = FontWeight.Normal
                val fontSize = 16.sp
                val lineHeight = 24.sp
                val textColor = Palette.textPrimary
                // One base style, 16sp on a 24sp line in the primary text color, feeds every
                // block; the link variant adds an underline and the bold variant FontWeight.Bold,
                // both derived from its span style.
                val style = TextStyle(textColor, fontSize, normal, null, 0L, 0, lineHeight, 16646136)
                val underline = TextDecoration.Underline
                val linkStyle = SpanStyle.copy(style.spanStyle, 0L, null, underline, 61439)
                val bold = FontWeight.Bold
                val boldStyle = SpanStyle.copy(style.spanStyle, 0L, bold, null, 65531)
                val companion = ModifierCompanion
                val fillMaxSize: Modifier = Modifier.fillMaxSize()
                val top = Arrangements.Top
                val start = Alignments.Start
                val outerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = composer.materialize(fillMaxSize)
                val factory = NodeUpdaters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.SetMeasurePolicy
                RuntimeHelpers.updateNode(composer, outerPolicy, setMeasurePolicy)
                val setLocals = NodeUpdaters.SetResolvedCompositionLocals
                RuntimeHelpers.updateNode(composer, outerLocals, setLocals)
                val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    kotlin.collections.a_2.z(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = NodeUpdaters.SetModifier
                RuntimeHelpers.updateNode(composer, outerModifier, setModifier)
                val scrollModifier = ComposeKit.verticalScroll(Insets.statusBarsPadding(companion), ComposeKit.rememberScrollState(composer))
                val scrollPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                val scrollKeyHash = composer.compoundKeyHash
                val scrollLocals = composer.currentCompositionLocalMap
                val scrollMaterialized = composer.materialize(scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, scrollPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, scrollLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != scrollKeyHash) {
                    kotlin.collections.a_2.z(scrollKeyHash, composer, scrollKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, scrollMaterialized, setModifier)
                val boxModifier = LayoutKit.navigationBarsPadding(companion.fillMaxWidth(1.0f))
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, boxPolicy, setMeasurePolicy)
                RuntimeHelpers.updateNode(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    kotlin.collections.a_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, boxMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The image is loaded through S with changed 0, so S compares the resource id
                // itself on each pass.
                ImageKit.Image(S(2131230809, composer, 0), "image", boxScope.a(companion, Alignments.Center), null, null, 0.0f, null, composer, 48, 120)
                composer.startReplaceGroup(-823581702)
                // listenerDirty equal to 4 means actionListener was reported changed; it then
                // rebuilds the close callback and, further down, the link callback, which are
                // otherwise kept across recompositions.
                val listenerDirty = dirty2 and 0xe
                val invalidClose = listenerDirty == 4
                var closeCallback = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalidClose || closeCallback === empty) {
                    closeCallback = Function0Lambda(25, actionListener)
                    composer.updateRememberedValue(closeCallback)
                }
                val onClose = closeCallback as Function0<Unit>
                composer.endReplaceGroup()
                val closeModifier = boxScope.a(companion, Alignments.TopEnd)
                val padding = 16f
                val paddedClose = closeModifier.padding(padding.dp)
                ComposeKit.CloseButton(onClose, paddedClose, 0L, composer, 0)
                // Closes the image box; the title and text blocks that follow belong to the
                // scrolling column.
                composer.endNode()
                val title = r_2.Z(2131820608, composer)
                val titleSize = 32.sp
                val titleLineHeight = 38.sp
                val titleStyle = TextStyle(textColor, titleSize, bold, null, 0L, 0, titleLineHeight, 16646136)
                val titleModifier = companion.fillMaxWidth(1.0f)
                val horizontal = 24f
                Texts.Text(
                    title, titleModifier.padding(start = horizontal.dp, top = padding.dp, end = horizontal.dp), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
                )
                val introModifier = companion.fillMaxWidth(1.0f).padding(start = horizontal.dp, top = padding.dp, end = horizontal.dp)
                val introSegments = arrayOf(
                    TextSegment(r_2.Z(2131820601, composer), null, 6),
                    TextSegment(StringConcat.concat(" ", r_2.Z(2131820602, composer)), boldStyle, 4),
                    TextSegment(StringConcat.concat("\n\n", r_2.Z(2131820603, composer)), boldStyle, 4),
                    TextSegment(StringConcat.concat("\n\n", r_2.Z(2131820604, composer)), null, 6)
                )
                // The intro's four segments carry no separators of their own; the leading space
                // and double newlines built into the concatenated strings do the spacing, and the
                // second and third segments are bold.
                RichTexts.RichText(listOf(*introSegments), introModifier, style, 0, 0, composer, 0, 24)
                val detailsModifier = companion.fillMaxWidth(1.0f).padding(start = horizontal.dp, top = padding.dp, end = horizontal.dp, bottom = horizontal.dp)
                val first = TextSegment(r_2.Z(2131820595, composer), boldStyle, 4)
                val second = TextSegment(StringConcat.concat("\n\n", r_2.Z(2131820596, composer)), null, 6)
                val third = TextSegment(StringConcat.concat(" ", r_2.Z(2131820597, composer)), boldStyle, 4)
                val fourth = TextSegment(StringConcat.concat(" ", r_2.Z(2131820598, composer)), null, 6)
                val fifth = TextSegment(StringConcat.concat("\n\n", r_2.Z(2131820599, composer)), boldStyle, 4)
                val sixth = TextSegment(Strings.concat3("\n\n", r_2.Z(2131820600, composer), " "), null, 6)
                val linkText = r_2.Z(2131820607, composer)
                composer.startReplaceGroup(-788232226)
                val invalidLink = listenerDirty == 4
                var linkCallback = composer.rememberedValue()
                if (invalidLink || linkCallback === empty) {
                    linkCallback = Function0Lambda(26, actionListener)
                    composer.updateRememberedValue(linkCallback)
                }
                val onLinkClick = linkCallback as Function0<Unit>
                composer.endReplaceGroup()
                // Only this segment carries a click callback; the separate "." segment keeps the
                // sentence's final period outside the link.
                val link = TextSegment(linkText, linkStyle, onLinkClick)
                val dot = TextSegment(".", null, 6)
                RichTexts.RichText(listOf(first, second, third, fourth, fifth, sixth, link, dot), detailsModifier, style, 0, 0, composer, 0, 24)
                // Closes the scrolling column, so the footer call below is placed in the outer
                // column.
                composer.endNode()
                // actionListener's slot moves from bits 1-3 to 10-12, where a expects
                // onCheckedChange; e.g. 4 becomes 0x800, the 2048 that a's listener test looks
                // for.
                a(
                    state.accepted, r_2.Z(2131820606, composer), r_2.Z(2131820605, composer), actionListener,
                    LayoutKit.safeDrawingPadding(companion.fillMaxWidth(1.0f)), composer, (dirty2 shl 9) and 0x1c00
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RestartLambda(actionListener, changed, 19, state))
            }
        }

        // Optional int: null for size 0, otherwise exactly 4 bytes checked by m0.
        @JvmStatic
        fun b0(header: Int, parcel: Parcel): Int? {
            val size: Int = e0(header, parcel)
            if (size == 0) {
                return null
            }
            m0(parcel, size, 4)
            return parcel.readInt()
        }

        // Entry point for the consent route: obtains the ConsentViewModel from the current
        // ViewModelStoreOwner, renders b with the collected state and a remembered action
        // listener, then lets m wire effects and back handling. navigator owns bits 1-3 of
        // changed.
        @JvmStatic
        fun c(navigator: ConsentNavigator, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-1716460605)
            val dirty: Int
            if ((changed and 6) == 0) {
                // When bit 3 (value 8) of changed is clear, navigator is compared with changed;
                // when it is set, by instance.
                dirty = (if (if ((changed and 8) == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                // With no ViewModelStoreOwner in the composition this throws, so the route must be
                // hosted where one is provided.
                val owner: ViewModelStoreOwner = LocalOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = Support.viewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is androidx.lifecycle.l_2) owner.d() else EmptyExtras.INSTANCE
                val viewModel: ViewModel = r_2.d0(ConsentViewModel::class.java, owner, factory, extras, composer)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val consentViewModel = viewModel as ConsentViewModel
                val state = ImageKit.collectAsState(consentViewModel.state, composer)
                val actionListener = Actions.rememberActionListener(consentViewModel, composer)
                val value = state.value as ConsentState
                b(actionListener as Function1<Any?, Unit>, value, composer, 0)
                // navigator's slot moves from bits 1-3 to 4-6, its position as m's second
                // argument.
                m(consentViewModel, navigator, composer, (dirty shl 3) and 0x70)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SimpleRestartLambda(navigator, changed, 7))
            }
        }

        // Required long of exactly 8 bytes.
        @JvmStatic
        fun c0(header: Int, parcel: Parcel): Long {
            n0(parcel, header, 8)
            return parcel.readLong()
        }

        // Emits only a Spacer whose modifier comes from androidx.compose.ui.draw.a_2.a applied to
        // modifier and onDraw; modifier owns bits 1-3 of changed and onDraw bits 4-6.
        @JvmStatic
        fun d(changed: Int, composer: ComposerImpl, modifier: Modifier, onDraw: Function1<Any?, Unit>) {
            composer.startRestartGroup(-932836462)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The dirty value for onDraw is built inside the condition: skipping needs 18 under
            // the mask 0x13, both slots "same" with bit 0 clear; e.g. 2 or 16, which is 18, skips
            // while the composer is skipping.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onDraw)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                LayoutKit.Spacer(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SwitchRestart(modifier, changed, 14, onDraw))
            }
        }

        // Optional long: null for size 0, otherwise exactly 8 bytes.
        @JvmStatic
        fun d0(header: Int, parcel: Parcel): Long? {
            val size: Int = e0(header, parcel)
            if (size == 0) {
                return null
            }
            m0(parcel, size, 8)
            return parcel.readLong()
        }

        // Onboarding page with an optional slider. handleSize is read from SliderDims before the
        // restart group opens and checked like a sixth parameter in bits 16-18, so a new handle
        // size recomputes the cached pixel value; the nine slots span bits 1 to 27.
        @JvmStatic
        fun e(
            page: Page,
            pageIndex: Int,
            selected: Boolean,
            showSlider: Boolean,
            sliderPosition: Float,
            sliderOffsetX: Function0<Float>,
            onSliderOffsetChanged: Function1<Any?, Unit>,
            onSliderButtonTap: Function0<Unit>,
            composer: ComposerImpl,
            changed: Int
        ) {
            val handleSize = SliderDims.handleSize
            composer.startRestartGroup(973555452)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(page)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(pageIndex)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(selected)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(showSlider)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(sliderPosition)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(handleSize)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(sliderOffsetX)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSliderOffsetChanged)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSliderButtonTap)) 67108864 else 33554432)
            }
            // 38347922 is 0x2492492, the all-same pattern for nine slots with bit 0 clear; any
            // slot reporting a change runs the body.
            if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(-1747212206)
                // The pixel size is recomputed only when handleSize's slot reads changed (131072)
                // or nothing has been stored yet; otherwise the remembered Number is reused.
                val invalid = (dirty and 0x70000) == 131072
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = Metrics.dpToPx(handleSize, context)
                    composer.updateRememberedValue(cached)
                }
                val handleSizePx = (cached as Number).toFloat()
                composer.endReplaceGroup()
                // Every page input and the pixel handle size are captured by SliderContent, which
                // becomes the content lambda of a full-size Box.
                LayoutKit.Box(
                    Modifier.fillMaxSize(), null, false,
                    ComposableLambdas.composableLambda(
                        1890516178,
                        SliderContent(page, selected, pageIndex, sliderOffsetX, sliderPosition, onSliderButtonTap, onSliderOffsetChanged, showSlider, handleSizePx),
                        composer
                    ),
                    composer, 3078, 6
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SliderRestart(page, pageIndex, selected, showSlider, sliderPosition, sliderOffsetX, onSliderOffsetChanged, onSliderButtonTap, changed))
            }
        }

        // Reads the size from a field header; sizes that do not fit in 16 bits follow as a separate int.
        @JvmStatic
        fun e0(header: Int, parcel: Parcel): Int {
            // The low 16 bits are ignored here. Example: header 0x00200005 gives 32 with nothing
            // more read; header 0xFFFF0005 reads the next int as the size, which moves the
            // position forward by 4, so callers record their start position only after this call.
            if ((header and -65536) != -65536) {
                return (header shr 16) and 65535
            }
            return parcel.readInt()
        }

        // Builds a density from the resource configuration: the display density, fontScale, and a
        // converter from FontScaleConverters.forScale, or a LinearFontScaleConverter when forScale
        // returns null.
        @JvmStatic
        fun f(context: Context): DensityWithConverter {
            val fontScale = context.resources.configuration.fontScale
            return DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleConverters.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
            )
        }

        // Resolves a theme attribute with resolveRefs true and returns null rather than throwing
        // when the theme lacks it; g0 turns that null into an error.
        @JvmStatic
        fun f0(context: Context, attr: Int): TypedValue? {
            val typedValue = TypedValue()
            return if (context.theme.resolveAttribute(attr, typedValue, true)) {
                typedValue
            } else {
                null
            }
        }

        // Hosts content in a dialog window backed by DialogWrapper. The wrapper is rebuilt only
        // when view or density changes; the dismiss callback, properties and layout direction
        // reach an existing wrapper through the updater passed to Effects.SideEffect. Slots:
        // onDismissRequest bits 1-3, properties 4-6, content 7-9.
        @JvmStatic
        fun g(
            onDismissRequest: Function0<Unit>,
            properties: DialogProperties,
            content: ComposableLambda,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(-2032877254)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(properties)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
            if ((dirty2 and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val view = composer.consume(LocalView) as View
                val density = composer.consume(LocalDensity) as Density
                val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                val compositionContext = RuntimeHelpers.rememberCompositionContext(composer)
                // Content is held in an updated state, so the dialog's own composition reads the
                // latest lambda without the wrapper being rebuilt for it.
                val currentContent = RuntimeHelpers.rememberUpdatedState(content, composer)
                // The id is produced once by UuidInit and kept by Helpers.rememberSaveable, so
                // every rebuilt wrapper receives the same id.
                val dialogId = Helpers.rememberSaveable(arrayOfNulls<Any>(0), null, UuidInit.INSTANCE, composer, 3072, 6) as UUID
                val invalid = composer.changed(view) or composer.changed(density)
                var cached = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || cached === empty) {
                    val wrapper = DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId)
                    cached = wrapper
                    val contentLambda = ContentLambda(currentContent, 3)
                    val wrappedContent = ComposableLambda(488261145, contentLambda, true)
                    val dialogLayout = wrapper.dialogLayout
                    // The order matters: the parent composition context and the content are
                    // assigned before createComposition, so the dialog composes as a child of this
                    // composition with the wrapped content.
                    dialogLayout.setParentCompositionContext(compositionContext)
                    dialogLayout.content.value = wrappedContent
                    dialogLayout.createOnAttach = true
                    dialogLayout.createComposition()
                    composer.updateRememberedValue(cached)
                }
                val dialog = cached as DialogWrapper
                val dialogChanged = composer.changedInstance(dialog)
                var disposer = composer.rememberedValue()
                if (dialogChanged || disposer === empty) {
                    disposer = DialogDisposer(dialog, 0)
                    composer.updateRememberedValue(disposer)
                }
                // The effect is keyed on the wrapper instance, so a rebuilt wrapper ends the old
                // effect and starts a new one with a fresh DialogDisposer.
                Effects.DisposableEffect(dialog, disposer as Function1<Any?, Any?>, composer)
                // The updater is rebuilt when the wrapper, onDismissRequest (slot value 4),
                // properties (32) or layout direction changes; otherwise the remembered one is
                // reused.
                val invalidUpdate = composer.changedInstance(dialog) or ((dirty2 and 0xe) == 4) or ((dirty2 and 0x70) == 32) or
                    composer.changed(layoutDirection)
                var updater = composer.rememberedValue()
                if (invalidUpdate || updater === empty) {
                    updater = callbacks.DialogUpdateLambda(4, dialog, onDismissRequest, properties, layoutDirection)
                    composer.updateRememberedValue(updater)
                }
                Effects.SideEffect(updater as Function0<Unit>, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DialogRestart(onDismissRequest, properties, content, changed, 11))
            }
        }

        // Returns the raw data of a required theme attribute. A missing attribute throws
        // IllegalArgumentException whose message names the calling component and the attribute's
        // resource name.
        @JvmStatic
        fun g0(context: Context, name: String, attr: Int): Int {
            val value = f0(context, attr)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        name, context.resources.getResourceName(attr)
                    )
                )
            return value.data
        }

        // Wraps the route string as given; no check is made on its content.
        @JvmStatic
        fun h(route: String): DirectionRoute {
            return DirectionRoute(route)
        }

        // Restarts the app: the package's launch intent gets flags 268468224, the caller may
        // adjust it in intentBuilder, and it is started before the process exits with status 0.
        // exitProcess runs even when there is no launch intent, and then the process ends without
        // a relaunch.
        @JvmStatic
        fun h0(context: Context, intentBuilder: Function1<Intent, Unit>) {
            val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(268468224)
                intentBuilder.invoke(launchIntentForPackage)
                context.startActivity(launchIntentForPackage)
            }
            exitProcess(0)
        }

        // sRGB component to linear.
        @JvmStatic
        fun i(component: Float): Float {
            // Below 0.04045 the curve is linear, 0.04 giving about 0.0031; above it, the 2.4 power
            // form applies, e.g. 0.5 gives about 0.214. H only passes values in 0..1.
            return if (component <= 0.04045f) component / 12.92f
            else Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        // Stores an int argument for the operation at the top of the queue. pushedIntMask records
        // which indices were set, so pushing the same index twice raises a compose runtime error.
        // The top operation's ints occupy the last slots of intArgs; e.g. intArgsSize 10, ints 3
        // and index 1 write slot 8.
        @JvmStatic
        fun i0(operations: Operations, index: Int, value: Int) {
            val mask = 1 shl index
            val pushed = operations.pushedIntMask
            if ((pushed and mask) != 0) {
                RuntimeHelpers.composeRuntimeError("Already pushed argument " + operations.peekOperation().intParamName(index))
            }
            operations.pushedIntMask = mask or pushed
            operations.intArgs[operations.intArgsSize - operations.peekOperation().ints + index] = value
        }

        // Composes an item that can be pinned and exposes it to content as LocalPinnableContainer.
        // The PinnableItem is remembered per key and pinnedItemList, its index state is refreshed
        // on every composition, and when the surrounding container changes while the item is
        // pinned, the pin moves from the old parent to the new one.
        @JvmStatic
        fun j(key: Any?, index: Int, pinnedItemList: PinnedItemList, content: ComposableLambda, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-2079116560)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(key)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(pinnedItemList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val invalid = composer.changed(key) or composer.changed(pinnedItemList)
                var cached = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || cached === empty) {
                    cached = PinnableItem(key, pinnedItemList)
                    composer.updateRememberedValue(cached)
                }
                val item = cached as PinnableItem
                val indexState = item.index
                val parentHandle = item.parentHandle
                val parentContainer = item.parentPinnableContainer
                // The index is written on every pass, not only when the item is created, because
                // the same key can appear at a new position.
                indexState.setIntValue(index)
                val local = PinnableLocals.LocalPinnableContainer
                var container = composer.consume(local) as PinnableItem?
                // Updates the parent container without recording state reads.
                val snapshot = Snapshots.current()
                val observer = if (snapshot != null) snapshot.readObserver() else null
                val previous = Snapshots.makeCurrent(snapshot)
                try {
                    if (container !== parentContainer.value as PinnableItem?) {
                        parentContainer.value = container
                        // Only a pinned item, with pinsCount above 0, carries its pin over: the
                        // old parent handle is released, and the new container, if any, is pinned
                        // and stored as the handle; an unpinned item just records the new parent.
                        if (item.pinsCount.intValue() > 0) {
                            val handle = parentHandle.value as PinnableItem?
                            if (handle != null) {
                                handle.release()
                            }
                            if (container != null) {
                                container.pin()
                            } else {
                                container = null
                            }
                            parentHandle.value = container
                        }
                    }
                } finally {
                    Snapshots.restore(snapshot, previous, observer)
                }
                val itemChanged = composer.changed(item)
                var disposer = composer.rememberedValue()
                if (itemChanged || disposer === empty) {
                    disposer = PinnableDisposer(item, 1)
                    composer.updateRememberedValue(disposer)
                }
                Effects.DisposableEffect(item, disposer as Function1<Any?, Any?>, composer)
                // content's slot moves from bits 10-12 to 4-6 for provide, with bit 3 (8) added.
                RuntimeHelpers.provide(local.provides(item), content, composer, ((dirty shr 6) and 0x70) or 8)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PinnableRestart(key, index, pinnedItemList, content, changed))
            }
        }

        // Object counterpart of i0, using pushedObjectMask and the last slots of objectArgs; the
        // same index cannot be pushed twice for one operation.
        @JvmStatic
        fun j0(operations: Operations, index: Int, value: Any?) {
            val mask = 1 shl index
            val pushed = operations.pushedObjectMask
            if ((pushed and mask) != 0) {
                RuntimeHelpers.composeRuntimeError("Already pushed argument " + operations.peekOperation().objectParamName(index))
            }
            operations.pushedObjectMask = mask or pushed
            operations.objectArgs[operations.objectArgsSize - operations.peekOperation().objects + index] = value
        }

        // Dropdown menu entry whose text and icon lambdas both capture color and enabled.
        // enabled's slot moves from bits 1-3 to 16-18 and onClick's from 13-15 to 4-6, matching
        // their argument positions, and 0xc06 adds fixed values for two other slots.
        @JvmStatic
        fun k(enabled: Boolean, text: String, iconRes: Int, color: Long, onClick: Function0<Unit>, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(965181751)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(enabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(iconRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(color)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                MenuItems.DropdownMenuItem(
                    ComposableLambdas.composableLambda(-1665513625, MenuItemText(text, color, enabled), composer), onClick, null,
                    ComposableLambdas.composableLambda(-1158082300, MenuItemIcon(iconRes, color, enabled), composer), null, enabled, null, null, null, composer,
                    ((dirty shr 9) and 0x70) or 0xc06 or ((dirty shl 15) and 0x70000)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(MenuItemRestart(enabled, text, iconRes, color, onClick, changed))
            }
        }

        // Skips a field of any type: e0 gives its size, reading an extra int for large sizes, and
        // the position jumps past the payload, so a reader can pass over a field it does not
        // handle and F still finds the expected end.
        @JvmStatic
        fun k0(header: Int, parcel: Parcel) {
            val size: Int = e0(header, parcel)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        // Linear component to sRGB.
        @JvmStatic
        fun l(component: Float): Float {
            // Below 0.0031308 the curve is linear, 0.002 giving 0.02584; above it, 1.055 times the
            // 1/2.4 power minus 0.055 applies, so 0.214 maps back to about 0.5.
            return if (component <= 0.0031308f) component * 12.92f
            else (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        // Starts reading a parcel object: reads the header, requires its low 16 bits to equal
        // 0x4f45, and returns the absolute end position for F. Example: a header with size 64
        // whose data starts at position 4 returns 68, provided the parcel holds at least 68 bytes.
        @JvmStatic
        fun l0(parcel: Parcel): Int {
            val header = parcel.readInt()
            val size: Int = e0(header, parcel)
            val dataPosition = parcel.dataPosition()
            if ((header and 0xffff) != 0x4f45) {
                throw SafeParcelReader.ParseException(
                    "Expected object header. Got 0x" + Integer.toHexString(header), parcel
                )
            }
            val end = size + dataPosition
            // An end below the start catches an int overflow from a huge size; an end past
            // dataSize catches a size larger than the parcel.
            if (end < dataPosition || end > parcel.dataSize()) {
                throw SafeParcelReader.ParseException(
                    Messages.formatRange("Size read is invalid start=", dataPosition, end, " end="),
                    parcel
                )
            }
            return end
        }

        // Wires the consent effects: a remembered ConsentEffectHandler, rebuilt when navigator or
        // context changes, receives effects collected from viewModel.effects with the lifecycle
        // owner and the STARTED state, and a back callback bound to the view model is registered
        // with CommonKit.BackHandler.
        @JvmStatic
        fun m(viewModel: ConsentViewModel, navigator: ConsentNavigator, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1161816738)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(2092787618)
                val contextChanged = composer.changedInstance(context)
                // navigator invalidates when its slot reads changed (32), or when bit 6 (0x40)
                // marks it for instance comparison and the instance differs; a new context
                // instance invalidates too.
                val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(navigator)) or contextChanged
                var cached = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || cached === empty) {
                    cached = ConsentEffectHandler(context, navigator, null)
                    composer.updateRememberedValue(cached)
                }
                val handler = cached as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-702187004)
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                val minState = androidx.lifecycle.q_2.STARTED
                composer.startReplaceGroup(-1472233675)
                val effects = viewModel.effects
                val sourcesChanged = composer.changedInstance(effects) or composer.changedInstance(lifecycleOwner)
                val invalidCollector = composer.changed(minState) or sourcesChanged or composer.changedInstance(handler)
                var collector = composer.rememberedValue()
                if (invalidCollector || collector === empty) {
                    collector = EffectCollector(effects, lifecycleOwner, handler, null)
                    composer.updateRememberedValue(collector)
                }
                val collectBlock = collector as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                Effects.LaunchedEffect(composer, Unit, collectBlock)
                composer.endReplaceGroup()
                composer.startReplaceGroup(2092795311)
                val viewModelChanged = composer.changedInstance(viewModel)
                var backCallback = composer.rememberedValue()
                if (viewModelChanged || backCallback === empty) {
                    backCallback = ViewModelLambda(viewModel, 6)
                    composer.updateRememberedValue(backCallback)
                }
                val onBack = backCallback as Function0<Unit>
                composer.endReplaceGroup()
                CommonKit.BackHandler(false, onBack, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RestartLambda(viewModel, changed, 20, navigator))
            }
        }

        // Throws ParseException unless size equals expected; the message carries both values and
        // the size in hex, so expected 4 with size 8 fails here.
        @JvmStatic
        fun m0(parcel: Parcel, size: Int, expected: Int) {
            if (size != expected) {
                val hexString: String = Integer.toHexString(size)
                val message = StringConcat.appendToString(Strings.sizeMessage("Expected size ", expected, size, " got ", " (0x"), hexString, ")")
                throw SafeParcelReader.ParseException(message, parcel)
            }
        }

        // Wires paywall effects and results: a PaywallEffectHandler built from hideSheet,
        // navigator, context and showSheet handles collected view-model effects, a back callback
        // goes to CommonKit.BackHandler, and a result callback observes the navigator's results.
        // Slots: viewModel bits 1-3, navigator 4-6, showSheet 7-9, hideSheet 10-12.
        @JvmStatic
        fun n(
            viewModel: PaywallViewModel,
            navigator: PaywallNavigator,
            showSheet: Function0<Unit>,
            hideSheet: Function0<Unit>,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(581480848)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(showSheet)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(hideSheet)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(-622421353)
                // The handler is rebuilt when hideSheet reads changed (2048), navigator changes as
                // in m, context changes, or showSheet reads changed (256). o passes 3 in both
                // sheet slots, so 0x180 masked by 0x380 gives 384, never 256, and those callbacks
                // alone never rebuild it.
                val invalid = ((dirty and 0x1c00) == 2048) or
                    ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(navigator)) or
                    composer.changedInstance(context) or ((dirty and 0x380) == 256)
                var cached = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || cached === empty) {
                    val handler = PaywallEffectHandler(hideSheet, navigator, context, showSheet, null)
                    composer.updateRememberedValue(handler)
                    cached = handler
                }
                val effectHandler = cached as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-702187004)
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                val minState = androidx.lifecycle.q_2.STARTED
                composer.startReplaceGroup(-1472233675)
                val effects = viewModel.effects
                val sourcesChanged = composer.changedInstance(effects) or composer.changedInstance(lifecycleOwner)
                val invalidCollector = composer.changed(minState) or sourcesChanged or composer.changedInstance(effectHandler)
                var collector = composer.rememberedValue()
                if (invalidCollector || collector === empty) {
                    collector = PaywallEffectCollector(effects, lifecycleOwner, effectHandler, null)
                    composer.updateRememberedValue(collector)
                }
                val collectBlock = collector as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                Effects.LaunchedEffect(composer, Unit, collectBlock)
                composer.endReplaceGroup()
                composer.startReplaceGroup(-622402879)
                val backChanged = composer.changedInstance(viewModel)
                var backCallback = composer.rememberedValue()
                if (backChanged || backCallback === empty) {
                    backCallback = PaywallBackLambda(viewModel, 0)
                    composer.updateRememberedValue(backCallback)
                }
                val onBack = backCallback as Function0<Unit>
                composer.endReplaceGroup()
                CommonKit.BackHandler(false, onBack, composer, 0)
                composer.startReplaceGroup(-622399519)
                val resultChanged = composer.changedInstance(viewModel)
                var resultCallback = composer.rememberedValue()
                if (resultChanged || resultCallback === empty) {
                    resultCallback = CallbackLambda(viewModel, 19)
                    composer.updateRememberedValue(resultCallback)
                }
                val callback = resultCallback as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // navigator must be a PaywallNavigatorImpl at runtime; any other implementation
                // makes this cast throw ClassCastException.
                val navigatorImpl = navigator as PaywallNavigatorImpl
                composer.startReplaceGroup(-808371396)
                navigatorImpl.results.observe(callback, composer, 0)
                composer.endReplaceGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HandlerRestart(viewModel, navigator, showSheet, hideSheet, changed, 3))
            }
        }

        // Like m0, except that the size comes from the header through e0, so an extended size int
        // is consumed first; V, Y, a0 and c0 call it for their required values.
        @JvmStatic
        fun n0(parcel: Parcel, header: Int, expected: Int) {
            val size: Int = e0(header, parcel)
            if (size != expected) {
                val hexString: String = Integer.toHexString(size)
                val message = StringConcat.appendToString(Strings.sizeMessage("Expected size ", expected, size, " got ", " (0x"), hexString, ")")
                throw SafeParcelReader.ParseException(message, parcel)
            }
        }

        // Entry point for the paywall route: obtains the PaywallViewModel, keeps a remembered
        // sheetVisible flag with show, hide and hidden callbacks over it, hands the callbacks to n
        // for effect handling, and renders p with the current state and flag.
        @JvmStatic
        fun o(navigator: PaywallNavigator, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(498705451)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                val owner: ViewModelStoreOwner = LocalOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = Support.viewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is androidx.lifecycle.l_2) owner.d() else EmptyExtras.INSTANCE
                val viewModel: ViewModel = r_2.d0(PaywallViewModel::class.java, owner, factory, extras, composer)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val paywallViewModel = viewModel as PaywallViewModel
                val actionListener = Actions.rememberActionListener(paywallViewModel, composer)
                val state = ImageKit.collectAsState(paywallViewModel.state, composer)
                composer.startReplaceGroup(1881309699)
                var cached = composer.rememberedValue()
                val empty = Composer.Empty
                // Created once and never rebuilt, since no key guards it; the three
                // SheetStateLambda callbacks below are likewise keyless, which works because each
                // captures only this same state object.
                if (cached === empty) {
                    cached = RuntimeHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(cached)
                }
                val sheetVisible = cached as SnapshotState
                composer.endReplaceGroup()
                val sheetState = SheetDefaults.rememberSheetState(6, 2, composer, true)
                composer.startReplaceGroup(1881316928)
                var showCallback = composer.rememberedValue()
                if (showCallback === empty) {
                    showCallback = SheetStateLambda(sheetVisible, 1)
                    composer.updateRememberedValue(showCallback)
                }
                val showSheet = showCallback as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1881318881)
                var hideCallback = composer.rememberedValue()
                if (hideCallback === empty) {
                    hideCallback = SheetStateLambda(sheetVisible, 2)
                    composer.updateRememberedValue(hideCallback)
                }
                val hideSheet = hideCallback as Function0<Unit>
                composer.endReplaceGroup()
                // navigator's slot moves to bits 4-6, and 0xd80 puts 3 in the showSheet and
                // hideSheet slots, bits 7-9 and 10-12, so n does not compare those callbacks.
                n(paywallViewModel, navigator, showSheet, hideSheet, composer, ((dirty shl 3) and 0x70) or 0xd80)
                val value = state.value as PaywallState
                val visible = sheetVisible.value as Boolean
                composer.startReplaceGroup(1881325825)
                var hiddenCallback = composer.rememberedValue()
                if (hiddenCallback === empty) {
                    hiddenCallback = SheetStateLambda(sheetVisible, 3)
                    composer.updateRememberedValue(hiddenCallback)
                }
                val onHidden = hiddenCallback as Function0<Unit>
                composer.endReplaceGroup()
                // 3072 puts 3 in the fourth slot, onBottomSheetHidden, so p takes that callback
                // without comparing it.
                p(value, visible, sheetState, onHidden, actionListener as Function1<Any?, Unit>, composer, 3072)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SimpleRestartLambda(navigator, changed, 12))
            }
        }

        // Paywall screen: derives the selected product, trial mode, screen width and content
        // width, restarts a bottom-sheet effect when visibility changes, and draws everything in a
        // full-size Box through PaywallContent. Slots: paywallState bits 1-3, sheetVisible 4-6,
        // bottomSheetState 7-9, onBottomSheetHidden 10-12, actionListener 13-15.
        @JvmStatic
        fun p(
            paywallState: PaywallState,
            sheetVisible: Boolean,
            bottomSheetState: SheetState,
            onBottomSheetHidden: Function0<Unit>,
            actionListener: Function1<Any?, Unit>,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(241871081)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(paywallState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(sheetVisible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(bottomSheetState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBottomSheetHidden)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(actionListener)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val product = paywallState.selectedProduct()
                val trial = PaywallMode.TRIAL
                // Trial is checked by identity against PaywallMode.TRIAL; any other mode counts as
                // not trial.
                val isTrial = paywallState.mode === trial
                val screenWidth = (composer.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
                // 32dp is taken off the screen width; e.g. a 360dp screen leaves 328 for the
                // content.
                val contentWidth = screenWidth - 32
                val visibleKey: Boolean? = sheetVisible
                composer.startReplaceGroup(1522889398)
                val invalid = ((0xe000 and dirty) == 16384) or ((dirty and 0x70) == 32)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = PaywallBottomSheetEffect(actionListener, sheetVisible, null)
                    composer.updateRememberedValue(cached)
                }
                val effect = cached as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                // The effect key is the boxed sheetVisible, so a change in visibility starts the
                // effect again with the remembered block, which is itself rebuilt when
                // actionListener (16384) or sheetVisible (32) reads changed.
                Effects.LaunchedEffect(composer, visibleKey, effect)
                LayoutKit.Box(
                    androidx.compose.foundation.a_2.b(Modifier.fillMaxSize(), ColorValues.Black, RectangleShape), null,
                    false,
                    ComposableLambdas.composableLambda(
                        1490051903,
                        PaywallContent(paywallState, isTrial, sheetVisible, bottomSheetState, onBottomSheetHidden, actionListener, screenWidth, product, contentWidth),
                        composer
                    ),
                    composer, 3078, 6
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRestart(paywallState, sheetVisible, bottomSheetState, onBottomSheetHidden, actionListener, changed))
            }
        }

        // Renders price and period as one rich text: the price plus a space in the base 16sp
        // medium style, then the period in parentheses in the secondary color. Example: price
        // "4.99" and period "month" read "4.99 (month)". A null product gives an empty segment
        // list.
        @JvmStatic
        fun q(product: Product?, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(35588670)
            if (((if ((changed and 6) == 0) (if (composer.changed(product)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val medium = FontWeight.Medium
                val fontSize = 16.sp
                val lineHeight = 24.sp
                val textColor = Palette.textPrimary
                val style = TextStyle(textColor, fontSize, medium, null, 0L, 0, lineHeight, 16646136)
                val secondaryColor = Palette.textSecondary
                val periodStyle = SpanStyle.copy(style.spanStyle, secondaryColor, null, null, 65534)
                val list: List<TextSegment> = if (product != null) {
                    listOf(
                        TextSegment(StringConcat.appendToString(StringBuilder(), product.price, " "), null, 6),
                        TextSegment(StringConcat.appendToString(StringBuilder("("), product.period, ")"), periodStyle, 4)
                    )
                } else {
                    emptyList()
                }
                RichTexts.RichText(list, null, style, 0, 0, composer, 0, 26)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SimpleRestartLambda(product, changed, 13))
            }
        }

        // Clickable full-width row with the text on the left and a resource icon on the right.
        // Slots: text bits 1-3, iconRes 4-6, clickListener 7-9; bits 10 and 11 are forced on, so
        // the modifier slot reads 3 and is never compared.
        @JvmStatic
        fun r(iconRes: Int, changed: Int, composer: ComposerImpl, modifier: Modifier?, text: String, clickListener: Function0<Unit>) {
            composer.startRestartGroup(1587459354)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(iconRes)) 32 else 16)
            }
            val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(clickListener)) 256 else 128) else dirty) or 0xc00
            val resultModifier: Modifier?
            if ((dirty2 and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val companion = ModifierCompanion
                val centerVertically = Alignments.CenterVertically
                val spaceBetween = Arrangements.SpaceBetween
                val fillWidth = companion.fillMaxWidth(1.0f)
                composer.startReplaceGroup(-648170337)
                // The click wrapper is rebuilt only when clickListener reads changed (256) or
                // nothing has been stored yet.
                val invalid = (dirty2 and 0x380) == 256
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = ClickLambda(clickListener, 3)
                    composer.updateRememberedValue(cached)
                }
                val onClick = cached as Function0<Unit>
                composer.endReplaceGroup()
                val clickable = androidx.compose.foundation.c_2.c(fillWidth, false, null, onClick, 7)
                val padding = 16f
                // Start, top and bottom padding are 16dp and the end padding 8dp, leaving the icon
                // closer to the edge.
                val padded = clickable.padding(start = padding.dp, top = padding.dp, end = 8.dp, bottom = padding.dp)
                val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = NodeUpdaters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, rowPolicy, NodeUpdaters.SetMeasurePolicy)
                RuntimeHelpers.updateNode(composer, localMap, NodeUpdaters.SetResolvedCompositionLocals)
                val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.a_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, materialized, NodeUpdaters.SetModifier)
                val rowScope = RowScopeInstance.INSTANCE
                val white = ColorValues.White
                val fontSize = 16.sp
                val lineHeight = 24.sp
                val semiBold = FontWeight.SemiBold
                Texts.Text(
                    text, rowScope.fillWeight(true), white, fontSize, null, semiBold, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                    (dirty2 and 0xe) or 0x30d80, 6, 130000
                )
                LayoutKit.Spacer(composer, companion.width(12.dp))
                // iconRes's slot moves from bits 4-6 to 1-3, where S reads resId's bits, so an
                // icon the caller reports as unchanged spares S the id comparison.
                ImageKit.Image(S(iconRes, composer, (dirty2 shr 3) and 0xe), "icon", null, null, null, 0.0f, null, composer, 48, 124)
                composer.endNode()
                resultModifier = companion
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RowRestart(text, iconRes, clickListener, resultModifier, changed))
            }
        }

        // Lays out content in a single node measured by DialogMeasurePolicy, with modifier applied
        // to that node. modifier owns bits 1-3 of changed and content bits 4-6.
        @JvmStatic
        fun s(modifier: Modifier, content: ComposableLambda, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-1177876616)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val measurePolicy = DialogMeasurePolicy.INSTANCE
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = NodeUpdaters.Constructor
                // Only content's bits survive this arithmetic: they move from 4-6 to 1-3, to 7-9
                // by the shift, and back to 1-3 for the invoke; e.g. a changed content, 32,
                // arrives as 4. The modifier term and 0x180 fall outside the 0x380 mask.
                val layoutChanged = ((((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(composer, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                RuntimeHelpers.updateNode(composer, localMap, NodeUpdaters.SetResolvedCompositionLocals)
                val setKeyHash = NodeUpdaters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.a_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.updateNode(composer, materialized, NodeUpdaters.SetModifier)
                content.invoke(composer, (layoutChanged shr 6) and 0xe)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LayoutRestart(modifier, content, changed, 2))
            }
        }

        @JvmStatic
        fun t(modifier: Modifier, shape: Shape): Modifier {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun u(modifier: Modifier): Modifier {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        // Orders packed values: a non-zero low half sorts first, otherwise by the float in the high half.
        @JvmStatic
        fun v(first: Long, second: Long): Int {
            // Example: a first low half of 1 against a second of 0 gives -1; with both set, or
            // both clear, high floats 2.0 and 1.5 give 1. A NaN difference has signum NaN, which
            // converts to 0, so such values compare as equal.
            val firstSet = (first and 0xffffffffL).toInt() != 0
            val secondSet = (0xffffffffL and second).toInt() != 0
            if (firstSet != secondSet) {
                return if (firstSet) -1 else 1
            }
            return Math.signum(Float.fromBits((first shr 32).toInt()) - Float.fromBits((second shr 32).toInt())).toInt()
        }

        // Optional BigDecimal stored as a byte array of the unscaled value followed by an int
        // scale. The bytes are read as a big-endian two's-complement BigInteger; e.g. bytes 0x04
        // 0xD2 with scale 2 give 12.34. Size 0 gives null, and the position ends at start plus
        // size.
        @JvmStatic
        fun w(header: Int, parcel: Parcel): BigDecimal? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createByteArray = parcel.createByteArray()
            val readInt = parcel.readInt()
            parcel.setDataPosition(dataPosition + size)
            return BigDecimal(BigInteger(createByteArray), readInt)
        }

        // Optional Bundle; same null-on-zero and skip-to-end pattern as A.
        @JvmStatic
        fun x(header: Int, parcel: Parcel): Bundle? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val readBundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + size)
            return readBundle
        }

        // Optional byte array; createByteArray reads its own length, and the field size still
        // decides where reading ends.
        @JvmStatic
        fun y(header: Int, parcel: Parcel): ByteArray? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createByteArray = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + size)
            return createByteArray
        }

        // Optional int array, read like y but with createIntArray.
        @JvmStatic
        fun z(header: Int, parcel: Parcel): IntArray? {
            val size: Int = e0(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val createIntArray = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + size)
            return createIntArray
        }
    }

}

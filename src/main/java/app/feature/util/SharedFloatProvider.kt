/*
 * Implements several interfaces, mostly with inert behaviour: the sample source reports itself
 * ready and active, never fills a buffer and never skips, and the listener and service hooks do
 * nothing. createOutline builds its shape from density-scaled sizes. floatTable lazily allocates
 * one array that is shared through FloatCache.
 */
package app.feature.util

import android.os.Bundle
import buffers.InputBuffer
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzpz
import corners.CornerRadii
import events.BundleListener
import formats.FormatHolder
import geometry.RoundedRect
import geometry.Sizes
import graphics.OutlineShape
import graphics.PathOps
import graphics.PathOutline
import graphics.Paths
import graphics.ShapeOutline
import json.InstanceFactory
import json.OrderedTreeMap
import services.Service
import streams.SampleSource
import tables.FloatCache
import geometry.units.Density
import geometry.units.LayoutDirection

class SharedFloatProvider(
    val kind: Int,
    ) : FlagSupplier, BundleListener, InstanceFactory, Service, OutlineShape, SampleSource {


  override fun zza(): Any {
      // Kinds 0 to 6 each select one static call, and kind 2 narrows its result with toInt(); all
      // other kinds take the else branch.
      return when(kind) {
        0 -> zzng.zzax()
        1 -> zzng.zzaz()
        2 -> zzng.zzo().toInt()
        3 -> zzpn.zzc()
        4 -> zzpz.zzb()
        5 -> zzpu.zze()
        6 -> zzpu.zzd()

        else -> zzpb.zzb()
      }
  }

  override fun create(): Any {
      // Kind 10 gives an ArrayList, and every other kind gives an OrderedTreeMap constructed with
      // true.
      return when(kind) {
        10 -> ArrayList<Any?>()
        else -> OrderedTreeMap(true)
      }
  }

  override fun read(holder: FormatHolder, buffer: InputBuffer, flags: Int): Int {
      // Nothing is copied into holder or buffer; whatever flags are passed in, every call sets the
      // buffer flags to 4 and returns -4.
      buffer.flags = 4
      return -4
  }

  override fun  checkError() {}

  override fun  skip(positionUs: Long): Int = 0

  override fun  isActive(): Boolean {
         return true;
  }

  override fun isReady(): Boolean = true

  override fun onEvent(bundle: Bundle) {}

  override fun shutdown() {}

  // Rounded rectangle with a triangular notch pointing down from the middle of its bottom edge.
  override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): ShapeOutline {
        val cornerSize = 12f
        val cornerRadius = density.toPx(cornerSize)
        // The notch is 6 dp tall and as wide as the 12 dp corner. Example with a scale of 2 and a
        // 200 by 100 size: the radius is 24, legTop 88, notchSize 24 and notchStart 88, so the
        // triangle runs from (88,88) down to (100,100) and back to (112,88).
        val legTop = Sizes.height(size) - density.toPx(6f)
        val notchSize = density.toPx(cornerSize)
        val notchStart = (Sizes.width(size) - notchSize) / 2f
       val path = Paths.create()
        val corner = CornerRadii.of(cornerRadius, cornerRadius)

        PathOps.addRoundRect(path, RoundedRect(0f, 0f, Sizes.width(size), legTop, corner, corner, corner, corner))

        val androidPath = path.androidPath
        // The rectangle ends at legTop, so the triangle starts on its bottom edge and the notch
        // tip is the lowest point, at the full height.
        androidPath.moveTo(notchStart, legTop)
        path.lineTo(notchSize / 2f + notchStart, Sizes.height(size))
        path.lineTo(notchStart + notchSize, legTop)
        androidPath.close()

        return PathOutline(path)
    }


  companion object {
      @JvmStatic
      fun floatTable(): FloatArray {
          var table = FloatCache.table
          // The first call allocates 91 zeros and stores them; later calls return that same shared
          // array, so a write by one caller is seen by all.
          if (table == null) {
              table = FloatArray(91)
              FloatCache.table = table
          }
          return table
      }
  }
}

/*
 * Keeps a graphics layer's outline and clipping in step with either a rounded rectangle or a path,
 * and releases the child layers it tracks. update stores a new position, size and corner radius,
 * marks the state dirty and calls updateOutline. updateOutline gives the layer an Outline with a
 * packed integer size and decides whether the layer can clip to it. createShape builds the
 * matching shape on first use and keeps it until the next update clears it. drawLayer records the
 * layer and then releases the layers that were tracked before the recording, while release lowers
 * layerCount and lets disposeLayers free everything once that count reaches zero.
 */
package app.ui.graphics

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import callbacks.LayerCallback
import collection.MutableObjectSet
import drawing.DrawContextDefaults
import geometry.Bounds
import geometry.CornerRadii
import geometry.Offsets
import geometry.RoundedBounds
import geometry.Sizes
import render.RenderHelper
import shapes.PathShape
import shapes.PathWrapper
import shapes.RectShape
import shapes.RoundRectShape
import shapes.ShapeOutline
import sizes.IntSizes
import tracking.ChildLayerTracker
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.util.AppHelpers

/** Packed pair of NaN floats, marking a size that was not set. */
private const val UNSPECIFIED_SIZE = 9205357640488583168L

class ShapeOutlineClip(val layer: GraphicsLayer) {
  /**
   * Reused across updates, so an Outline object is only allocated the first time one is needed.
   */
  var outline: Outline? = null
  var cornerRadius = 0f
  /**
   * Built by createShape on first use; update sets it back to null so the next call rebuilds it.
   */
  var cachedShape: ShapeOutline? = null
  var path: PathWrapper? = null
  var previousPath: PathWrapper? = null

  /** Set when the outline cannot clip the content on its own. */
  var clipRequested = false
  var renderHelper: RenderHelper? = null
  /**
   * Lowered by release; disposeLayers does nothing unless this is zero.
   */
  var layerCount = 0
  var clipEnabled = false
  /**
   * Whether the layer should clip to its outline; when set, an outline is built even if the shadow
   * elevation is zero.
   */
  var clipPending = false
  /**
   * Scratch rectangle that receives the path bounds, created once and then reused.
   */
  var bounds: RectF? = null

  var density: Density = DrawContextDefaults.density
  var layoutDirection = LayoutDirection.Ltr
  var drawBlock: Function<Unit> = DefaultDrawBlock
  val invalidateBlock = LayerCallback(this, 7)
  /**
   * Starts true so the first updateOutline call builds an outline; updateOutline always clears it.
   */
  var dirty = true
  var position = 0L
  /**
   * Starts unspecified, so the outline and the shape fall back to IntSizes.toSize(lastSize) until
   * update passes a real size.
   */
  var size = UNSPECIFIED_SIZE
  val pendingLayers = ChildLayerTracker()

  /**
   * The layer starts unclipped; updateOutline turns clipping on only when clipPending is set.
   */
  init {
    layer.setClipToOutline(false)
  }

  var lastPosition = 0L
  var lastSize = 0L
  var lastSizeAlt = UNSPECIFIED_SIZE

  fun updateOutline() {
    if (dirty) {
      val clip = clipPending
      // With no clip wanted and no positive shadow elevation, the layer needs no outline, so its
      // outline is cleared.
      if (!clip && !(layer.getShadowElevation() > 0f)) {
        layer.setClipToOutline(false)
        layer.setOutline(null, 0L)
      } else {
        val path = this.path
        if (path != null) {
          val bounds = this.bounds ?: RectF().also { this.bounds = it }
          val androidPath = path.path
          androidPath.computeBounds(bounds, false)
          val sdk = Build.VERSION.SDK_INT
          val pathOutline: Outline?
          if (sdk <= 28 && !androidPath.isConvex) {
            this.outline?.setEmpty()
            clipRequested = true
            pathOutline = null
          } else {
            pathOutline = this.outline ?: Outline().also { this.outline = it }
            // SDK 30 and above accept any path through the helper; older versions take only convex
            // paths.
            if (sdk >= 30) {
              OutlinePathHelper.setPath(pathOutline, path)
            } else {
              pathOutline.setConvexPath(androidPath)
            }
            clipRequested = !pathOutline.canClip()
          }
          this.path = path
          var outline: Outline? = null
          if (pathOutline != null) {
            pathOutline.setAlpha(layer.getAlpha())
            outline = pathOutline
          }
          // The size comes from the rounded path bounds; when no usable outline exists, null is
          // passed.
          layer.setOutline(outline, IntSizes.pack(Math.round(bounds.width()), Math.round(bounds.height())))
          // If clipping is wanted but the outline cannot clip, outline clipping stays off and the
          // recorded content is discarded.
          if (clipRequested && clipPending) {
            layer.setClipToOutline(false)
            layer.discardContent()
          } else {
            layer.setClipToOutline(clipPending)
          }
        } else {
          layer.setClipToOutline(clipPending)
          val roundRectOutline = this.outline ?: Outline().also { this.outline = it }
          var outlineSize = IntSizes.toSize(lastSize)
          val topLeft = position
          // A size given to update takes precedence over the size derived from lastSize.
          if (size != UNSPECIFIED_SIZE) {
            outlineSize = size
          }
          // Example: position (10.4, 20.6) and size 100x50 give left 10, top 21, right
          // round(110.4) = 110 and bottom round(70.6) = 71.
          val left = Math.round(Offsets.x(topLeft))
          val top = Math.round(Offsets.y(topLeft))
          val x = Offsets.x(topLeft)
          val right = Math.round(Sizes.width(outlineSize) + x)
          val y = Offsets.y(topLeft)
          roundRectOutline.setRoundRect(left, top, right, Math.round(Sizes.height(outlineSize) + y), cornerRadius)
          roundRectOutline.setAlpha(layer.getAlpha())
          val width = Math.round(Sizes.width(outlineSize))
          // width in the high 32 bits, height in the low 32 bits
          layer.setOutline(
            roundRectOutline,
            (Math.round(Sizes.height(outlineSize)).toLong() and 0xffffffffL) or (width.toLong() shl 32)
          )
        }
      }
    }
    // Cleared even when nothing was done, so repeated calls do nothing until update marks the
    // state dirty again.
    dirty = false
  }

  fun disposeLayers() {
    // Disposal runs only when no users remain and clipping is enabled; releasing each tracked
    // layer lowers that layer's own count and can dispose it in turn.
    if (clipEnabled && layerCount == 0) {
      val tracker = pendingLayers
      val trackedLayer = tracker.trackedLayer as ShapeOutlineClip?
      if (trackedLayer != null) {
        trackedLayer.release()
        tracker.trackedLayer = null
      }
      val trackedSet = tracker.trackedLayerSet as MutableObjectSet?
      if (trackedSet != null) {
        releaseAll(trackedSet)
        trackedSet.clear()
      }
      layer.discardContent()
    }
  }

  /**
   * Returns the cached shape, building it from the path or from the position, size and
   * corner radius when there is none.
   */
  fun createShape(): ShapeOutline {
    var shape = cachedShape
    val path = path
    if (shape == null) {
      if (path != null) {
        shape = PathShape(path)
        cachedShape = shape
      } else {
        var shapeSize = IntSizes.toSize(lastSize)
        val topLeft = position
        if (size != UNSPECIFIED_SIZE) {
          shapeSize = size
        }
        val startX = Offsets.x(topLeft)
        val startY = Offsets.y(topLeft)
        val endX = Sizes.width(shapeSize) + startX
        val endY = Sizes.height(shapeSize) + startY
        val radius = cornerRadius
        // A positive radius is used for both x and y on all four corners; zero or a negative
        // radius gives a plain rectangle.
        shape = if (radius > 0f) {
          val cornerSize = AppHelpers.packFloatPair(radius, radius)
          val corner = AppHelpers.packFloatPair(CornerRadii.x(cornerSize), CornerRadii.y(cornerSize))
          RoundRectShape(RoundedBounds(startX, startY, endX, endY, corner, corner, corner, corner))
        } else {
          RectShape(Bounds(startX, startY, endX, endY))
        }
        cachedShape = shape
      }
    }
    return shape
  }

  fun release() {
    // The release call that brings the count to zero is the one that frees the tracked layers.
    layerCount--
    disposeLayers()
  }

  fun drawLayer() {
    val tracker = pendingLayers
    // The current tracked layer and set are moved into the old slots before recording, so the
    // layers tracked last time can be released after it.
    tracker.oldTrackedLayer = tracker.trackedLayer as ShapeOutlineClip?
    val trackedSet = tracker.trackedLayerSet as MutableObjectSet?
    if (trackedSet != null && trackedSet.isNotEmpty()) {
      var oldSet = tracker.oldTrackedLayerSet as MutableObjectSet?
      if (oldSet == null) {
        oldSet = MutableObjectSet()
        tracker.oldTrackedLayerSet = oldSet
      }
      oldSet.addAll(trackedSet)
      trackedSet.clear()
    }
    // The tracker stays flagged only while the record call runs.
    tracker.isTracking = true
    layer.record(density, layoutDirection, this, invalidateBlock)
    tracker.isTracking = false

    (tracker.oldTrackedLayer as ShapeOutlineClip?)?.release()

    // Each layer left in the old set is released once, and the set is then emptied for reuse.
    val previousSet = tracker.oldTrackedLayerSet as MutableObjectSet?
    if (previousSet != null && previousSet.isNotEmpty()) {
      releaseAll(previousSet)
      previousSet.clear()
    }
  }

  fun update(position: Long, size: Long, cornerRadius: Float) {
    // Any change, or a path being present, resets the state; the path is dropped here, so a path
    // outline never survives an update.
    if (
      !Offsets.areEqual(this.position, position) ||
      !Sizes.areEqual(this.size, size) || this.cornerRadius != cornerRadius ||
      path != null
    ) {
      this.cachedShape = null
      this.path = null
      this.dirty = true
      this.clipRequested = false
      this.position = position
      this.size = size
      this.cornerRadius = cornerRadius
      updateOutline()
    }
  }

  /** Releases every layer stored in [set], walking its groups of eight one-byte slot entries. */
  private fun releaseAll(set: MutableObjectSet) {
    val elements = set.elements
    val metadata = set.metadata
    // Example: with three metadata entries lastIndex is 1, so group 0 reads eight slots and group
    // 1 reads seven, and the final entry is never scanned.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var slot = metadata[i]
        // A group whose bytes fail the mask test is skipped whole, without checking its eight
        // slots one by one.
        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
          // count is 8 for every group before lastIndex and 7 for the group at lastIndex.
          val count = 8 - ((i - lastIndex).inv() ushr 31)
          for (j in 0 until count) {
            // A byte below 128 marks an occupied slot, and its element sits at the group index
            // times eight plus the byte position.
            if ((slot and 0xffL) < 128L) {
              (elements[(i shl 3) + j] as ShapeOutlineClip).release()
            }
            slot = slot shr 8
          }
          // Only the shorter last group ends the scan here; for full groups the check against
          // lastIndex ends it.
          if (count != 8) {
            break
          }
        }
        if (i == lastIndex) {
          break
        }
        i++
      }
    }
  }
}

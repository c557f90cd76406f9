/*
 * Places each placeable of each measured item into a PlacementScope, in list order. Case 0 reads
 * per-placeable offsets stored as int pairs and places horizontal items absolutely. The other case
 * uses one position per item, notifies the item's animations before each placement and always
 * places relative. Both cases add visualOffset and mirror coordinates within layoutSize for
 * reversed items.
 */
package app.ui.support

import app.runtime.BooleanState
import app.ui.placement.Placeable
import app.ui.placement.PlacementScope
import app.ui.sticky.MeasuredItem
import geometry.units.IntOffsetKt
import app.util.IntPacking

/** Places the placeables of every measured item; [caseIndex] selects the item kind. */
internal class PlacementLambda(
    private val items: ArrayList<Any>,
    private val measureState: BooleanState,
    private val caseIndex: Int,
) : Function1<PlacementScope, Unit> {
    override fun invoke(placeableScope: PlacementScope) {
        when (caseIndex) {
            0 -> {
                val itemCount = items.size
                for (itemIndex in 0 until itemCount) {
                    val itemInfo = items[itemIndex] as Items
                    // Int.MIN_VALUE marks an item whose layoutSize is unset; require then throws
                    // IllegalArgumentException with this message.
                    require(itemInfo.layoutSize != Int.MIN_VALUE) { "position() should be called first" }
                    val placeableCount = itemInfo.placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = itemInfo.placeables[placeableIndex] as Placeable
                        // offsets holds two ints per placeable, at 2i and 2i+1. After packing, the
                        // first is read back from the high 32 bits and the second from the low 32
                        // bits.
                        val offset = itemInfo.offsets[placeableIndex * 2]
                        val offsetBackwards = itemInfo.offsets[(placeableIndex * 2) + 1]
                        var absoluteOffset = IntPacking.pack(offset, offsetBackwards)
                        if (itemInfo.reversed) {
                            // When reversed, only the main-axis coordinate is mirrored. Vertical
                            // items keep x and turn y into layoutSize - y - height; horizontal
                            // items keep y and turn x into layoutSize - x - width. For example,
                            // layoutSize 100, y 30 and height 20 give y 50.
                            val relativeOffset = if (itemInfo.vertical) {
                                (absoluteOffset shr 32).toInt()
                            } else {
                                itemInfo.layoutSize - (absoluteOffset shr 32).toInt() -
                                        if (itemInfo.vertical) placeable.height else placeable.width
                            }
                            absoluteOffset = IntPacking.pack(
                                relativeOffset,
                                if (itemInfo.vertical) {
                                    itemInfo.layoutSize - (absoluteOffset and 0xFFFFFFFFL).toInt() -
                                            if (itemInfo.vertical) placeable.height else placeable.width
                                } else (absoluteOffset and 0xFFFFFFFFL).toInt()
                            )
                        }
                        val placementOffset = IntOffsetKt.offsetBy(absoluteOffset, itemInfo.visualOffset)
                        if (itemInfo.vertical) {
                            PlacementScope.placeRelative(placeableScope, placeable, placementOffset)
                        } else {
                            PlacementScope.placeAbsolute(placeableScope, placeable, placementOffset)
                        }
                    }
                }
                measureState.value
            }
            else -> {
                val groupCount = items.size
                for (groupIndex in 0 until groupCount) {
                    val groupItem = items[groupIndex] as MeasuredItem
                    require(groupItem.layoutSize != Int.MIN_VALUE) { "position() should be called first" }
                    // This inner groupCount shadows the outer one and counts the item's
                    // placeables.
                    val groupCount = groupItem.placeables.size
                    for (groupItemIndex in 0 until groupCount) {
                        val placeable = groupItem.placeables[groupItemIndex] as Placeable
                        val groupSize = placeable.height
                        val position = groupItem.position
                        val scrollOffset = groupItem.key
                        // onPlaced receives the placeable index and the item's key once per
                        // placeable, before that placeable is placed.
                        groupItem.animations.onPlaced(groupItemIndex, scrollOffset)
                        // Here reversal always mirrors the second coordinate by placeable height:
                        // layoutSize 100, y 10 and height 30 give y 60.
                        val offset = if (groupItem.reversed) {
                            IntPacking.pack(
                                (position shr 32).toInt(),
                                groupItem.layoutSize - (position and 0xFFFFFFFFL).toInt() - placeable.height
                            )
                        } else {
                            position
                        }
                        PlacementScope.placeRelative(placeableScope, placeable, IntOffsetKt.offsetBy(offset, groupItem.visualOffset))
                    }
                }
                measureState.value
            }
        }
    }
}

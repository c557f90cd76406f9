/*
 * Draws two screens and offers two collection helpers from a companion object. showPhotoTips lays
 * out a full-screen column: an optional notice banner, then a scrolling, centered column with an
 * image, a title, a subtitle and a grid of tips, then a primary button. veltenixItem draws a
 * clickable rounded square card with a backdrop image and an overlay, and under it a progress or
 * age label. Both read per-parameter bits from changed and skip all work when every input reads as
 * unchanged. Otherwise they emit their layout nodes and register a restart callback that holds
 * their arguments. The helpers return empty, singleton or unmodifiable copied collections.
 */
package app.ui5

import C0.ContentScaling
import Cc.VeltenixOverlay
import Cc.VeltenixRestartCallback
import E.CornerShapes
import E0.ComposeNodeFactory
import I6.TextUnits
import Ja.ClickCallback
import N0.TextStyleSpec
import P.TextHelper
import S0.FontWeights
import T.ComposeRuntimeHelper
import T.Composer
import T.ComposerCompanion
import Xa.ResourceText
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.ModifierExtensions
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.LocalContext
import b0.ComposableLambdas
import app.dispatch.UiComponents
import bb.AppColors
import com.google.common.util.concurrent.AppHelpers
import com.google.common.util.concurrent.ComposeResources
import app.util.ImageComposables
import app.core.models.ActiveItem
import app.core.models.VeltenixState
import ui.alignment.Alignments
import ui.alignment.ComposedModifiers
import ui.alignment.ModifierBase
import ui.alignment.ModifierRef
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import app.ui.helpers.UiUtils
import kotlin.collections.ComposeInlines
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import m0.BasicShapes
import m0.ColorValues
import app.ui.helpers3.UiHelpers
import veltenix.ui.state.UiVeltenix
import app.choosephotos.RestartCallback
import x.AlignmentLambda
import x.Arrangements
import x.BoxPolicies
import x.ColumnPolicies
import x.ColumnScopeImpl
import x.FlowLayout
import x.InsetModifiers
import x.LayoutComposables
import x.SpacedArrangement
import choosephotos.ChoosePhotosState
import app.navigation7.ClickAdapter
import app.ui.compose3.ListenerAdapter
import app.ui.compose3.PhotoTipsContent

/**
 * Has no members of its own; Size2 stores its width and height as this type, and the companion
 * holds the screen functions.
 */
abstract class VeltenixUi {

    companion object {

        /**
         * Renders the photo tips screen from state and sends both the banner action and the button
         * click to actionListener. Bits 0x6 of changed describe state and bits 0x30 describe
         * actionListener. A zero field means the caller gave no information, so the composer is
         * asked directly.
         */
        @JvmStatic
        fun showPhotoTips(state: ChoosePhotosState, actionListener: (Any?) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-889214263)
            val stateDirty: Int
            // Caller left the state bits empty: ask the composer, recording 4 for changed and 2
            // for unchanged.
            if ((changed and 6) == 0) {
                stateDirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                stateDirty = changed
            }
            // Same rule for the listener in 0x30: 32 means changed, 16 means unchanged.
            val dirty = if ((changed and 0x30) == 0) stateDirty or (if (composer.changed(actionListener)) 32 else 16) else stateDirty
            // 0x13 keeps both "unchanged" bits and the lowest bit. 18 = 2 + 16, so the body is
            // skipped only when state and listener both read as unchanged, bit 1 is clear and the
            // composer allows skipping.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = ModifierBase.instance
                // Outer column fills the whole screen with insets padding and stacks its children
                // from the top-start.
                val rootModifier = LayoutComposables.insetsPadding(SizeKt.FillWholeMaxSize)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, rootModifier)
                val constructor = ComposeNodeFactory.constructor
                // On first insertion a new node is created; on recomposition the node already in
                // the slot is reused. Either way its measure policy, locals, key hash and modifier
                // are then updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy
                ComposeRuntimeHelper.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeNodeFactory.setLocalMap
                ComposeRuntimeHelper.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = ComposeNodeFactory.setKeyHash
                // The key hash is only written when inserting or when the remembered hash differs,
                // so an unchanged hash costs no node update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeInlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeNodeFactory.setModifier
                ComposeRuntimeHelper.updateNode(composer, materialized, setModifier)
                val columnScope = ColumnScopeImpl.instance
                // The banner group is opened and closed whether or not a notice exists, so the
                // group layout stays the same in both cases.
                val notice = state.notice
                composer.startReplaceGroup(-66591065)
                val empty = ComposerCompanion.EMPTY
                if (notice != null) {
                    val noticeModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                    composer.startReplaceGroup(-1379598853)
                    // (dirty and 0x70) == 32 holds only when the listener was flagged as changed;
                    // the adapter is then rebuilt so it never calls a stale listener.
                    val listenerChanged = (dirty and 0x70) == 32
                    var remembered = composer.rememberedValue()
                    // The adapter is also built the first time, when nothing is remembered yet
                    // (EMPTY).
                    if (listenerChanged || remembered === empty) {
                        remembered = ListenerAdapter(1, actionListener)
                        composer.updateRememberedValue(remembered)
                    }
                    val onAction = remembered as Function1<*, *>
                    composer.endGroup(false)
                    UiComponents.noticeBanner(noticeModifier, null, onAction, notice, composer, 4102, 2)
                }
                composer.endGroup(false)
                // Everything up to the endGroup(true) after the flow row sits in a vertically
                // scrolling column that is padded for system bars and centered. The button further
                // down stays outside the scroll.
                val contentModifier = UiUtils.verticalScroll(
                    SizeKt.fillMaxWidth(InsetModifiers.barsPadding(modifier), 1.0f),
                    UiUtils.rememberScrollState(composer)
                )
                val centerArrangement = Arrangements.center
                val centerHorizontally = Alignments.centerHorizontally
                val contentPolicy = ColumnPolicies.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 54)
                val contentKeyHash = composer.compoundKeyHash
                val contentLocalMap = composer.currentLocalMap()
                val contentMaterialized = ComposedModifiers.materialize(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntimeHelper.updateNode(composer, contentPolicy, setMeasurePolicy)
                ComposeRuntimeHelper.updateNode(composer, contentLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    ComposeInlines.updateKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                ComposeRuntimeHelper.updateNode(composer, contentMaterialized, setModifier)
                // Illustration is scaled to fit its bounds.
                ImageComposables.image(
                    ComposeResources.painterResource(2131231025, composer, 0), "photo tips", null, null,
                    ContentScaling.fit, 0.0f, null, composer, 24624, 108
                )
                // The gap above the title is 24 on compact screens and 32 otherwise.
                LayoutComposables.spacer(
                    composer,
                    SizeKt.height(modifier, if (UiComponents.isCompactScreen(composer)) 24f else 32f)
                )
                // The title is a format string filled with the minimum and maximum photo counts
                // from state, in that order.
                val title = AppHelpers.stringResource(2131820660, arrayOf<Any?>(state.minPhotos, state.maxPhotos), composer)
                val titleWeight = FontWeights.semiBold
                val titleSize = TextUnits.sp(32)
                val titleLineHeight = TextUnits.sp(38)
                val titleColor = AppColors.titleText
                val titleStyle = TextStyleSpec(titleColor, titleSize, titleWeight, null, 0L, 3, titleLineHeight, 16613368)
                // 24 is also reused as the height of the spacers after the tip grid and after the
                // button.
                val horizontalPadding = 24f
                TextHelper.text(
                    title,
                    SizeKt.fillMaxWidth(ModifierExtensions.paddingSymmetric(modifier, horizontalPadding, 0.0f, 2), 1.0f),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                )
                val spacing = 8f
                val subtitle = ComposeInlines.spacerThenString(modifier, spacing, composer, 2131820659, composer)
                val bodyWeight = FontWeights.regular
                val bodySize = TextUnits.sp(16)
                val bodyLineHeight = TextUnits.sp(19)
                val bodyColor = AppColors.bodyText
                val bodyStyle = TextStyleSpec(bodyColor, bodySize, bodyWeight, null, 0L, 3, bodyLineHeight, 16613368)
                // Subtitle and button get 44 on each side, so they are narrower than the title
                // with its 24.
                val bodyPadding = 44f
                TextHelper.text(
                    subtitle,
                    SizeKt.fillMaxWidth(ModifierExtensions.paddingSymmetric(modifier, bodyPadding, 0.0f, 2), 1.0f),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65532
                )
                LayoutComposables.spacer(composer, SizeKt.height(modifier, horizontalPadding))
                val rowSpacing = spacing
                // The tip items are spaced 8 apart both along a row and between rows, and the same
                // 8 is used in the grid's padding.
                val horizontalArrangement = SpacedArrangement(rowSpacing, true, AlignmentLambda(2, 1))
                val verticalArrangement = SpacedArrangement(rowSpacing, false, AlignmentLambda(2, 2))
                val gridModifier = ModifierExtensions.paddingEdges(
                    SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, rowSpacing, 7
                )
                val tipsContent = PhotoTipsContent.tips
                FlowLayout.flowRow(gridModifier, horizontalArrangement, verticalArrangement, 2, 0, null, tipsContent, composer, 1576374)
                // Closes the scrolling content column, so the button that follows is placed in the
                // outer column.
                composer.endGroup(true)
                val buttonText = ResourceText(2131820658)
                composer.startReplaceGroup(-66477575)
                // Same rebuild rule as the banner adapter: rebuilt when the listener bits read as
                // changed or when nothing is remembered yet.
                val buttonListenerChanged = (dirty and 0x70) == 32
                var rememberedClick = composer.rememberedValue()
                if (buttonListenerChanged || rememberedClick === empty) {
                    rememberedClick = ClickAdapter(1, actionListener)
                    composer.updateRememberedValue(rememberedClick)
                }
                val onButtonClick = rememberedClick as Function0<*>
                composer.endGroup(false)
                // The button is centered horizontally in the outer column and padded 44 on each
                // side.
                UiUtils.primaryButton(
                    buttonText,
                    onButtonClick,
                    columnScope.align(
                        SizeKt.fillMaxWidth(ModifierExtensions.paddingSymmetric(modifier, bodyPadding, 0.0f, 2), 1.0f),
                        centerHorizontally
                    ),
                    null, null, null, false, null, null, composer, 0, 504
                )
                LayoutComposables.spacer(composer, SizeKt.height(modifier, horizontalPadding))
                // Closes the outer full-screen column.
                composer.endGroup(true)
            }
            // When a scope is returned, it gets a callback holding the same state, listener and
            // changed bits, so this function can run again on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartCallback(state, actionListener, changed, 1)
            }
        }

        /**
         * Same bit layout as above: 0x6 uiVeltenix, 0x30 selected, 0x180 onClick, 0xc00 modifier.
         */
        @JvmStatic
        fun veltenixItem(
            uiVeltenix: UiVeltenix,
            selected: Boolean,
            onClick: (Any?) -> Unit,
            modifier: ModifierRef,
            composer: Composer,
            changed: Int
        ) {
            // Layout: a card column with a clickable square card holding a backdrop and an
            // overlay, then an 8-high spacer and a text label.
            composer.startRestartGroup(-369390327)
            var stateDirty: Int
            if ((changed and 6) == 0) {
                stateDirty = (if (composer.changed(uiVeltenix)) 4 else 2) or changed
            } else {
                stateDirty = changed
            }
            // selected is compared by value: 32 means changed, 16 means unchanged.
            if ((changed and 0x30) == 0) {
                stateDirty = stateDirty or (if (composer.changedFlag(selected)) 32 else 16)
            }
            // onClick records 256 for changed and 128 for unchanged in 0x180. 0xc00 is always ORed
            // in, so the modifier argument never reads as changed and never stops a skip.
            val dirty = (if ((changed and 0x180) == 0) stateDirty or (if (composer.changed(onClick)) 256 else 128) else stateDirty) or 0xc00
            val usedModifier: ModifierRef
            // 0x493 masks bits 1, 2, 16, 128 and 1024. Because of the forced 0xc00, the check
            // equals 1170 = 2 + 16 + 128 + 1024 exactly when uiVeltenix, selected and onClick all
            // read as unchanged and bit 1 is clear. Only then, and only if the composer allows it,
            // is the body skipped.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val baseModifier = ModifierBase.instance
                // The context is read from the composition locals and used for the string lookups
                // of the age label below.
                val context = composer.consume(LocalContext) as Context
                val veltenix = uiVeltenix.veltenix
                val centerHorizontally = Alignments.centerHorizontally
                // Card column stacks its children from the top and centers them horizontally.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, baseModifier)
                val constructor = ComposeNodeFactory.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy
                ComposeRuntimeHelper.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeNodeFactory.setLocalMap
                ComposeRuntimeHelper.updateNode(composer, localMap, setLocalMap)
                val setKeyHash = ComposeNodeFactory.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeInlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeNodeFactory.setModifier
                ComposeRuntimeHelper.updateNode(composer, materialized, setModifier)
                // A square card (aspect ratio 1) is clipped to rounded corners of 32, then filled
                // with the card background color.
                val cardModifier = BackgroundKt.background(
                    ComposeResources.clip(ModifierExtensions.aspectRatio(baseModifier, 1.0f, false), CornerShapes.rounded(32)),
                    AppColors.cardBackground,
                    BasicShapes.rectangle
                )
                composer.startReplaceGroup(-1004155167)
                // The callback captures veltenix, so it is rebuilt when onClick changed (256 in
                // 0x380) or veltenix itself changed.
                val clickChanged = ((dirty and 0x380) == 256) or composer.changed(veltenix)
                var remembered = composer.rememberedValue()
                if (clickChanged || remembered === ComposerCompanion.EMPTY) {
                    remembered = ClickCallback(9, onClick, veltenix)
                    composer.updateRememberedValue(remembered)
                }
                val onCardClick = remembered as Function0<*>
                composer.endGroup(false)
                // The whole card is clickable and runs the remembered callback.
                val clickableModifier = ClickableKt.clickable(cardModifier, false, null, onCardClick, 7)
                // The inner box aligns its children top-start and holds the backdrop image and the
                // overlay.
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentLocalMap()
                val boxMaterialized = ComposedModifiers.materialize(composer, clickableModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntimeHelper.updateNode(composer, boxPolicy, setMeasurePolicy)
                ComposeRuntimeHelper.updateNode(composer, boxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeInlines.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeRuntimeHelper.updateNode(composer, boxMaterialized, setModifier)
                // The backdrop is loaded from the parsed image URI and drawn at full size, with
                // black at 72% alpha as its scrim color.
                val uri = Uri.parse(veltenix.imageUri)
                val scrimColor = ColorValues.withAlpha(0.72f, ColorValues.black)
                val fillElement: FillElement = SizeKt.FillWholeMaxSize
                UiHelpers.backdropImage(uri, 61.0f, scrimColor, fillElement, composer, 3504)
                // The overlay fills the card inside a padding of 12 on every side and is drawn
                // from veltenix and selected.
                LayoutComposables.box(
                    ModifierExtensions.paddingAll(fillElement, 12f), null, false,
                    ComposableLambdas.composableLambda(-1978577829, VeltenixOverlay(2, veltenix, selected), composer),
                    composer, 3078, 6
                )
                // Closes the card box, so the spacer and label that follow belong to the card
                // column.
                composer.endGroup(true)
                LayoutComposables.spacer(composer, SizeKt.height(baseModifier, 8f))
                // The label shows progress while processing; otherwise it shows how long ago the
                // item was created.
                composer.startReplaceGroup(-1004088672)
                val label: String
                if (veltenix.status == VeltenixState.PROCESSING) {
                    val items = veltenix.items
                    // Position of the item currently being processed, or -1 when there is none
                    val activeIndex = items.indexOfFirst { it is ActiveItem }
                    // Example: items [done, active, pending] give activeIndex 1, shown as 2 of 3.
                    // With no ActiveItem the label shows 0 of the size.
                    label = AppHelpers.stringResource(2131821015, arrayOf<Any?>(activeIndex + 1, items.size), composer)
                } else {
                    val createdAt = veltenix.createdAt.millis
                    // Time since creation. Each of days, hours and minutes is truncated to a whole
                    // value of its own unit.
                    val elapsed = (System.currentTimeMillis() - createdAt).toDuration(DurationUnit.MILLISECONDS)
                    val days = elapsed.inWholeDays
                    val hours = elapsed.inWholeHours
                    val minutes = elapsed.inWholeMinutes
                    // Under one hour shows minutes: at 45 minutes, hours is 0 and the minutes
                    // string gets 45.
                    if (hours == 0L) {
                        label = context.getString(2131820718, minutes)
                    } else if (days == 0L) {
                        label = context.getString(2131820717, hours)
                    } else if (days == 1L) {
                        label = context.getString(2131820719)
                    } else if (days < 365L) {
                        label = SimpleDateFormat("MMM dd", Locale.getDefault()).format(createdAt)
                    } else {
                        label = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(createdAt)
                    }
                }
                composer.endGroup(false)
                val labelWeight = FontWeights.regular
                val labelColor = AppColors.bodyText
                val labelSize = TextUnits.sp(16)
                val labelLineHeight = TextUnits.sp(24)
                // The label is drawn without a modifier, in the body color at size 16 with a line
                // height of 24.
                TextHelper.text(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec(labelColor, labelSize, labelWeight, null, 0L, 3, labelLineHeight, 16613368),
                    composer, 0, 0, 65534
                )
                // Closes the card column.
                composer.endGroup(true)
                usedModifier = baseModifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = VeltenixRestartCallback(uiVeltenix, selected, onClick, usedModifier, changed, 2)
            }
        }

        /**
         * Returns a result by size: 0 gives emptyList, 1 gives a singleton of the first element,
         * more gives an unmodifiable view over a new ArrayList copy. For two or more elements,
         * later changes to the source do not show through.
         */
        @JvmStatic
        fun toImmutableList(list: List<Any?>): List<Any?> {
            val size = list.size
            return if (size != 0) {
                if (size != 1) Collections.unmodifiableList(ArrayList(list)) else Collections.singletonList(list.first())
            } else {
                emptyList()
            }
        }

        /**
         * Same size rule as toImmutableList. The copy for two or more entries is a LinkedHashMap,
         * which keeps the iteration order of the source map.
         */
        @JvmStatic
        fun toImmutableMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
            val size = map.size
            val result: Map<Any?, Any?>
            if (size != 0) {
                if (size != 1) {
                    result = Collections.unmodifiableMap(LinkedHashMap(map))
                } else {
                    val entry = map.entries.first()
                    result = Collections.singletonMap(entry.key, entry.value)
                }
            } else {
                result = emptyMap()
            }
            return result
        }
    }
}

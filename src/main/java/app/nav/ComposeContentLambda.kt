/*
 * Draws several small pieces of Compose UI through one three-argument function object: a
 * profile-creation progress readout, a column of avatars with gradient shading, snackbar and
 * button labels, a download progress row, a loading-or-content screen body, and save, export and
 * veltenix buttons. The caller passes a layout scope or a UiState first, the UiComposer second,
 * and a Number carrying change bits third. Each branch reads those bits and either skips to the
 * end of its group or emits UI. Callbacks given to child composables are kept in the composer's
 * remembered slots and are rebuilt only when the captured object changes. Each startReplaceGroup
 * or startReusableNode is closed by a matching end call before the branch returns or throws.
 */
package app.nav

import actions.ActionCallback
import actions.ActionsHandler
import actions.ValueCallback
import anim.AssetSpec
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import animation.AnimationData
import app.feature.util.FilterPredicate
import app.ui.render.TextStyleSpec
import ui.update.UpdateDownloading
import app.util.AppHelpers
import avatars.AvatarKit
import boxes.BoxComposables
import boxes.ConstraintsScope
import boxes.RowContentScope
import boxes.SpacerComposables
import buttons.ProgressLambda
import fonts.FontFamilies
import fonts.FontSlant
import fonts.FontWeights
import geometry.SizePacking
import graphics.ColorConversions
import graphics.PackedColor
import graphics.TintFilter
import graphics.TintFilterFactory
import helpers.ComposeUtils
import material.ContentColors
import material.ProgressIndicators
import material.SnackbarItem
import material.TextHelper
import node.NodeSetters
import profile.state.CreateProfileState
import progress.ProgressViews
import veltenix.ui.state.VeltenixButtonState
import veltenix.input.ImageUrlMapper
import runtime.Composers
import runtime.UiComposer
import runtime.Updaters
import screen.WindowSizes
import screens.ScreenComposables
import state.ContentState
import state.LoadingState
import state.UiState
import status.ExportButtonState
import status.SaveButtonState
import strings.TextResource
import theme.AppColors
import ui.alignment.Alignments
import ui.alignment.BoxLayoutHelper
import ui.alignment.EmptyModifier
import kotlin.math.roundToInt

/**
 * Runs one of nine composable bodies, chosen by targetFunctionId; any id above 7 runs the veltenix
 * button body. captured holds the single value that body needs, and each branch casts it to its
 * own type, so a captured value of the wrong type fails with ClassCastException.
 */
class ComposeContentLambda(
    @JvmField val captured: Any?,
    @JvmField val targetFunctionId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is a ConstraintsScope, a RowContentScope or a UiState, depending on the branch, and p2
     * must be the UiComposer. A p1 of the wrong type throws ClassCastException before anything is
     * emitted. Branches 2, 3, 6, 7 and the default cast p1 only as a type check and never read it.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (targetFunctionId) {
            0 -> {
                val scope = p1 as ConstraintsScope
                val composer = p2 as UiComposer
                // When bits 2 and 4 are both clear, the scope's change state is unknown, so the
                // composer is asked and 4 (changed) or 2 (unchanged) is added. Skipping needs the
                // value masked with 0x13 to equal 18. For example, p3 = 16 with an unchanged scope
                // gives 18 and skips if canSkip is true. A changed scope gives 20, which masks to
                // 16, so the body runs again.
                val paramOrFlags = (p3 as Number).toInt()
                // Skip when the scope is unchanged and the composer allows skipping
                if (((if ((paramOrFlags and 6) == 0) paramOrFlags or (if (composer.changed(scope)) 4 else 2) else paramOrFlags) and 0x13) == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Compact windows get 8 instead of 17 for this circularProgress argument. The
                    // gap argument stays 0.
                    val progressSize: Float = if (WindowSizes.isCompactWindow(composer)) 8f else 17f
                    val progressColor = AppColors.progressColor
                    val gapSize = 0f
                    val trackColor = AppColors.progressTrackColor
                    // This size is 45 percent of the smaller constraint. A 400 by 300 area gives
                    // 300 × 0.45 = 135.
                    val progressModifier = androidx.compose.foundation.layout.c_2.j(EmptyModifier.instance, Math.min(scope.maxWidth(), scope.maxHeight()) * 0.45f)
                    composer.startReplaceGroup(-2100106611)
                    val arg1 = this.captured as CreateProfileState
                    val changed = composer.changedInstance(arg1)
                    // A new TaskCallback is stored only when the CreateProfileState instance
                    // differs from the previous composition, or when the slot still holds
                    // Composers.empty. Otherwise the indicator receives the same callback object
                    // on every recomposition.
                    var cancelCallback = composer.rememberedValue()
                    if (changed || cancelCallback === Composers.empty) {
                        cancelCallback = TaskCallback(arg1, 1)
                        composer.updateRememberedValue(cancelCallback)
                    }
                    // Closes the replace group that holds only the remembered callback slot,
                    // before the indicator emits its own content.
                    composer.end(false)
                    ProgressIndicators.circularProgress(cancelCallback as Function0<*>, progressModifier, progressColor, progressSize, trackColor, 1, gapSize, composer, 1572864, 0)
                    // The fraction is scaled to a whole percentage before formatting. For example,
                    // 0.456 becomes 45.6 and rounds to 46, and 0.125 gives 12.5, which rounds up
                    // to 13. A NaN progress makes roundToInt throw IllegalArgumentException.
                    val text: String = com.google.common.util.concurrent.r_2.a0(2131820700, arrayOf<Any>((arg1.createProfileProgress * 100).roundToInt()), composer)
                    val textColor: Long = PackedColor.labelColor
                    val fontWeight = FontWeights.titleWeight
                    // The percentage is drawn at 40 sp on compact windows and 84 sp otherwise, in
                    // the label colour and title weight.
                    val fontSize: Long = ComposeUtils.sp(if (WindowSizes.isCompactWindow(composer)) 40 else 84)
                    TextHelper.showText(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(textColor, fontSize, fontWeight, null, 0L, 3, 0L, 16744440), composer, 0, 0, 65534)
                }
            }
            1 -> {
                val scope = p1 as ConstraintsScope
                val composer = p2 as UiComposer
                var paramOrFlags_1: Int = (p3 as Number).toInt()
                // Fills in the scope change bits the same way as branch 0. The result is kept in
                // the variable because its low bits are passed on to every avatar call below.
                if ((paramOrFlags_1 and 6) == 0) paramOrFlags_1 = paramOrFlags_1 or (if (composer.changed(scope)) 4 else 2)
                if ((paramOrFlags_1 and 19) == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val topLeftAvatarPx: Long = AvatarKit.packSize(scope.maxWidth(), scope.maxWidth())
                    val containerSize: Float = scope.maxHeight()
                    // Every position comes from the constraints. With maxWidth 100 and maxHeight
                    // 600, the first avatar is 100 square and sits at 600/2 − 100/2 = 250. The two
                    // smaller size tiers are 83 and 66, which are 0.83 and 0.66 of the width.
                    val centerColumnY: Float = containerSize / 2 - scope.maxWidth() / 2
                    val rightAvatarPx: Long = AvatarKit.packSize(scope.maxWidth() * 0.83f, scope.maxWidth() * 0.83f)
                    // Rows above the centre subtract the next avatar's packed height plus an 8
                    // gap, and rows below add the height of the one above plus 8. With heights
                    // 100, 83 and 66, the upper rows land at 250 − 83 − 8 = 159 and 159 − 66 − 8 =
                    // 85. The lower rows land at 100 + 250 + 8 = 358 and 83 + 358 + 8 = 449.
                    val leftAvatarSecondaryY: Float = centerColumnY - SizePacking.height(rightAvatarPx) - 8
                    val rightAvatarSecondaryY: Float = SizePacking.height(topLeftAvatarPx) + centerColumnY + 8
                    val avatarRadius: Float = scope.maxWidth()
                    val leftAvatarPx: Long = AvatarKit.packSize(avatarRadius * 0.66f, avatarRadius * 0.66f)
                    val rightAvatarTertiaryY: Float = leftAvatarSecondaryY - SizePacking.height(leftAvatarPx) - 8
                    val leftAvatarTertiaryY: Float = SizePacking.height(rightAvatarPx) + rightAvatarSecondaryY + 8
                    // The list is read at indices 0, 1, 2, size−1 and size−2. Fewer than three
                    // entries throws IndexOutOfBoundsException. With exactly three entries, the
                    // last two calls reuse indices 2 and 1, so avatars repeat. Five or more
                    // entries give five distinct images. Null entries are allowed, but a non-Uri
                    // entry throws ClassCastException.
                    val avatars = this.captured as List<*>
                    val topLeftAvatar = avatars.get(0) as Uri?
                    val safeScopeFlag: Int = (paramOrFlags_1 and 14) or 24576
                    AvatarKit.UserAvatar(scope, topLeftAvatar, topLeftAvatarPx, centerColumnY, 0.0f, composer, safeScopeFlag)
                    // The fifth argument grows with the tier: 0 for the centre avatar, 0.32 for
                    // both 83-sized avatars and 0.4 for both 66-sized avatars.
                    AvatarKit.UserAvatar(scope, avatars.get(1) as Uri?, rightAvatarPx, rightAvatarSecondaryY, 0.32f, composer, safeScopeFlag)
                    AvatarKit.UserAvatar(scope, avatars.get(2) as Uri?, leftAvatarPx, leftAvatarTertiaryY, 0.4f, composer, safeScopeFlag)
                    AvatarKit.UserAvatar(scope, avatars.get(avatars.size - 1) as Uri?, rightAvatarPx, leftAvatarSecondaryY, 0.32f, composer, safeScopeFlag)
                    AvatarKit.UserAvatar(scope, avatars.get(avatars.size - 2) as Uri?, leftAvatarPx, rightAvatarTertiaryY, 0.4f, composer, safeScopeFlag)
                    val decorativeBaseModifier = EmptyModifier.instance
                    val decorativeSize: Float = 0.35f
                    // Two decorative boxes are emitted after the five avatars. Each box uses 0.35
                    // as a size argument and a two-stop gradient between shadeColor and
                    // clearColor.
                    val topShade = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(decorativeBaseModifier, 1.0f), decorativeSize)
                    val shadeColor: Long = PackedColor.shadeColor
                    val clearColor: Long = PackedColor.clearColor
                    BoxComposables.box(androidx.compose.foundation.a_2.a(topShade, FilterPredicate.gradient(listOf(PackedColor(shadeColor), PackedColor(clearColor)))), composer, 6)
                    // The second box also takes 0.65 of maxHeight as an argument, for example 390
                    // when the height is 600. Its gradient runs from clear to shade, the reverse
                    // of the first box.
                    val decorativeRightInset = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(decorativeBaseModifier, 1.0f), decorativeSize), scope.maxHeight() * 0.65f, 0f)
                    BoxComposables.box(androidx.compose.foundation.a_2.a(decorativeRightInset, FilterPredicate.gradient(listOf(PackedColor(clearColor), PackedColor(shadeColor)))), composer, 0)
                }
            }
            2 -> {
                p1 as RowContentScope
                val composer = p2 as UiComposer
                val paramOrFlags_3: Int = (p3 as Number).toInt()
                // In the RowContentScope branches, the skip decision comes from p3 alone. The body
                // is skipped only when p3 masked with 17 is exactly 16 and canSkip is true. So p3
                // = 16 may skip, while p3 = 0 or 17 always composes.
                if ((paramOrFlags_3 and 17) != 16 || !composer.canSkip()) {
                    // A missing action label becomes an empty string, so showText always receives
                    // non-null text. The label is drawn at 16 sp in the button weight and default
                    // family.
                    val arg_1: String? = (this.captured as SnackbarItem).visuals.actionLabel
                    TextHelper.showText(arg_1 ?: "", null, PackedColor.labelColor, ComposeUtils.sp(16), FontSlant(0), FontWeights.buttonWeight, FontFamilies.defaultFamily, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130946)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                p1 as RowContentScope
                val composer = p2 as UiComposer
                val paramOrFlags_2: Int = (p3 as Number).toInt()
                if ((paramOrFlags_2 and 17) != 16 || !composer.canSkip()) {
                    // The text comes from resolving the captured TextResource with the composer.
                    // Its colour is the current ContentColors.local value, so it follows the
                    // content colour of the enclosing container, at 16 sp with a 24 sp line
                    // height.
                    val arg_1_1: String = (this.captured as TextResource).resolve(composer)
                    val textColorScheme: Long = (composer.consume(ContentColors.local) as PackedColor).value
                    val textWeight = FontWeights.buttonWeight
                    val textSizeSpec: Long = ComposeUtils.sp(16)
                    val textLineHeight: Long = ComposeUtils.sp(24)
                    TextHelper.showText(arg_1_1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(textColorScheme, textSizeSpec, textWeight, null, 0L, 0, textLineHeight, 16646136), composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as UiComposer
                var paramOrFlags_4: Int = (p3 as Number).toInt()
                if ((paramOrFlags_4 and 6) == 0) paramOrFlags_4 = paramOrFlags_4 or (if (composer.changed(scope)) 4 else 2)
                if ((paramOrFlags_4 and 19) == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The row holds a progress label that takes the free width, followed by a box
                    // that holds a circular indicator.
                    val downloading = this.captured as UpdateDownloading
                    val progressSpec = downloading.progressLabel
                    val sharedIndicatorBase = EmptyModifier.instance
                    // scope.weighted(true) gives the label the remaining row width, and 16 is
                    // passed as the first spacing value.
                    val downloadModifier = androidx.compose.foundation.layout.a_2.n(scope.weighted(true), 16f, 0.0f, 0.0f, 0.0f, 14)
                    ProgressViews.ProgressText(progressSpec, downloadModifier, composer, 0)
                    val sharedIndicatorSize = androidx.compose.foundation.layout.c_2.j(sharedIndicatorBase, 28f)
                    val measurePolicy = BoxComposables.measurePolicy(Alignments.topStart, false)
                    val keyHash: Int = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materializedModifier = BoxLayoutHelper.materialize(composer, sharedIndicatorSize)
                    val nodeFactory = NodeSetters.factory
                    // Emit the box node that holds the indicator
                    composer.startReusableNode()
                    // Emits a box node by hand. startReusableNode opens it, and a node is created
                    // from NodeSetters.factory only while inserting; otherwise the existing node
                    // is reused. The measure policy, locals, key hash and modifier are then
                    // applied in that order, before the indicator is emitted as the node's child.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on first insertion, or when the remembered value
                    // differs from the current compoundKeyHash. Unchanged recompositions skip the
                    // write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.a_2.z(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materializedModifier, NodeSetters.setModifier)
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val trackColor: Long = PackedColor.shadeColor
                    // The track is shadeColor at 0.2 alpha, and the stroke argument is 3.
                    val fadedTrackColor: Long = PackedColor.withAlpha(0.2f, trackColor)
                    val strokeWidth = 3f
                    composer.startReplaceGroup(1225353630)
                    // Compared by instance, so a new UpdateDownloading object rebuilds the
                    // callback even when its contents are equal.
                    val changed = composer.changedInstance(downloading)
                    var trackCallback = composer.rememberedValue()
                    if (changed || trackCallback === Composers.empty) {
                        trackCallback = TaskCallback(downloading, 15)
                        composer.updateRememberedValue(trackCallback)
                    }
                    composer.end(false)
                    ProgressIndicators.circularProgress(trackCallback as Function0<*>, fillModifier, trackColor, strokeWidth, fadedTrackColor, 0, 0.0f, composer, 28080, 96)
                    // Closes the box node opened by startReusableNode, so nothing emitted later in
                    // the row ends up inside the box.
                    composer.end(true)
                }
            }
            5 -> {
                val state = p1 as UiState
                val composer = p2 as UiComposer
                val paramOrFlags_5: Int = (p3 as Number).toInt()
                // Bit 8 chooses the comparison: composer.changed when it is clear, changedInstance
                // when it is set. For example, p3 = 8 with the same state instance gives 8 | 2 =
                // 10, which masks to 2, so the body runs. p3 = 16 with an unchanged state gives 18
                // and may skip.
                val stateFlags = if ((paramOrFlags_5 and 6) == 0) {
                    paramOrFlags_5 or (if (if ((paramOrFlags_5 and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2)
                } else {
                    paramOrFlags_5
                }
                if ((stateFlags and 0x13) == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else if (state is LoadingState) {
                    // The loading path opens a replace group, emits a box node that fills the area
                    // with a centred indeterminate progress indicator, and then closes the node
                    // with end(true) and the group with end(false).
                    composer.startReplaceGroup(934662322)
                    val loadingBase = EmptyModifier.instance
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = BoxComposables.measurePolicy(Alignments.topStart, false)
                    val keyHash: Int = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materializedModifier = BoxLayoutHelper.materialize(composer, fillModifier)
                    val nodeFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.a_2.z(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materializedModifier, NodeSetters.setModifier)
                    ProgressIndicators.indeterminateProgress(androidx.compose.foundation.layout.b_2.a.a(loadingBase, Alignments.center), 0L, 0.0f, 0L, 0, composer, 0, 30)
                    composer.end(true)
                    composer.end(false)
                } else {
                    // Any UiState that is neither LoadingState nor ContentState throws
                    // NoWhenBranchMatchedException. An empty group is opened and closed first, so
                    // group starts and ends still pair up.
                    if (state !is ContentState) {
                        composer.startReplaceGroup(-1493870806)
                        composer.end(false)
                        throw NoWhenBranchMatchedException()
                    }
                    // The content path opens an outer group. Each of the five callbacks then gets
                    // its own nested replace group and remembered slot: ActionCallback with 1, 2
                    // and 3, and ValueCallback with 0 and 1. Each slot is rebuilt only when the
                    // ActionsHandler instance changes, and changedInstance is queried separately
                    // in every group because each group owns its slot.
                    composer.startReplaceGroup(934898666)
                    val busy = state.busy
                    composer.startReplaceGroup(-1493848239)
                    val handler = this.captured as ActionsHandler
                    val empty = Composers.empty
                    val changed = composer.changedInstance(handler)
                    var firstAction = composer.rememberedValue()
                    if (changed || firstAction === empty) {
                        firstAction = ActionCallback(handler, 1)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1493844684)
                    val changed1 = composer.changedInstance(handler)
                    var secondAction = composer.rememberedValue()
                    if (changed1 || secondAction === empty) {
                        secondAction = ActionCallback(handler, 2)
                        composer.updateRememberedValue(secondAction)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1493840638)
                    val changed2 = composer.changedInstance(handler)
                    var firstValueAction = composer.rememberedValue()
                    if (changed2 || firstValueAction === empty) {
                        firstValueAction = ValueCallback(handler, 0)
                        composer.updateRememberedValue(firstValueAction)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1493834075)
                    val changed3 = composer.changedInstance(handler)
                    var secondValueAction = composer.rememberedValue()
                    if (changed3 || secondValueAction === empty) {
                        secondValueAction = ValueCallback(handler, 1)
                        composer.updateRememberedValue(secondValueAction)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1493827883)
                    val changed4 = composer.changedInstance(handler)
                    var thirdAction = composer.rememberedValue()
                    if (changed4 || thirdAction === empty) {
                        thirdAction = ActionCallback(handler, 3)
                        composer.updateRememberedValue(thirdAction)
                    }
                    composer.end(false)
                    val showPrimary = state.showPrimary
                    val showSecondary = state.showSecondary
                    // The callbacks reach ContentStateView in a fixed order: the first and second
                    // Function0, the two Function1 value callbacks, then the third Function0.
                    // busy, title, subtitle and the two visibility flags are passed ahead of them.
                    ScreenComposables.ContentStateView(busy, state.title, state.subtitle, showPrimary, showSecondary,
                        firstAction as Function0<*>, secondAction as Function0<*>, firstValueAction as Function1<*, *>,
                        secondValueAction as Function1<*, *>, thirdAction as Function0<*>, composer, 0)
                    // Closes the outer content group that was opened before the callbacks were
                    // remembered.
                    composer.end(false)
                }
            }
            6 -> {
                p1 as RowContentScope
                val composer = p2 as UiComposer
                val paramOrFlags_6: Int = (p3 as Number).toInt()
                if ((paramOrFlags_6 and 17) != 16 || !composer.canSkip()) {
                    val inProgress = SaveButtonState.IN_PROGRESS
                    val saveIconModifier = EmptyModifier.instance
                    val saveState = this.captured as SaveButtonState
                    // The captured SaveButtonState is compared to IN_PROGRESS by identity. In
                    // progress, the button shows an 18-sized spinner with stroke 2 followed by a 7
                    // spacer. Otherwise it shows a tinted save icon followed by a 4 spacer. Each
                    // path runs in its own replace group.
                    if (saveState === inProgress) {
                        composer.startReplaceGroup(1839217700)
                        val saveSpinnerColor: Long = AppColors.buttonSpinnerColor
                        val saveSpinnerTrack: Long = PackedColor.clearColor
                        ProgressIndicators.indeterminateProgress(androidx.compose.foundation.layout.c_2.j(saveIconModifier, 18f), saveSpinnerColor, 2f, saveSpinnerTrack, 1, composer, 3462, 0)
                        SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c_2.n(saveIconModifier, 7f))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1839547478)
                        val saveIconVector = com.google.common.util.concurrent.q_2.S(2131230976, composer, 0)
                        val saveIconTint: Long = (composer.consume(ContentColors.local) as PackedColor).value
                        // On API 29 and newer, the platform filter comes from
                        // TintFilterFactory.shared. Older versions build a PorterDuffColorFilter
                        // from the ARGB form of the tint and blend mode 5, converted through
                        // ColorConversions. The TintFilter also keeps the packed tint and the
                        // mode.
                        AppHelpers.drawImage(saveIconVector, "save icon", null, null, null, 0.0f,
                            TintFilter(saveIconTint, 5,
                                if (Build.VERSION.SDK_INT >= 29) TintFilterFactory.shared.create(saveIconTint, 5)
                                else PorterDuffColorFilter(ColorConversions.toArgb(saveIconTint), ColorConversions.toPorterDuffMode(5))), composer, 48, 60)
                        SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c_2.n(saveIconModifier, 4f))
                        composer.end(false)
                    }
                    // The label string id is chosen by the same identity test as the icon, so the
                    // text and the icon always agree. The label uses the local content colour at
                    // 16 sp with a 24 sp line height.
                    val saveLabel: String = com.google.common.util.concurrent.r_2.Z(if (saveState === inProgress) 2131821021 else 2131821020, composer)
                    val saveTextColor: Long = (composer.consume(ContentColors.local) as PackedColor).value
                    val saveTextWeight = FontWeights.buttonWeight
                    val saveTextStyleSpec: Long = ComposeUtils.sp(16)
                    val saveTextLineHeight: Long = ComposeUtils.sp(24)
                    TextHelper.showText(saveLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(saveTextColor, saveTextStyleSpec, saveTextWeight, null, 0L, 0, saveTextLineHeight, 16646136), composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                p1 as RowContentScope
                val composer = p2 as UiComposer
                val paramOrFlags_9: Int = (p3 as Number).toInt()
                if ((paramOrFlags_9 and 17) != 16 || !composer.canSkip()) {
                    val inProgress = ExportButtonState.IN_PROGRESS
                    val exportIconModifier = EmptyModifier.instance
                    val exportState = this.captured as ExportButtonState
                    // Follows the same layout as the save button but for ExportButtonState, with
                    // its own group keys, icon, content description and strings. In progress, it
                    // shows the 18-sized spinner and 7 spacer; otherwise the icon and a 4 spacer.
                    if (exportState === inProgress) {
                        composer.startReplaceGroup(-1609559364)
                        val exportSpinnerColor: Long = AppColors.buttonSpinnerColor
                        val exportSpinnerTrack: Long = PackedColor.clearColor
                        ProgressIndicators.indeterminateProgress(androidx.compose.foundation.layout.c_2.j(exportIconModifier, 18f), exportSpinnerColor, 2f, exportSpinnerTrack, 1, composer, 3462, 0)
                        SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c_2.n(exportIconModifier, 7f))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1609229741)
                        val exportIconVector = com.google.common.util.concurrent.q_2.S(2131230975, composer, 0)
                        val exportIconTint: Long = (composer.consume(ContentColors.local) as PackedColor).value
                        AppHelpers.drawImage(exportIconVector, "export icon", null, null, null, 0.0f,
                            TintFilter(exportIconTint, 5,
                                if (Build.VERSION.SDK_INT >= 29) TintFilterFactory.shared.create(exportIconTint, 5)
                                else PorterDuffColorFilter(ColorConversions.toArgb(exportIconTint), ColorConversions.toPorterDuffMode(5))), composer, 48, 60)
                        SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c_2.n(exportIconModifier, 4f))
                        composer.end(false)
                    }
                    // The export label id depends on the identity test against
                    // ExportButtonState.IN_PROGRESS.
                    val exportLabel: String = com.google.common.util.concurrent.r_2.Z(if (exportState === inProgress) 2131820994 else 2131821014, composer)
                    val exportTextColor: Long = (composer.consume(ContentColors.local) as PackedColor).value
                    val exportTextWeight = FontWeights.buttonWeight
                    val exportTextStyleSpec: Long = ComposeUtils.sp(16)
                    val exportTextLineHeight: Long = ComposeUtils.sp(24)
                    TextHelper.showText(exportLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(exportTextColor, exportTextStyleSpec, exportTextWeight, null, 0L, 0, exportTextLineHeight, 16646136), composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                p1 as RowContentScope
                val composer = p2 as UiComposer
                val paramOrFlags_8: Int = (p3 as Number).toInt()
                if ((paramOrFlags_8 and 17) != 16 || !composer.canSkip()) {
                    // Dispatches on the enum ordinal. Ordinal 0 draws an animated background with
                    // a plus icon, and ordinal 1 draws the sandtime animation. Any other ordinal
                    // closes an empty group and throws NoWhenBranchMatchedException.
                    val ordinal = (this.captured as VeltenixButtonState).ordinal
                    val empty = Composers.empty
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            composer.startReplaceGroup(-922673641)
                            composer.end(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(1461921528)
                        // The loaded composition's value is cast to a nullable AnimationData. A
                        // null value is passed as is to ImageUrlMapper.animate and to
                        // AnimationView.
                        val breezeComposition = ComposeUtils.rememberComposition(AssetSpec("animations/sandtime.json"), composer)
                        val breezeSpec = ImageUrlMapper.animate(breezeComposition.value as AnimationData?, composer)
                        val breezeData = breezeComposition.value as AnimationData?
                        composer.startReplaceGroup(-922659478)
                        // This slot is keyed with composer.changed on the animation spec rather
                        // than changedInstance, so ProgressLambda is rebuilt whenever the spec
                        // counts as changed. The lambda's second argument is 0 here and 1 in the
                        // ordinal 0 path.
                        val changed = composer.changed(breezeSpec)
                        var breezeBrush = composer.rememberedValue()
                        if (changed || breezeBrush === empty) {
                            breezeBrush = ProgressLambda(breezeSpec, 0)
                            composer.updateRememberedValue(breezeBrush)
                        }
                        composer.end(false)
                        ScreenComposables.AnimationView(breezeData, breezeBrush as Function0<*>, androidx.compose.foundation.layout.c_2.c, false, false, false,
                            false, 0, false, null, null, false, false, null, 0, false, composer, 384, 0)
                        composer.end(false)
                    } else {
                        // Ordinal 0 emits a box node with the same node sequence as the download
                        // row: create or reuse the node, then set the measure policy, locals, key
                        // hash and modifier. The gradient animation is emitted inside it first,
                        // then the plus icon.
                        composer.startReplaceGroup(1462501972)
                        val fillBase = EmptyModifier.instance
                        val fillModifier = androidx.compose.foundation.layout.c_2.c
                        val fillSizeModifier = BoxComposables.measurePolicy(Alignments.topStart, false)
                        val keyHash: Int = composer.compoundKeyHash
                        val locals = composer.currentLocals()
                        val fillMatchSizeModifier = BoxLayoutHelper.materialize(composer, fillModifier)
                        val nodeFactory = NodeSetters.factory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updaters.set(composer, fillSizeModifier, NodeSetters.setMeasurePolicy)
                        Updaters.set(composer, locals, NodeSetters.setLocals)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            kotlin.collections.a_2.z(keyHash, composer, keyHash, setKeyHash)
                        }
                        Updaters.set(composer, fillMatchSizeModifier, NodeSetters.setModifier)
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        val fillLottieState = ComposeUtils.rememberComposition(AssetSpec("animations/gradient_button_background.json"), composer)
                        val fillLottieProgress = ImageUrlMapper.animate(fillLottieState.value as AnimationData?, composer)
                        val fillLottieData = fillLottieState.value as AnimationData?
                        composer.startReplaceGroup(-1210915927)
                        val changed = composer.changed(fillLottieProgress)
                        var fillLottieKeyResult = composer.rememberedValue()
                        if (changed || fillLottieKeyResult === empty) {
                            fillLottieKeyResult = ProgressLambda(fillLottieProgress, 1)
                            composer.updateRememberedValue(fillLottieKeyResult)
                        }
                        composer.end(false)
                        ScreenComposables.AnimationView(fillLottieData, fillLottieKeyResult as Function0<*>, fillModifier, false, false, false, false, 0, false, null, null, false, false,
                            null, 0, false, composer, 384, 0)
                        // The plus icon is emitted after the background animation in the same box
                        // and placed with Alignments.center.
                        AppHelpers.drawImage(com.google.common.util.concurrent.q_2.S(2131230969, composer, 0), "plus icon",
                            boxScope.a(fillBase, Alignments.center), null, null, 0.0f, null, composer, 48, 120)
                        // end(true) closes the box node and end(false) closes the ordinal 0
                        // replace group. Both are needed to match the two opens above.
                        composer.end(true)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

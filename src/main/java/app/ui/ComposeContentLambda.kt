/*
 * Builds several pieces of Compose UI from one class that implements a three-argument function and
 * picks its body by an integer kind given at construction. Each invoke receives a scope or padding
 * value, the Composer and a changed-bits integer. It then either skips or emits layout nodes and
 * calls other composable functions, passing them the constructor's state and callback after
 * casting both to the types that kind expects. Event lambdas handed to children are cached in the
 * composer's slots and rebuilt only when the values they capture change. So every
 * startReplaceGroup must be matched by endReplaceGroup, and every startReusableNode by endNode, in
 * the same order on every pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import B.Z_2
import androidx.compose.ui.text.TextStyle as J_2
import P.m2_2
import androidx.compose.runtime.MutableState as b0_2
import androidx.compose.runtime.MutableFloatState as f0_2
import T3.v_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.onboarding.ObjectCallback
import app.ui.helpers.C_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.Color as u_2
import androidx.compose.foundation.layout.PaddingValues as k0_2
import androidx.compose.foundation.layout.RowScope as u0_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope as w_2
import x.x_2
import androidx.compose.foundation.layout.ColumnScope as z_2

/**
 * kind selects one of the when branches on every call. Values 0 through 6 have their own branch,
 * and every other value, negative ones included, falls to the final column branch. state and
 * callback are untyped and are cast inside the chosen branch, so a value of the wrong type for
 * that kind fails with ClassCastException during composition rather than at construction.
 */
class ComposeContentLambda(val kind: Int, val state: Any?, val callback: Any?) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Each branch reads p1 as the scope its caller supplies, p2 as the Composer and p3 as the
        // changed bit field; the kinds differ only in which scope type p1 must be.
        when (kind) {
            0 -> {
                val padding = p1 as k0_2
                val composer = p2 as androidx.compose.runtime.Composer
                // p3 arrives boxed, so it is read through Number. Example for the skip test below:
                // changed = 16 gives 16 and 0x11 = 16, so the body is skipped if the composer is
                // skipping; changed = 17 gives 17 and changed = 0 gives 0, so the body runs.
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    // The vertical scroll state comes from C_2.Q called with this composer, so it
                    // is obtained at this call site and follows its slot across recompositions.
                    val scrollModifier = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(C_2.Q(composer))
                    val horizontalPadding = 16f
                    // Insets are 16 dp at the start and end, 56 dp at the top and 0 dp at the
                    // bottom; horizontalPadding is reused later as the height of the gap above the
                    // save control.
                    val paddedModifier = scrollModifier.padding(horizontalPadding.dp, 56f.dp, horizontalPadding.dp, 0f.dp)
                    // The value from x_2.a, built from a top arrangement and start alignment, is
                    // stored on the node below together with the composition local map and the
                    // modifier from f0.a_2.d. compoundKeyHash and currentCompositionLocalMap are
                    // read before the node starts, so they describe this position.
                    val columnMeasurePolicy = x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = f0.a_2.d(composer, paddedModifier)
                    val nodeFactory = E0.k_2.b
                    // Emit the column layout node
                    composer.startReusableNode()
                    // While inserting, the composer has no node in this slot yet, so createNode
                    // builds one from the factory; on recomposition useNode reuses the existing
                    // node and only the values passed to T.d_2.I below are applied to it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    T.d_2.I(composer, columnMeasurePolicy, E0.k_2.f)
                    T.d_2.I(composer, localMap, E0.k_2.e)
                    val setCompositeKeyHash = E0.k_2.g
                    // The composite key hash is written to the node only on first insertion or
                    // when the remembered hash differs, so the setter does not rerun on every
                    // recomposition; composer.apply queues the block to run against the current
                    // node with that hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash as Any?.(Int) -> Unit)
                    }
                    T.d_2.I(composer, materializedModifier, E0.k_2.d)
                    // state must be a Jb.f_2 for this kind; its b property supplies the header key
                    // and is also the value whose runtime type picks one of the four branches
                    // below.
                    val profile = state as Jb.f_2
                    // The header passes the key of profile.b to m2_2.b with DarkGray, 14 sp and
                    // weight W600; the trailing integers are bit masks for that call and must
                    // match its parameter order.
                    m2_2.b(profile.b.key, null, u_2.DarkGray, 14.sp, null, FontWeight.W600, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 200064, 0, 131026)
                    val spacing = 8f
                    x.f_2.b(composer, modifier.height(spacing.dp))
                    val sealedClassState = profile.b
                    // l5.a_2.m receives Int.MAX_VALUE, 390 and the result of t() on the same state
                    // object, between two x.f_2.b calls with 8 dp height modifiers.
                    l5.a_2.m(Int.MAX_VALUE, 390, composer, sealedClassState.t())
                    x.f_2.b(composer, modifier.height(spacing.dp))
                    val empty = androidx.compose.runtime.Composer.Empty
                    // callback must be a one-argument function here. Every lambda built in the
                    // branches below captures it, and it is the only value those lambdas are
                    // cached against.
                    val viewModel = callback as (Any?) -> Unit
                    // Each branch opens an outer replace group with its own key, so the slots of
                    // one variant are never read as another's. Hb.a_2 needs only a change lambda,
                    // while the other three variants also get a reset lambda from g_2.
                    if (sealedClassState is Hb.a_2) {
                        composer.startReplaceGroup(-1553848346)
                        composer.startReplaceGroup(226974699)
                        // The lambda read from G() is reused. A new one is built and stored with
                        // a0 only when viewModel changed or the slot still holds the empty marker
                        // androidx.compose.runtime.Composer.Empty. The same pattern recurs for every stored callback below.
                        val callbackChanged = composer.changed(viewModel)
                        var onChange = composer.rememberedValue()
                        if (callbackChanged || onChange == empty) {
                            onChange = app.onboarding.h_2(10, viewModel)
                            composer.updateRememberedValue(onChange)
                        }
                        val onChangeCallback = onChange as (Any?) -> Unit
                        composer.endReplaceGroup()
                        // l5.a_2.f receives the Hb.a_2 state and the cached lambda; the outer
                        // group closes only after this call so its slots stay with this variant.
                        l5.a_2.f(sealedClassState, onChangeCallback, composer, 0)
                        composer.endReplaceGroup()
                    } else if (sealedClassState is Hb.k_2) {
                        // For Hb.k_2 the change and reset lambdas sit in two sibling inner groups
                        // with separate keys, so each has its own slot and either can be rebuilt
                        // without disturbing the other.
                        composer.startReplaceGroup(-1553569749)
                        composer.startReplaceGroup(226983595)
                        val callbackChanged = composer.changed(viewModel)
                        var onChange = composer.rememberedValue()
                        if (callbackChanged || onChange == empty) {
                            onChange = app.onboarding.h_2(11, viewModel)
                            composer.updateRememberedValue(onChange)
                        }
                        val onChangeCallback = onChange as (Any?) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(226986694)
                        val resetChanged = composer.changed(viewModel)
                        var onReset = composer.rememberedValue()
                        if (resetChanged || onReset == empty) {
                            onReset = app.onboarding.g_2(15, viewModel)
                            composer.updateRememberedValue(onReset)
                        }
                        val onResetCallback = onReset as () -> Unit
                        composer.endReplaceGroup()
                        l5.a_2.l(sealedClassState, onChangeCallback, onResetCallback, composer, 0)
                        composer.endReplaceGroup()
                    } else if (sealedClassState is Hb.h_2) {
                        // Hb.h_2 follows the same two-lambda layout with first arguments 12 and 16
                        // and hands both to l5.a_2.j.
                        composer.startReplaceGroup(-1553201655)
                        composer.startReplaceGroup(226995531)
                        val callbackChanged = composer.changed(viewModel)
                        var onChange = composer.rememberedValue()
                        if (callbackChanged || onChange == empty) {
                            onChange = app.onboarding.h_2(12, viewModel)
                            composer.updateRememberedValue(onChange)
                        }
                        val onChangeCallback = onChange as (Any?) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(226998630)
                        val resetChanged = composer.changed(viewModel)
                        var onReset = composer.rememberedValue()
                        if (resetChanged || onReset == empty) {
                            onReset = app.onboarding.g_2(16, viewModel)
                            composer.updateRememberedValue(onReset)
                        }
                        val onResetCallback = onReset as () -> Unit
                        composer.endReplaceGroup()
                        l5.a_2.j(sealedClassState, onChangeCallback, onResetCallback, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // Any state that is not one of the four types opens and closes an empty
                        // group with its own key before throwing NoWhenBranchMatchedException, so
                        // the group stack stays balanced up to the throw.
                        if (sealedClassState !is Hb.m_2) {
                            composer.startReplaceGroup(226969669)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        // Hb.m_2 mirrors the two preceding branches with first arguments 13 and 17
                        // and hands both lambdas to l5.a_2.u.
                        composer.startReplaceGroup(-1552831639)
                        composer.startReplaceGroup(227007467)
                        val callbackChanged = composer.changed(viewModel)
                        var onChange = composer.rememberedValue()
                        if (callbackChanged || onChange == empty) {
                            onChange = app.onboarding.h_2(13, viewModel)
                            composer.updateRememberedValue(onChange)
                        }
                        val onChangeCallback = onChange as (Any?) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(227010566)
                        val resetChanged = composer.changed(viewModel)
                        var onReset = composer.rememberedValue()
                        if (resetChanged || onReset == empty) {
                            onReset = app.onboarding.g_2(17, viewModel)
                            composer.updateRememberedValue(onReset)
                        }
                        val onResetCallback = onReset as () -> Unit
                        composer.endReplaceGroup()
                        l5.a_2.u(sealedClassState, onChangeCallback, onResetCallback, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // A 16 dp gap separates the variant content from the save control, which sits
                    // outside every variant group and is therefore emitted for all four types.
                    x.f_2.b(composer, modifier.height(horizontalPadding.dp))
                    val fullWidth = modifier.fillMaxWidth(1f)
                    // The "Save" text goes through Xa.e_2 and is passed to C_2.a with the cached
                    // save lambda and a full-width modifier.
                    val saveLabel = Xa.e_2("Save")
                    composer.startReplaceGroup(227020646)
                    val saveChanged = composer.changed(viewModel)
                    var onSave = composer.rememberedValue()
                    if (saveChanged || onSave == empty) {
                        onSave = app.onboarding.g_2(18, viewModel)
                        composer.updateRememberedValue(onSave)
                    }
                    val onSaveCallback = onSave as () -> Unit
                    composer.endReplaceGroup()
                    C_2.a(saveLabel, onSaveCallback, fullWidth, null, null, null, false, null, null, composer, 384, 504)
                    // Closes the column node opened by startReusableNode; without it the
                    // composer's node stack would stay unbalanced and later emissions would land
                    // inside this column.
                    composer.endNode()
                }
            }
            // Same scrolling column and 16/56/16/0 dp insets as kind 0, but the content is a field
            // over a list, both built from one Lb.j_2 state.
            1 -> {
                val padding = p1 as k0_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val scrollModifier = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(C_2.Q(composer))
                    val horizontalPadding = 16f
                    val paddedModifier = scrollModifier.padding(horizontalPadding.dp, 56f.dp, horizontalPadding.dp, 0f.dp)
                    val columnMeasurePolicy = x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = f0.a_2.d(composer, paddedModifier)
                    val nodeFactory = E0.k_2.b
                    // Emit the column layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    T.d_2.I(composer, columnMeasurePolicy, E0.k_2.f)
                    T.d_2.I(composer, localMap, E0.k_2.e)
                    val setCompositeKeyHash = E0.k_2.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash as Any?.(Int) -> Unit)
                    }
                    T.d_2.I(composer, materializedModifier, E0.k_2.d)
                    // The field fills the width at 52 dp high on a LightGray background whose
                    // rounded corners reuse the 16 dp value as their radius.
                    val fieldModifier = modifier.fillMaxWidth(
                            1f).height(52f.dp).background(u_2.LightGray, RoundedCornerShape(horizontalPadding.dp))
                    val textFieldItem = state as Lb.j_2
                    // text is the b property of the state. I6.b_2.s gets it with the cached change
                    // lambda, which is keyed only on viewModel, so new text alone does not rebuild
                    // that lambda.
                    val text = textFieldItem.b
                    composer.startReplaceGroup(127662871)
                    val viewModel = callback as (Any?) -> Unit
                    val callbackChanged = composer.changed(viewModel)
                    var onTextChange = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (callbackChanged || onTextChange == empty) {
                        onTextChange = app.onboarding.h_2(15, viewModel)
                        composer.updateRememberedValue(onTextChange)
                    }
                    val onTextChangeCallback = onTextChange as (Any?) -> Unit
                    composer.endReplaceGroup()
                    I6.b_2.s(text, onTextChangeCallback, fieldModifier, composer, 0)
                    val spacing = 8f
                    x.f_2.b(composer, modifier.height(spacing.dp))
                    // z_2.q is applied to a full-width modifier, and spacedBy(8 dp) sets the gap
                    // between the children produced by the content lambda passed to u9.k_2.b.
                    val listModifier = z_2.q(modifier.fillMaxWidth(1f))
                    val arrangement = Arrangement.spacedBy(spacing.dp)
                    composer.startReplaceGroup(127673906)
                    // Non-short-circuit or: composer.changed(textFieldItem) and composer.changed(viewModel)
                    // both always run. listContent captures both values, so it is rebuilt when
                    // either one changes.
                    val itemsChanged = composer.changed(textFieldItem) or composer.changed(viewModel)
                    var listContent = composer.rememberedValue()
                    if (itemsChanged || listContent == empty) {
                        // p_2 with kind 2 captures both the item and the callback; it is the
                        // content lambda given to u9.k_2.b below.
                        listContent = p_2(2, textFieldItem, viewModel)
                        composer.updateRememberedValue(listContent)
                    }
                    val listContentCallback = listContent as (Any?) -> Unit
                    composer.endReplaceGroup()
                    u9.k_2.b(listModifier, null, null, false, arrangement, null, null, false, listContentCallback, composer, 24576)
                    composer.endNode()
                }
            }
            // Kind 2 uses the same column and insets and places three Nb.h_2 calls, each preceded
            // by a 24 dp gap, passing the callback to each directly without caching it.
            2 -> {
                val padding = p1 as k0_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val scrollModifier = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(C_2.Q(composer))
                    val horizontalPadding = 16f
                    val paddedModifier = scrollModifier.padding(horizontalPadding.dp, 56f.dp, horizontalPadding.dp, 0f.dp)
                    val columnMeasurePolicy = x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = f0.a_2.d(composer, paddedModifier)
                    val nodeFactory = E0.k_2.b
                    // Emit the column layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    T.d_2.I(composer, columnMeasurePolicy, E0.k_2.f)
                    T.d_2.I(composer, localMap, E0.k_2.e)
                    val setCompositeKeyHash = E0.k_2.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash as Any?.(Int) -> Unit)
                    }
                    T.d_2.I(composer, materializedModifier, E0.k_2.d)
                    val spacing = 24f
                    x.f_2.b(composer, modifier.height(spacing.dp))
                    val appearance = state as Ob.q_2
                    val appearanceSettings = appearance.a
                    val viewModel = callback as (Any?) -> Unit
                    // l receives appearance.a, k receives only the callback, and i receives
                    // appearance.b; their call order is their top-to-bottom order in the column.
                    Nb.h_2.l(appearanceSettings, viewModel, composer, 0)
                    x.f_2.b(composer, modifier.height(spacing.dp))
                    Nb.h_2.k(viewModel, composer, 0)
                    x.f_2.b(composer, modifier.height(spacing.dp))
                    Nb.h_2.i(appearance.b, viewModel, composer, 0)
                    composer.endNode()
                }
            }
            // Kind 3 fills a row with an optional icon and a 4 dp gap, followed by a text label.
            3 -> {
                val rowScope = p1 as u0_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon sits inside a replace group so the following slots stay aligned
                    // whether or not state is null; when state is null the group is opened and
                    // closed empty.
                    composer.startReplaceGroup(-966826130)
                    val icon = state as Int?
                    if (icon != null) {
                        // The Int state is passed to q_2.S, and its result is passed to d6.e_2.g
                        // with the content description "icon".
                        d6.e_2.g(com.google.common.util.concurrent.q_2.S(icon, composer, 0), "icon", null, null, null, 0f,
                                null, composer, 48, 124)
                        x.f_2.b(composer, androidx.compose.ui.Modifier.width(4f.dp))
                    }
                    composer.endReplaceGroup()
                    // callback must be an Xa.f_2 here; the result of its q(composer) is the label
                    // text.
                    val label = (callback as Xa.f_2).q(composer)
                    // The style is rebuilt on each pass from the current LocalContentColor, so the
                    // label follows the content color set by the enclosing composable, with weight
                    // W400, 16 sp size and 24 sp line height.
                    val contentColor = composer.consume(LocalContentColor)
                    val fontWeight = FontWeight.W400
                    val fontSize = 16.sp
                    val lineHeight = 24.sp
                    m2_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            J_2(color = contentColor, fontSize = fontSize, fontWeight = fontWeight, lineHeight = lineHeight), composer, 0, 0, 65534)
                }
            }
            // Kind 4 runs in a BoxWithConstraints scope. It reads a step and page from a Vb.k_2
            // state and starts three keyed effects. It then fills the box through b_2.a with
            // pagerState and overlays a bottom-centered column.
            4 -> {
                val box = p1 as w_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Mark the scope as changed or unchanged when the caller did not report it
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(box)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val context = composer.consume(LocalContext) as Context
                    composer.startReplaceGroup(1236343483)
                    var topMargin = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // topMargin has no key, so w0.c_2.V runs once per slot with Ub.j_2.a and the
                    // context from LocalContext, and the stored number is reused on every later
                    // recomposition.
                    if (topMargin == empty) {
                        topMargin = w0.c_2.V(Ub.j_2.a, context)
                        composer.updateRememberedValue(topMargin)
                    }
                    val topMarginFloat = (topMargin as Number).toFloat()
                    composer.endReplaceGroup()
                    val viewModel = state as Vb.k_2
                    val steps = viewModel.a
                    val stepIndex = viewModel.b
                    // steps[viewModel.b] must exist and be a Vb.m_2, and pageIndex below must be
                    // valid in its d list; an out-of-range index throws during composition.
                    val onboardingStep = steps[stepIndex] as Vb.m_2
                    composer.startReplaceGroup(1236349002)
                    val stateChanged = composer.changed(viewModel)
                    var pageCount = composer.rememberedValue()
                    if (stateChanged || pageCount == empty) {
                        // ObjectCallback built with 11 over the state is the page count provider;
                        // it is rebuilt whenever the state object changes, so Z_2.b reads the
                        // current state through it.
                        pageCount = ObjectCallback(viewModel, 11)
                        composer.updateRememberedValue(pageCount)
                    }
                    val pageCountProvider = pageCount as () -> Int
                    composer.endReplaceGroup()
                    // Z_2.b gets 0 and the provider; its result is the pagerState used by the
                    // scroll effect and by b_2.a.
                    val pagerState = Z_2.b(0, pageCountProvider, composer, 6)
                    val maxWidth = box.maxWidth.value
                    composer.startReplaceGroup(1236352602)
                    var offset = composer.rememberedValue()
                    // offset and flag are created once, starting at 0f and false, and live as long
                    // as this slot. The transition effect, the flag effect and the page content
                    // lambda all receive the same state objects.
                    if (offset == empty) {
                        offset = mutableFloatStateOf(0f)
                        composer.updateRememberedValue(offset)
                    }
                    val offsetState = offset as f0_2
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1236355064)
                    var flag = composer.rememberedValue()
                    if (flag == empty) {
                        flag = mutableStateOf(false)
                        composer.updateRememberedValue(flag)
                    }
                    val flagState = flag as b0_2<Boolean>
                    composer.endReplaceGroup()
                    val pages = onboardingStep.d
                    val pageIndex = viewModel.c
                    // pageFlag is the a property of the current page; it is both the key of the
                    // third effect and the value captured by its block.
                    val pageFlag = (pages[pageIndex] as Vb.n_2).a
                    composer.startReplaceGroup(1236360480)
                    val scrollChanged = composer.changed(pagerState) or composer.changed(viewModel)
                    var scrollEffect = composer.rememberedValue()
                    if (scrollChanged || scrollEffect == empty) {
                        // Ub.d_2 captures pagerState and the state and is rebuilt when either
                        // changes; it is handed to T.J_2.d with stepIndex as the key.
                        scrollEffect = Ub.d_2(pagerState, viewModel, null)
                        composer.updateRememberedValue(scrollEffect)
                    }
                    val scrollEffectBlock = scrollEffect as suspend CoroutineScope.() -> Unit
                    composer.endReplaceGroup()
                    T.J_2.d(composer, stepIndex, scrollEffectBlock)
                    val pageTransition = viewModel.e
                    composer.startReplaceGroup(1236366197)
                    // This uses non-short-circuit or, so both composer.changed(viewModel) and
                    // composer.changed(maxWidth) run every time. With || the second check would be
                    // skipped whenever the first returned true.
                    val widthChanged = composer.changed(viewModel) or composer.changed(maxWidth)
                    val onEvent = callback as (Any?) -> Unit
                    // transitionChanged combines the checks on the state, maxWidth and onEvent;
                    // topMarginFloat is captured too, but it comes from the keyless slot above and
                    // stays fixed for this slot.
                    val transitionChanged = widthChanged or composer.changed(onEvent)
                    var transitionEffect = composer.rememberedValue()
                    if (transitionChanged || transitionEffect == empty) {
                        transitionEffect = Ub.f_2(viewModel, maxWidth, topMarginFloat, onEvent, offsetState, null)
                        composer.updateRememberedValue(transitionEffect)
                    }
                    val transitionEffectBlock = transitionEffect as suspend CoroutineScope.() -> Unit
                    composer.endReplaceGroup()
                    // The three T.J_2.d calls use stepIndex, viewModel.e and pageFlag as keys.
                    // They run in this fixed order on every pass, so their slots line up between
                    // recompositions.
                    T.J_2.d(composer, pageTransition, transitionEffectBlock)
                    composer.startReplaceGroup(1236391357)
                    val flagChanged = composer.changed(pageFlag)
                    var flagEffect = composer.rememberedValue()
                    if (flagChanged || flagEffect == empty) {
                        flagEffect = Ub.g_2(pageFlag, flagState, null)
                        composer.updateRememberedValue(flagEffect)
                    }
                    val flagEffectBlock = flagEffect as suspend CoroutineScope.() -> Unit
                    composer.endReplaceGroup()
                    T.J_2.d(composer, pageFlag, flagEffectBlock)
                    val modifier = androidx.compose.ui.Modifier
                    // b_2.a fills the whole box using pagerState; its content comes from b0.s_2.b
                    // with 1273077741 and Ub.h_2, which captures the state, maxWidth, onEvent and
                    // both shared states.
                    android.support.v4.media.session.b_2.a(pagerState, androidx.compose.ui.Modifier.fillMaxSize(), null, null, 0, 0f, null, null, false, false,
                            null, null, null, b0.s_2.b(1273077741, Ub.h_2(viewModel, maxWidth, onEvent, flagState, offsetState), composer), composer,
                            100663344, 3072, 7932)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val fullWidth = modifier.fillMaxWidth(1f)
                    val alignment = Alignment.BottomCenter
                    // The column is aligned BottomCenter within the box and emitted after b_2.a,
                    // so it is drawn over the pager content. navigationBarsPadding keeps it clear
                    // of the navigation bar, then 44 dp side insets and a 30 dp bottom inset
                    // apply.
                    val alignedModifier = with(box) { fullWidth.align(alignment) }.navigationBarsPadding()
                    val horizontalPadding = 44f
                    val bottomPadding = 30f
                    val paddedModifier = alignedModifier.padding(horizontalPadding.dp, 0f.dp, horizontalPadding.dp, bottomPadding.dp)
                    // Children of this column are centered horizontally, unlike the start-aligned
                    // columns of kinds 0 to 2.
                    val columnMeasurePolicy = x_2.a(Arrangement.Top, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = f0.a_2.d(composer, paddedModifier)
                    val nodeFactory = E0.k_2.b
                    // Emit the column layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    T.d_2.I(composer, columnMeasurePolicy, E0.k_2.f)
                    T.d_2.I(composer, localMap, E0.k_2.e)
                    val setCompositeKeyHash = E0.k_2.g
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash as Any?.(Int) -> Unit)
                    }
                    T.d_2.I(composer, materializedModifier, E0.k_2.d)
                    // pageItem reads the same page as pageFlag but its c property; the change
                    // lambda from d_2 with 17 is rebuilt only when pageItem changes.
                    val pageItem = (onboardingStep.d[pageIndex] as Vb.n_2).c
                    val itemModifier = modifier.fillMaxWidth(1f)
                    composer.startReplaceGroup(966046723)
                    val itemChanged = composer.changed(pageItem)
                    var onItemChange = composer.rememberedValue()
                    if (itemChanged || onItemChange == empty) {
                        onItemChange = app.onboarding.d_2(pageItem, 17)
                        composer.updateRememberedValue(onItemChange)
                    }
                    val onItemChangeCallback = onItemChange as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // v_2.a receives the item, a full-width modifier, the cached lambda and
                    // content from b0.s_2.b built on Ub.i(0, onEvent).
                    v_2.a(pageItem, itemModifier, onItemChangeCallback, null, null, b0.s_2.b(-666997734, Ub.i(0, onEvent), composer), composer, 196656, 24)
                    x.f_2.b(composer, modifier.height(bottomPadding.dp))
                    // After a 30 dp gap, r_2.f gets the number of steps and the current step
                    // index; for 4 steps at index 1 it receives 4 and 1.
                    com.google.common.util.concurrent.r_2.f(viewModel.a.size, stepIndex, null, composer, 0)
                    composer.endNode()
                }
            }
            // Kind 5 fills a row from an ib.a_2. Its b property gets the remaining width through
            // weight(1f, true) plus 16 dp start padding. Its c property is passed with the
            // no-argument callback, which is not cached here.
            5 -> {
                val rowScope = p1 as u0_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Mark the scope as changed or unchanged when the caller did not report it
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val notification = state as ib.a_2
                    l5.a_2.p(notification.b, with(rowScope) { androidx.compose.ui.Modifier.weight(1f, true) }.padding(16f.dp, 0f.dp, 0f.dp, 0f.dp),
                            composer, 0)
                    val viewModel = callback as () -> Unit
                    l5.a_2.n(notification.c, viewModel, composer, 0)
                }
            }
            // Kind 6 is a lazy list item that shows one 72 dp element chosen by the d property of
            // an oc.m_2 state.
            6 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val commentsSection = (state as oc.m_2).d
                    // oc.n_2 is matched by type, while oc.o_2.a and oc.p_2.a are matched by
                    // equality. Any other value throws NoWhenBranchMatchedException after an
                    // empty, balanced group.
                    val isLoadable = commentsSection is oc.n_2
                    val empty = androidx.compose.runtime.Composer.Empty
                    val modifier = androidx.compose.ui.Modifier
                    val viewModel = callback as (Any?) -> Unit
                    if (isLoadable) {
                        composer.startReplaceGroup(-299097654)
                        composer.startReplaceGroup(-299096098)
                        val callbackChanged = composer.changed(viewModel)
                        var onClick = composer.rememberedValue()
                        if (callbackChanged || onClick == empty) {
                            // Sb.c_2 with 15 or 16 builds the click lambda for the two clickable
                            // cases, each kept in its own inner group keyed on the callback.
                            onClick = Sb.c_2(15, viewModel)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickCallback = onClick as () -> Unit
                        composer.endReplaceGroup()
                        I6.b_2.c(onClickCallback, modifier.size(72f.dp), composer, 48)
                        composer.endReplaceGroup()
                    } else if (commentsSection == oc.o_2.a) {
                        composer.startReplaceGroup(-299089615)
                        composer.startReplaceGroup(-299088059)
                        val callbackChanged = composer.changed(viewModel)
                        var onClick = composer.rememberedValue()
                        if (callbackChanged || onClick == empty) {
                            onClick = Sb.c_2(16, viewModel)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickCallback = onClick as () -> Unit
                        composer.endReplaceGroup()
                        v_2.j(onClickCallback, modifier.size(72f.dp), composer, 48)
                        composer.endReplaceGroup()
                    } else {
                        if (commentsSection != oc.p_2.a) {
                            composer.startReplaceGroup(-299099908)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        // The oc.p_2.a case passes only the 72 dp modifier to a.a_2.h, so it needs
                        // no cached lambda.
                        composer.startReplaceGroup(-299081454)
                        a.a_2.h(modifier.size(72f.dp), composer, 6)
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                // The final branch handles every kind not listed above and emits three q_2.k
                // entries into the enclosing column from an sc.z_2 state.
                val columnScope = p1 as z_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = state as sc.z_2
                    // The first entry's checked value is uiState.m, the second's is uiState.l and
                    // the third's is always true; labels come from r_2.Z with the integer ids
                    // passed to it.
                    val firstChecked = uiState.m
                    val firstLabel = com.google.common.util.concurrent.r_2.Z(2131821011, composer)
                    val itemColor = bb.a_2.n
                    composer.startReplaceGroup(1417706341)
                    val viewModel = callback as (Any?) -> Unit
                    val firstChanged = composer.changed(viewModel)
                    var onFirstClick = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (firstChanged || onFirstClick == empty) {
                        // Each entry gets its own cached lambda from Sb.c_2 with 23, 24 and 25,
                        // all keyed on the same callback. The first two share color bb.a_2.n, and
                        // the third uses bb.a_2.t.
                        onFirstClick = Sb.c_2(23, viewModel)
                        composer.updateRememberedValue(onFirstClick)
                    }
                    val onFirstClickCallback = onFirstClick as () -> Unit
                    composer.endReplaceGroup()
                    com.google.common.util.concurrent.q_2.k(firstChecked, firstLabel, 2131230979, itemColor, onFirstClickCallback, composer, 0)
                    val secondLabel = com.google.common.util.concurrent.r_2.Z(2131821010, composer)
                    composer.startReplaceGroup(1417719303)
                    val secondChanged = composer.changed(viewModel)
                    var onSecondClick = composer.rememberedValue()
                    if (secondChanged || onSecondClick == empty) {
                        onSecondClick = Sb.c_2(24, viewModel)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    val onSecondClickCallback = onSecondClick as () -> Unit
                    composer.endReplaceGroup()
                    com.google.common.util.concurrent.q_2.k(uiState.l, secondLabel, 2131230977, itemColor, onSecondClickCallback, composer, 0)
                    val thirdLabel = com.google.common.util.concurrent.r_2.Z(2131820999, composer)
                    val thirdColor = bb.a_2.t
                    composer.startReplaceGroup(1417731561)
                    val thirdChanged = composer.changed(viewModel)
                    var onThirdClick = composer.rememberedValue()
                    if (thirdChanged || onThirdClick == empty) {
                        onThirdClick = Sb.c_2(25, viewModel)
                        composer.updateRememberedValue(onThirdClick)
                    }
                    val onThirdClickCallback = onThirdClick as () -> Unit
                    composer.endReplaceGroup()
                    // Unlike the first two entries, this call passes 6 rather than 0 as its last
                    // integer argument.
                    com.google.common.util.concurrent.q_2.k(true, thirdLabel, 2131230952, thirdColor, onThirdClickCallback, composer, 6)
                }
            }
        }
    }

}

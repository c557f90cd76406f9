/*
 * Composable lambda that draws an action button whose click handler is a ChoosePhotosEvent built
 * from the captured state and callback. The three kinds differ only in the replace group key and
 * in the variant number handed to ChoosePhotosEvent: kind 1 uses 1, kind 0 uses 0 and any other
 * kind uses 2. Each pass either skips, when the flags allow it, or reads the remembered handler,
 * rebuilds it on change and passes it to actionButton with zero flags.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.helpers2.ComposeHelpers;

public final class ScaffoldContent implements Function2 {
    public final int kind;
    public final MutableState state;
    public final Function1 onAction;

    /**
     * The state passed in is kept as state; argument order is kind, state, callback.
     */
    public ScaffoldContent(int kind, MutableState optionsVisibleState, Function1 onAction) {
        this.kind = kind;
        this.state = optionsVisibleState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer;
        // each kind remembers its own click handler, rebuilt only when state or callback changed
        switch (this.kind) {
            case 1: {
                composer = (Composer)composerObject;
                // Skipping needs the flags' low two bits to equal 2 and a skipping composer: flags
                // 2 skips, while flags 0 or 3 runs the body.
                if((((Number)flagsObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Each branch has its own group key, so a handler remembered for one kind is kept
                // apart from the slots of the other kinds.
                composer.startReplaceGroup(0x73C6FC5B);
                MutableState state = this.state;
                boolean z = composer.changed(state);
                Function1 onAction = this.onAction;
                // The non-short-circuit | makes both changed() calls run on every pass, since each
                // call reads and records a slot; with || a changed state would leave the
                // callback's slot unvisited.
                boolean changed = z | composer.changed(onAction);
                Object remembered = composer.rememberedValue();
                // A slot holding Composer.Companion.getEmpty() means nothing was remembered yet,
                // as on first composition.
                if(changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ChoosePhotosEvent(1, state, onAction);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function = (Function0)remembered;
                composer.endReplaceGroup();
                ComposeHelpers.actionButton(function, composer, 0);
                return Unit.INSTANCE;
            }
            case 0: {
                composer = (Composer)composerObject;
                if((((Number)flagsObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(0x28153C70);
                MutableState state = this.state;
                boolean z1 = composer.changed(state);
                Function1 onAction1 = this.onAction;
                boolean changed = z1 | composer.changed(onAction1);
                Object remembered = composer.rememberedValue();
                if(changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ChoosePhotosEvent(0, state, onAction1);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function = (Function0)remembered;
                composer.endReplaceGroup();
                ComposeHelpers.actionButton(function, composer, 0);
                return Unit.INSTANCE;
            }
            // Kind 2 and every unlisted kind land here and get variant 2.
            default: {
                composer = (Composer)composerObject;
                if((((Number)flagsObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(0x7FEEA950);
                MutableState state = this.state;
                boolean z2 = composer.changed(state);
                Function1 onAction2 = this.onAction;
                boolean changed = z2 | composer.changed(onAction2);
                Object remembered = composer.rememberedValue();
                if(changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ChoosePhotosEvent(2, state, onAction2);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function = (Function0)remembered;
                composer.endReplaceGroup();
                ComposeHelpers.actionButton(function, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Composable lambda in two shapes selected by kind. Both use the captured callback, and both skip
 * when the flags and composer allow it. Kind 0 draws a debug top bar labelled Edit whose click
 * handler wraps the callback. Any other kind draws a debug menu entry that receives the callback
 * directly.
 */
package app.ui;

import app.debug.DebugMenuKt;
import app.debugmenu.ui.DebugTopBar;
import app.nav.LambdaNoArg;
import app.text.TextLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class EditActionContent implements Function2 {
    public final Function1 onAction;
    public final int kind;

    public EditActionContent(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer)composerObject;
                // Skips only when the incoming flags' low two bits equal 2 and the composer is
                // skipping, so flags 2 skips but flags 1 redraws.
                if((((Number)flagsObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextLabel label = new TextLabel("Edit");
                    // The replace group brackets the remembered slot, so the handler's
                    // rememberedValue read and update stay tied to this position across
                    // recompositions.
                    composer.startReplaceGroup(0xEB25FAB5);
                    Function1 onAction = this.onAction;
                    boolean changed = composer.changed(onAction);
                    Object remembered = composer.rememberedValue();
                    // reuse the remembered click handler unless the callback changed
                    if(changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new LambdaNoArg(14, onAction);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0)remembered;
                    composer.endReplaceGroup();
                    DebugTopBar.DebugTopBar(label, onClick, null, null, composer, 0, 12);
                }
                return Unit.INSTANCE;
        }
        composer = (Composer)composerObject;
        if((((Number)flagsObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DebugMenuKt.DebugMenuEntry(this.onAction, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

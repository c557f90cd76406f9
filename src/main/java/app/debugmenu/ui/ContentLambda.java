/*
 * Compose restart lambda that stores the arguments of one composable call and, when invoked with a
 * Composer, calls that composable again with the same target, modifier and bits. The kind field
 * chooses the call: 0 goes to DebugMenuUi.DebugTitle, 1 to DebugMenuKt.DebugLabel, and any other
 * value to InputParamsParser.Content. The second invoke argument is ignored. The flags passed on
 * are rebuilt from the stored bits with the lowest bit set.
 */
package app.debugmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.uistate.TextLabel;
import app.uistate.TextResource;

import app.debug.DebugMenuKt;

import app.params.InputParamsParser;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final int kind;
   public final Object target;
   public final int changed;
   public final Modifier modifier;
   public final int changedAlt;

   /**
    * Fixes kind at 2, so invoke takes the default branch and reads target as a TextResource.
    */
   public ContentLambda(TextResource target, int changed, Modifier modifier, int changedAlt) {
      this.kind = 2;
      this.target = target;
      this.changed = changed;
      this.modifier = modifier;
      this.changedAlt = changedAlt;
   }

   /**
    * General constructor. target must match the cast of its kind (TextLabel for 0, String for 1),
    * or invoke throws ClassCastException.
    */
   public ContentLambda(Object target, Modifier modifier, int changed, int changedAlt, int kind) {
      this.kind = kind;
      this.target = target;
      this.modifier = modifier;
      this.changed = changed;
      this.changedAlt = changedAlt;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      switch (this.kind) {
         case 0: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedAlt | 1);
            DebugMenuUi.DebugTitle((TextLabel)this.target, this.modifier, this.changed, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            // In this branch the two int fields swap roles: changed feeds the flags and changedAlt
            // is passed as the last argument.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DebugMenuKt.DebugLabel((String)this.target, this.modifier, composer, flags, this.changedAlt);
            return Unit.INSTANCE;
         }
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedAlt | 1);
            InputParamsParser.Content((TextResource)this.target, this.changed, this.modifier, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}

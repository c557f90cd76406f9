/*
 * Compose restart lambda for three debug-menu composables, chosen by the constructor that built
 * it: kind 0 calls DebugMenuUi.DebugTopBar again, kind 1 calls ScreenHelpers.TreeNodeList, and
 * kind 2 calls AppHelpersKt.Toolbar. The fields receiver, callback and content hold different
 * types for each kind, so each branch casts them back in its own order. Each branch passes
 * modifier and defaultBits on unchanged and rebuilds the changed flags from changedBits with the
 * lowest bit set. The second invoke argument is not read.
 */
package app.debugmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import config.node.ConfigEntry;

import app.uistate.TextLabel;
import app.uistate.ToolbarState;

import app.dispatch.AppHelpersKt;

import app.ui.compose2.ScreenHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class SectionLambda implements Function2 {
   public final int kind;
   /**
    * Holds a TextLabel for kind 0, a ConfigEntry for kind 1, and the onMenuAction Function1 for
    * kind 2.
    */
   public final Object receiver;
   /**
    * Holds onBack for kinds 0 and 2, and the List of all items for kind 1.
    */
   public final Object callback;
   /**
    * Holds a Function3 for kind 0, the onOpenChild Function1 for kind 1, and the ToolbarState for
    * kind 2.
    */
   public final Object content;
   public final Modifier modifier;
   /**
    * Change bits from the original call. They are ORed with 1 before being passed on.
    */
   public final int changedBits;
   /**
    * Default-argument bits, passed through unchanged as the last argument.
    */
   public final int defaultBits;

   /**
    * Kind 1: stores the items list in callback and the child-open handler in content, matching the
    * casts in the TreeNodeList branch.
    */
   public SectionLambda(ConfigEntry config, List allItems, Function1 onOpenChild, Modifier modifier, int changedBits, int defaultBits) {
      this.kind = 1;
      this.receiver = config;
      this.callback = allItems;
      this.content = onOpenChild;
      this.modifier = modifier;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   public SectionLambda(TextLabel viewState, Function0 onBack, Modifier modifier, Function3 content, int changedBits, int defaultBits) {
      this.kind = 0;
      this.receiver = viewState;
      this.callback = onBack;
      this.modifier = modifier;
      this.content = content;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   /**
    * Kind 2 puts onMenuAction in receiver and state in content. The default branch of invoke reads
    * them back in that order.
    */
   public SectionLambda(Modifier modifier, Function0 onBack, Function1 onMenuAction, ToolbarState state, int changedBits, int defaultBits) {
      this.kind = 2;
      this.modifier = modifier;
      this.callback = onBack;
      this.receiver = onMenuAction;
      this.content = state;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer;
      int changed;
      switch (this.kind) {
         case 0:
            composer = (Composer)composerObject;
            // Sets the lowest bit, then lets updateChangedFlags adjust the bits for the restarted
            // call. Each branch repeats this step.
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            TextLabel viewState = (TextLabel)this.receiver;
            Function3 content = (Function3)this.content;
            DebugMenuUi.DebugTopBar(
               viewState, (Function0)this.callback, this.modifier, content, composer, changed, this.defaultBits
            );
            return Unit.INSTANCE;
         case 1:
            composer = (Composer)composerObject;
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            // The argument order here follows the kind 1 constructor: receiver is the ConfigEntry,
            // callback the list, content the handler.
            ScreenHelpers.TreeNodeList(
               (ConfigEntry)this.receiver,
               (List)this.callback,
               (Function1)this.content,
               this.modifier,
               composer,
               changed,
               this.defaultBits
            );
            return Unit.INSTANCE;
         default:
            composer = (Composer)composerObject;
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
            ToolbarState state = (ToolbarState)this.content;
            // The Function1 passed here comes from receiver and the ToolbarState from content, the
            // reverse of kind 0's layout.
            AppHelpersKt.Toolbar(
               this.modifier, (Function0)this.callback, (Function1)this.receiver, state, composer, changed, this.defaultBits
            );
            return Unit.INSTANCE;
      }
   }
}

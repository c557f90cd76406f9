package app.debugmenu.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import screenstate.ScreenStateHolder;

/**
 * The themed debug screen's content (ScreenContentLambda kind 1): the debug menu's nav graph over
 * the remembered nav controller and screen state. Kind 0 is the only kind.
 */
public final class DebugSlotContent implements Function2 {
   public final int kind;
   public final ScreenStateHolder screenState;
   public final NavHostController navController;

   public DebugSlotContent(int kind, ScreenStateHolder screenState, NavHostController navController) {
      this.kind = kind;
      this.screenState = screenState;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      // Same skip rule as ScreenContentLambda.
      if ((((Number)changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         DebugMenuNavigationKt.DebugMenuNavigation(this.screenState, this.navController, composer, 0);
      }
      return Unit.INSTANCE;
   }
}

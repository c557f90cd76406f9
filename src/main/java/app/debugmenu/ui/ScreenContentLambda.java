/*
 * Two shared composable lambdas, selected by kind. Kind 0 draws a back icon from a drawable
 * resource with the content description "back". Any other kind remembers a NavHostController and a
 * ScreenStateHolder, then renders AppTheme around a DebugSlotContent lambda built from both. Each
 * branch first checks the incoming change bits and skips its body when Compose reports nothing to
 * redraw. backInstance and screenInstance are the reusable instances for the two kinds.
 */
package app.debugmenu.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.ImageKt;

import androidx.navigation.compose.NavHostControllerKt;

import screenstate.ScreenStateHolder;

import app.theme.ThemeKt;

import screenstate.ScreenStateHolderKt;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   public static final ScreenContentLambda backInstance = new ScreenContentLambda(0);
   public static final ScreenContentLambda screenInstance = new ScreenContentLambda(1);
   public final int kind;

   public ScreenContentLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer;
      switch (this.kind) {
         case 0:
            composer = (Composer)composerObject;
            // A value of 2 in the low two bits means no input changed. Together with getSkipping,
            // this lets Compose jump past the group without drawing the image again.
            if ((((Number)changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ImageKt.Image(
                  PainterResources_androidKt.painterResource(2131230936, composer, 0), "back", null, null, null, 0.0F, null, composer, 48, 124
               );
            }

            return Unit.INSTANCE;
         default:
            composer = (Composer)composerObject;
            if ((((Number)changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Both remember calls keep the same controller and state holder across
               // recompositions of this group.
               NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
               ScreenStateHolder screenState = ScreenStateHolderKt.rememberScreenStateHolder(null, composer, 0, 1);
               // composableLambda wraps the content with a fixed key so Compose can match it
               // between recompositions. The same controller and state holder go into
               // DebugSlotContent as kind 0.
               ThemeKt.AppTheme((Function2)ComposableLambdaKt.composableLambda(composer, 1695161954, true, new DebugSlotContent(0, screenState, navController)), composer, 6);
            }

            return Unit.INSTANCE;
      }
   }
}

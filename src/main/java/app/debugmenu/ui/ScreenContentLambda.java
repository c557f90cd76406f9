package app.debugmenu.ui;

import androidx.compose.runtime.Composer;

import app.lambdas.ComposableLambdaFactory;

import androidx.compose.ui.res.PainterResources_androidKt;

import app.util.AppHelpers;

import app.ui.helpers2.ComposeHelpers;

import app.screenstate.ScreenStateHolder;

import app.theme.ThemeKt;

import app.ui.helpers3.UiHelpers;

import app.navigation.NavController;
import app.navigation.PlaybackState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two shared composable bodies, chosen by kind. Kind 0 draws the "back" icon with its label. Any
 * other kind draws the themed debug screen.
 */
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
            // Compose passes a changed mask; low bits equal to 2 mean no input changed. The body
            // is skipped only then, and only if the composer allows skipping.
            if ((((Number)changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               AppHelpers.IconWithLabel(
                  PainterResources_androidKt.painterResource(2131230936, composer, 0), "back", null, null, null, 0.0F, null, composer, 48, 124
               );
            }

            return Unit.INSTANCE;
         default:
            composer = (Composer)composerObject;
            // Same skip rule as kind 0.
            if ((((Number)changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               NavController navController = ComposeHelpers.rememberEffectPlayer(new PlaybackState[0], composer);
               ScreenStateHolder screenState = UiHelpers.rememberDefaultState(null, null, null, composer, 7);
               ThemeKt.AppTheme(ComposableLambdaFactory.composableLambda(1695161954, new DebugSlotContent(0, screenState, navController), composer), composer, 6);
            }

            return Unit.INSTANCE;
      }
   }
}

package app.ui.theme;

import androidx.compose.runtime.Composer;
import app.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** AppTheme (app.theme) in the compiled form that MainContentLambda calls it by. */
public final class AppTheme {
    private AppTheme() {
    }

    public static void content(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        ThemeKt.AppTheme(content, composer, changed);
    }
}

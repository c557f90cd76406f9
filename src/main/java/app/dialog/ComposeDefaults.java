/*
 * Holds static dialog defaults: a title text resource and a color taken from MenuColors.primary,
 * which contentColor then copies.
 */
package app.dialog;

import text.TextResource;
import theme.MenuColors;

public abstract class ComposeDefaults {

    public static final long color;
    public static final long contentColor;
    public static final TextResource titleRes;

    static {
        titleRes = new TextResource(2131820709);
        color = MenuColors.primary;
        contentColor = ComposeDefaults.color;
    }
}

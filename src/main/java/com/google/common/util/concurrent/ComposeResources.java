package com.google.common.util.concurrent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Resource and modifier calls that hand-driven composables make with an explicit Composer; each
 * calls the library's own compiled function.
 */
public final class ComposeResources {
	private ComposeResources() {
	}

	/** painterResource(id): the drawable or vector resource as a Painter. */
	public static Painter painterResource(int id, Composer composer, int changed) {
		return PainterResources_androidKt.painterResource(id, composer, changed);
	}

	/** Modifier.clip(shape). */
	public static Modifier clip(Modifier modifier, Shape shape) {
		return ClipKt.clip(modifier, shape);
	}
}

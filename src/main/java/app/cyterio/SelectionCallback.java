/*
 * Forwards a picker choice to the VeltenixViewModel through handleAction. Type 0 sends
 * OpenGallery, type 1 sends OpenCamera, and any other value sends OpenFiles; every branch returns
 * Unit.
 */
package app.cyterio;

import app.veltenix.state.OpenCamera;
import app.veltenix.state.OpenFiles;
import app.veltenix.state.OpenGallery;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionCallback implements Function0 {
	public final int type;
	public final VeltenixViewModel host;

	public SelectionCallback(VeltenixViewModel host, int type) {
		this.type = type;
		this.host = host;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0: {
				host.handleAction(OpenGallery.INSTANCE);
				return Unit.INSTANCE;
			}
			case 1: {
				host.handleAction(OpenCamera.INSTANCE);
				return Unit.INSTANCE;
			}
			// Negative or unrecognized type values also land here.
			default: {
				host.handleAction(OpenFiles.INSTANCE);
				return Unit.INSTANCE;
			}
		}
	}
}

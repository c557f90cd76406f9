/*
 * Applies a fixed sequence of edit commands to one buffer as a single command, running each in
 * array order so later commands see earlier edits; an empty array leaves the buffer untouched.
 */
package app.ui.handwriting;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

public final class CompositeEditListener implements EditCommand {

    public final EditCommand[] listeners;

    @Override
    public final void applyTo(EditingBuffer state) {
        EditCommand[] commands = this.listeners;
        int count = commands.length;

        for(int index = 0; index < count; ++index) {
            commands[index].applyTo(state);
        }

    }

    public CompositeEditListener(EditCommand[] originalListeners) {
        this.listeners = originalListeners;
    }
}

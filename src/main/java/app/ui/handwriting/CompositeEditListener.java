package app.ui.handwriting;

/**
 * Forwards each state to every listener in array order; an empty array does nothing.
 */
public final class CompositeEditListener implements T0.i {

    public final T0.i[] listeners;

    @Override
    public final void a(T0.l_2 state) {
        T0.i[] commands = this.listeners;
        int count = commands.length;

        for(int index = 0; index < count; ++index) {
            commands[index].a(state);
        }

    }

    public CompositeEditListener(T0.i[] originalListeners) {
        this.listeners = originalListeners;
    }
}

/*
 * Callee wrapping an OptionsHolder; each invoke returns OptionsHolder.getOptionsList for that
 * holder, evaluated at call time.
 */
package app.core;

public class SelectionLambda implements Callee {
    public final OptionsHolder state;

    @Override
    public Object invoke() {
        return OptionsHolder.getOptionsList(this.state);
    }

    public SelectionLambda(OptionsHolder optionsHolder) {
        this.state = optionsHolder;
    }
}

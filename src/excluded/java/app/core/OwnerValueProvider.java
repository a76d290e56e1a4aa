/*
 * Defers ex1.K0 on the constructor's ex1 until invoke, recomputing it on every call.
 */
package app.core;

import app.core.ex1;
import kotlin.jvm.functions.Function0;
public class OwnerValueProvider implements Function0 {

    public final ex1 viewModel;

    public OwnerValueProvider(ex1 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        return ex1.K0(this.viewModel);
    }
}

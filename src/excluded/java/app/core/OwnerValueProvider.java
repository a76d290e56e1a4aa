package app.core;

import app.core.ex1;
import app.core.k03;

public class OwnerValueProvider implements k03 {

    public final ex1 viewModel;

    public OwnerValueProvider(ex1 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        return ex1.K0(this.viewModel);
    }
}

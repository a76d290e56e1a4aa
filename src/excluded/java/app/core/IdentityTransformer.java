/*
 * A Transformer that returns its input unchanged and ignores the context; getInstance hands out
 * the shared INSTANCE.
 */
package app.core;

public class IdentityTransformer implements Transformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    public IdentityTransformer() {
    }

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public TransformInput transform(TransformInput input, TransformContext context) {
        return input;
    }
}

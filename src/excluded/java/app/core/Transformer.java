package app.core;

/**
 * Transforms input into an output.
 */
public interface Transformer {
    /**
     * @param input the input to transform.
     */
    Payload transform(Payload input);
}

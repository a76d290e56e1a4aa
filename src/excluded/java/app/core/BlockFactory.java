/*
 * A shared factory whose create method returns a new Block on every call.
 */
package app.core;

public class BlockFactory {

    public static final BlockFactory INSTANCE = new BlockFactory();

    public Block create() {
        return new Block();
    }
}

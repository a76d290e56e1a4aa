/*
 * Combines MessageInfoFactory instances but consults only the first two entries of factories, in
 * array order. b answers true when either of them accepts the class. a hands the class to the
 * first one whose b returns true, and throws UnsupportedOperationException naming the class when
 * neither does.
 */
package app.core;

/**
 * Asks the first two factories in turn for a message type.
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final MessageInfo a(final Class cls) {
        final MessageInfoFactory[] factories = this.factories;
        // Only indexes 0 and 1 are read, so entries past them are ignored; with fewer than two
        // entries, the loop fails on a missing index once index 0 declines.
        for (int i = 0; i < 2; i++) {
            final MessageInfoFactory factory = factories[i];
            if (factory.b(cls)) {
                return factory.a(cls);
            }
        }
        final String name = cls.getName();
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }

    @Override
    public final boolean b(final Class cls) {
        final MessageInfoFactory[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            if (factories[i].b(cls)) {
                return true;
            }
        }
        return false;
    }
}

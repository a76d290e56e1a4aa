/*
 * Singleton converter that looks up a class entry in the given module descriptor under the
 * DEFAULTS target name, rejecting a null descriptor.
 */
package app.core;

public final class DefaultComponentFactory implements ResultConverter
{
    public static final DefaultComponentFactory INSTANCE;

    static 
    {
        INSTANCE = new DefaultComponentFactory();
    }

    @Override
    public ClassEntry convert(Source moduleDescriptor)
    {
        NullChecks.checkParameter(moduleDescriptor, "moduleDescriptor");
        return DescriptorLookup.findClass(moduleDescriptor, KnownNames.DEFAULTS.targetName());
    }
}

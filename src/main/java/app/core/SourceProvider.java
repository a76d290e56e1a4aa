package app.core;

/**
 * Supplies the Injector used as a source.
 */
public interface SourceProvider
{
    Injector getSource();
}

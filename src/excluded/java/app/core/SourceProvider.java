package app.core;

/**
 * Supplies the Options used as a source.
 */
public interface SourceProvider
{
    Options getSource();
}

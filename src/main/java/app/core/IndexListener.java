package app.core;

/**
 * Callbacks for selecting or removing an entry by its integer index.
 */
public interface IndexListener{
    void onIndexSelected(int index);
    void onIndexRemoved(int index);
}

package app.core;

/**
 * Callbacks for a long press (onIndexSelected) and a tap (onIndexClicked) on an entry, by its
 * integer index.
 */
public interface IndexListener{
    void onIndexSelected(int index);
    void onIndexClicked(int index);
}

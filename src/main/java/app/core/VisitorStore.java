package app.core;

import com.miririx.api.accounts.models.Visitor;

/**
 * Defines the contract for managing visitor objects.
 */
public interface VisitorStore {
    /**
     * Retrieves the current Visitor object.
     *
     * @return The {@link Visitor} object currently stored.
     */
    Visitor getVisitor();

    /**
     * Sets or updates the Visitor object to be stored.
     *
     * @param visitor The {@link Visitor} object to be set.
     */
    void setVisitor(Visitor visitor);
}

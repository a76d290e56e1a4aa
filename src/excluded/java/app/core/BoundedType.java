/*
 * Interface extending yv3 that also exposes a collection of upper bounds.
 */
package app.core;

import java.util.Collection;

import app.core.yv3;

public interface BoundedType extends yv3 {

    Collection getUpperBounds();
}

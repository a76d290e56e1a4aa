/*
 * Exposes a Kotlin Function as the source of the implementing object.
 */
package app.core;

import kotlin.Function;

public interface HasSource {
    Function getSource();
}

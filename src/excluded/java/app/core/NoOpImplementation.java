/*
 * Final implementation of uda that declares no members of its own.
 */
package app.core;

import app.core.uda;

public final class NoOpImplementation implements uda {
}

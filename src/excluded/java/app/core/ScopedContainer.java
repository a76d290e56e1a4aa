/*
 * Interfaces that extend zf and zf.a without adding members.
 */
package app.core;

import app.core.zf;

public interface ScopedContainer extends zf {
    public interface ScopedContainerFactory extends zf.a {
    }
}

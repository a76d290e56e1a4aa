/*
 * Abstract class that adds no members to yt9; subclasses inherit everything from yt9 unchanged.
 */
package app.core;

import app.core.yt9;

public abstract class BaseEntity extends yt9 {
}

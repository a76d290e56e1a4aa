/*
 * Declares an empty abstract class with no members.
 */
package app.core;

public abstract class Marker2 {}

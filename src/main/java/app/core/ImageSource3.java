/*
 * Three constants, SOURCE, TRANSFORMED and NONE, with no fields or behavior.
 */
package app.core;

public enum ImageSource3 {
    SOURCE,
    TRANSFORMED,
    NONE
}

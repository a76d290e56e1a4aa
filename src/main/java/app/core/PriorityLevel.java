/*
 * Six priority levels, declared in order from AUTO to INFINITE.
 */
package app.core;

public enum PriorityLevel {
    AUTO,
    LOW,
    NORMAL,
    BALANCED,
    HIGH,
    INFINITE
}

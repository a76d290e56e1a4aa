/*
 * Gives enum constants a string name separate from the language's own name(), used for lookups and
 * request values.
 */
package com.miririx.common.interfaces;

/**
 * An enum constant with the name it has in the APIs and in stored values.
 */
public interface NamedEnum {
    String getName();
}

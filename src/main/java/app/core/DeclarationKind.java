/*
 * Lists four kinds of declaration: a function, a property, and a property's getter and setter.
 */
package app.core;

public enum DeclarationKind {
    FUNCTION,

    PROPERTY,

    PROPERTY_GETTER,

    PROPERTY_SETTER;
}

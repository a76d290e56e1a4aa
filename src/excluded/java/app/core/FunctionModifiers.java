/*
 * Function descriptor flags for the external, infix, inline, operator and suspend modifiers, plus
 * annotations.
 */
package app.core;

public interface FunctionModifiers extends Annotated, FunctionBase {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}

/*
 * Adds no members; it only marks a type as a FunctionBase.
 */
package app.core;

import kotlin.jvm.internal.FunctionBase;

public interface InputTargetHandler extends FunctionBase {}

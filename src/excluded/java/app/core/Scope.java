/*
 * One level of a chain of variable scopes used with an Evaluator. Each scope holds its own
 * bindings and marks some names as constants, and names it does not hold are looked up in the
 * parent chain. Child scopes share the evaluator. Assigning to a name that an ancestor holds
 * updates that ancestor, while set and define always write locally.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Scope {
  public final Evaluator evaluator;
  public final Scope parent;
  public final Map<String, Value> bindings = new HashMap<>();
  public final Map<String, Boolean> constants = new HashMap<>();

  public Scope(Scope parent, Evaluator evaluator) {
    this.parent = parent;
    this.evaluator = evaluator;
  }

  public final Scope child() {
    return new Scope(this, evaluator);
  }

  public final Value evaluate(Value expr) {
    return evaluator.evaluate(this, expr);
  }

  /**
   * Evaluates each expression in turn and returns the last value. The first ControlValue stops the
   * loop and is returned as is. An empty list gives UNDEFINED.
   */
  public final Value evaluateList(ListValue exprs) {
    Value value = Value.UNDEFINED;
    Iterator iterator = exprs.indexIterator();
    while (iterator.hasNext()) {
      int index = (Integer) iterator.next();
      value = evaluator.evaluate(this, exprs.get(index));
      if (value instanceof ControlValue) {
        break;
      }
    }
    return value;
  }

  public final Value lookup(String identifier) {
    if (bindings.containsKey(identifier)) {
      return bindings.get(identifier);
    }
    if (parent == null) {
      // Reaching the root without a binding fails. For example, looking up x in a chain where no
      // scope binds x throws "x is not defined".
      throw new IllegalArgumentException(String.format("%s is not defined", identifier));
    }
    return parent.lookup(identifier);
  }

  public final void set(String identifier, Value value) {
    // A name marked constant is never changed or removed here. A null value deletes the binding,
    // so the bindings map holds no nulls.
    if (constants.containsKey(identifier)) {
      // constants keep their value
    } else if (value == null) {
      bindings.remove(identifier);
    } else {
      bindings.put(identifier, value);
    }
  }

  /**
   * The value is stored before the name is marked constant. If the name is already constant, the
   * old value stays.
   */
  public final void define(String identifier, Value value) {
    set(identifier, value);
    constants.put(identifier, Boolean.TRUE);
  }

  public final void assign(String identifier, Value value) {
    // A name not bound here but bound in an ancestor is updated in the nearest ancestor that binds
    // it. Otherwise it is written locally, with the same constant and null rules as set.
    if (!bindings.containsKey(identifier) && parent != null && parent.isDefined(identifier)) {
      parent.assign(identifier, value);
    } else if (constants.containsKey(identifier)) {
      // constants keep their value
    } else if (value == null) {
      bindings.remove(identifier);
    } else {
      bindings.put(identifier, value);
    }
  }

  /**
   * Checks only bindings, not the constant marks, up through every parent.
   */
  public final boolean isDefined(String name) {
    if (bindings.containsKey(name)) {
      return true;
    }
    return (parent != null) && parent.isDefined(name);
  }
}

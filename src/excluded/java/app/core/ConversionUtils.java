/*
 * Static helpers that copy a map into a MutableSetState, test whether text is all whitespace, wrap
 * a map and function in a MapBinding, and expose a lazily created context built from emptyContext.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public abstract class ConversionUtils {
  // Lazily provided context whose default binding is empty.
  public static final LazyContext EMPTY_CONTEXT = LazyContexts.create(() -> emptyContext());
  
  public static final MutableSetState copyMap(Map paramMap) {
    // Sized to the map's entry count before putAll copies every entry.
    MutableSetState mutableSetState = new MutableSetState(paramMap.size());
    mutableSetState.putAll(paramMap);
    return mutableSetState;
  }
  
  public static final LazyContext getEmptyContext() {
    return EMPTY_CONTEXT;
  }
  
  public static final boolean isBlank(CharSequence paramCharSequence) {
    return isWhitespace(paramCharSequence);
  }
  
  public static final MutableSetState toMutableSetState(Map paramMap) {
    return copyMap(paramMap);
  }
  
  public static final boolean isWhitespace(CharSequence paramCharSequence) {
    // Empty text skips the loop and returns true; the first non-whitespace character ends the scan
    // with false.
    int j = paramCharSequence.length();
    for (int i = 0; i < j; i++) {
      if (!CharUtils.isWhitespace(paramCharSequence.charAt(i)))
        return false; 
    } 
    return true;
  }
  
  public static final Binding createMapBinding(Map paramMap, Function1 paramFunction1) {
    return new MapBinding(paramMap, paramFunction1);
  }
  
  public static final Binding emptyContext() {
    return null;
  }
}

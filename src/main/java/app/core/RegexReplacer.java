package app.core;

import java.util.regex.Matcher;

/**
 * Represents a replacement for text matched by a Regular Expression.
 */
public interface RegexReplacer {
  /**
   * Returns the text that takes the place of the matcher's current match.
   */
  String replace(Matcher match);
}

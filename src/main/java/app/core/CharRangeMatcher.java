/*
 * Contract that tests the part of content between the start and end offsets.
 */
package app.core;

public interface CharRangeMatcher {
    boolean matchesRange(CharSequence content, int start, int end);
}

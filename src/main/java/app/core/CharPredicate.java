package app.core;

import com.google.common.base.Preconditions;

public abstract class CharPredicate implements Predicate {

    public abstract boolean matchesChar(char c);

    public static CharPredicate none() {
        return NonePredicate.INSTANCE;
    }

    public static CharPredicate ofChar(final char match) {
        return new SingleCharPredicate(match);
    }

    public boolean matches(Character character) {
        return matchesChar(character.charValue());
    }

    /**
     * Scans from start to the end and returns the first matching index, or -1 if there is none. A
     * start equal to the length gives -1, while a negative start or one past the length throws
     * IndexOutOfBoundsException.
     */
    public int indexOfMatch(CharSequence sequence, int start) {
        int length = sequence.length();
        Preconditions.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matchesChar(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public static String escapeChar(final char c) {
        return toUnicodeEscape(c);
    }

    public static String toUnicodeEscape(char c) {
        char[] out = new char[6];
        out[0] = '\\';
        out[1] = 'u';
        out[2] = 0;
        out[3] = 0;
        out[4] = 0;
        out[5] = 0;
        for (int i = 0; i < 4; i++) {
            out[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(out);
    }

    public static final class SingleCharPredicate extends AbstractCharPredicate {
        public final char character;

        public SingleCharPredicate(char c) {
            this.character = c;
        }

        @Override
        public boolean matchesChar(char c) {
            return c == this.character;
        }

        @Override
        public String toString() {
            String description = escapeChar(this.character);
            // The extra 18 chars of capacity cover the 16-char prefix plus the closing quote and
            // parenthesis.
            return new StringBuilder(String.valueOf(description).length() + 18).append("CharMatcher.is('").append(description).append("')").toString();
        }
    }

    public static final class NonePredicate extends NamedCharPredicate {
        public final static NonePredicate INSTANCE = new NonePredicate();

        public NonePredicate() {
            super("CharMatcher.none()");
        }

        @Override
        public boolean matchesChar(char c) {
            return false;
        }

        /**
         * Skips the scan because nothing can match, but still checks start so that bad positions
         * fail the same way as in the base method.
         */
        @Override
        public int indexOfMatch(CharSequence sequence, int start) {
            Preconditions.checkPositionIndex(start, sequence.length());
            return -1;
        }
    }

    public static abstract class AbstractCharPredicate extends CharPredicate {
        @Override
        public boolean apply(Object o1) {
            return super.matches((Character) o1);
        }
    }

    public static abstract class NamedCharPredicate extends AbstractCharPredicate {
        public final String description;
        public NamedCharPredicate(String description) {
            this.description = (String) Preconditions.checkNotNull(description);
        }
        @Override
        public final String toString() {
            return this.description;
        }
    }
}

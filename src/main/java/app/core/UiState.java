/*
 * Represents screen states: five stateless singletons for disconnected error, empty premier,
 * empty, loading and success, plus ErrorState carrying a non-null Throwable. Each singleton equals
 * any instance of its own class and returns a fixed hash, so a second instance made through the
 * implicit public constructor still behaves like INSTANCE. ErrorState equality follows the wrapped
 * Throwable.
 */
package app.core;


import kotlin.jvm.internal.Intrinsics;
public interface UiState {
    final class DisconnectedErrorState implements UiState {
        /**
         * Shared instance to use; equals matches by type, so identity checks only work if nobody
         * builds another instance.
         */
        public static final DisconnectedErrorState INSTANCE = new DisconnectedErrorState();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DisconnectedErrorState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant, so hashing stays consistent with the type-only equals.
            return 1076179353;
        }

        @Override
        public String toString() {
            return "DisconnectedErrorState";
        }
    }

    final class EmptyPremierState implements UiState {
        public static final EmptyPremierState INSTANCE = new EmptyPremierState();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same type-only equality as the other singletons.
            if (!(obj instanceof EmptyPremierState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -287743299;
        }

        @Override
        public String toString() {
            return "EmptyPremierState";
        }
    }

    final class EmptyState implements UiState {
        public static final EmptyState INSTANCE = new EmptyState();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Type-only check, so any EmptyState equals any other.
            if (!(obj instanceof EmptyState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1585347673;
        }

        @Override
        public String toString() {
            return "EmptyState";
        }
    }

    final class ErrorState implements UiState {
        public final Throwable error;

        public ErrorState(Throwable error) {
            // Rejects null up front, so hashCode and toString can dereference error freely.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorState)) {
                return false;
            }
            // Throwable itself compares by identity, so two wrappers match when they hold the same
            // exception object, unless its class overrides equals.
            if (!Intrinsics.areEqual(this.error, ((ErrorState) obj).error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: the same error object gives the same hash.
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            // Example: an IOException with message "timeout" prints as
            // ErrorState(error=java.io.IOException: timeout).
            return "ErrorState(error=" + this.error + ")";
        }
    }

    final class LoadingState implements UiState {
        public static final LoadingState INSTANCE = new LoadingState();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any LoadingState equals any other, matching its constant hash.
            if (!(obj instanceof LoadingState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2094904182;
        }

        @Override
        public String toString() {
            return "LoadingState";
        }
    }

    final class SuccessState implements UiState {
        public static final SuccessState INSTANCE = new SuccessState();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any SuccessState equals any other, matching its constant hash.
            if (!(obj instanceof SuccessState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 136122915;
        }

        @Override
        public String toString() {
            return "SuccessState";
        }
    }
}

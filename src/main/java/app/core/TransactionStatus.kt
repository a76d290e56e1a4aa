/*
 * Two values: STOPPED when no step is being worked on, IN_PROGRESS while one is.
 */
package app.core

/**
 * Whether a transaction's steps are being worked on now.
 */
enum class TransactionStatus {
    STOPPED,
    IN_PROGRESS,
}

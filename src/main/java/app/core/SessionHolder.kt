package app.core

/**
 * What a screen keeps of the user's session while it is shown; a screen that keeps nothing holds
 * none.
 */
interface SessionHolder

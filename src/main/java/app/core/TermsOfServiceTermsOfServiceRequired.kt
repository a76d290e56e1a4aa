package app.core

/**
 * The loaded state of the terms check when the user has not agreed yet: the terms must be shown.
 */
class TermsOfServiceTermsOfServiceRequired

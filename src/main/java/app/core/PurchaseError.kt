package app.core

/**
 * A purchase that Play Billing refused, with the response it gave.
 */
class PurchaseError(val code: BillingResponse) : Exception("Billing response " + code.name)

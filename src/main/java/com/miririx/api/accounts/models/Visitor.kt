package com.miririx.api.accounts.models

import java.util.Calendar
import java.util.Date

/**
 * Meant to encapsulate the logic required to manage the lifespan and verification of cookie values being used to recognize anonymous visitors.
 */
data class Visitor(
    var visitorId: String? = null,
    var visitId: String? = null,
    var expirationDate: Date? = null
) {

    /**
     * The expiration is set only here. A Visitor built with its own expirationDate keeps it, and
     * nothing later extends it.
     */
    init {
        // set new expiration date if none is already set
        if (expirationDate == null) {
            updateExpirationDate()
        }
    }

    /**
     * Updates the expiration date
     */
    private fun updateExpirationDate() {
        // Expires 1800 seconds (30 minutes) after construction.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // visits expire 1800 seconds from now
        calendar.add(Calendar.SECOND, 1800)
        expirationDate = calendar.time
    }

    /**
     * Returns true if this visitor has a visitor_id, a visit_id and it's cookie values have not yet expired.
     *
     * @return true if valid
     */
    fun isValid(): Boolean {
        val currentDateTime = Date()

        if (visitId == null) {
            return false
        }
        if (visitorId == null) {
            return false
        }

        // The comparison is strict, so the visitor is already invalid at the exact expiration
        // millisecond.
        return expirationDate != null && currentDateTime.getTime() < expirationDate!!.getTime()
    }

    /**
     * Returns a map representing the visitor id and visit id as cookie values.
     *
     * @return null if the visit cookie values are no longer valid, otherwise returns a map with the visitor id and visit id such as:
     * <ul><li>visitor_id: VALUE</li><li>visit_id: VALUE</li></ul>
     */
    fun toCookieValues(): Map<String, String>? {
        // Returns null rather than an empty map when invalid, so callers must handle null.
        if (isValid()) {
            val valueMap = HashMap<String, String>()
            // isValid() has just checked both ids for null.
            valueMap["visitor_id"] = visitorId!!
            valueMap["visit_id"] = visitId!!
            return valueMap
        }

        return null
    }
}

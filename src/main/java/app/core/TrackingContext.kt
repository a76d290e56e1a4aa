package app.core

import com.miririx.common.interfaces.NamedEnum

/**
 * Where events come from: the application, the site and the environment the trackers name in
 * each event's page section.
 */
data class TrackingContext(
    val applicationName: String? = null,
    val site: String? = null,
    val environment: NamedEnum? = null
)

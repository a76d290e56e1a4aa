package app.core

/**
 * Base of the classes that build the parameters of the app's analytics events (EventParamsBuilder);
 * AnalyticsManager is given one and hands each event the parameters it builds.
 */
open class EventTracker

package app.core;

/**
 * Joins the callback-owner and event-origin roles into one type without adding members.
 */
public interface CallbackSource extends CallbackOwner, EventOrigin {
}

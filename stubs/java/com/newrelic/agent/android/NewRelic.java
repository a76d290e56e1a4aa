/*
 * Keeps the agent's session state in static fields guarded by the class lock, so calls from any
 * thread see one shared copy.
 */
package com.newrelic.agent.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the New Relic agent, which is not served here: it keeps the session's user id,
 * attributes, custom events and interaction name in memory and sends nothing anywhere. Only the
 * members the app calls.
 */
public final class NewRelic {

    private static final Map<String, Object> attributes = new LinkedHashMap<>();
    private static final List<Map<String, Object>> customEvents = new ArrayList<>();
    private static String userId;
    private static String interactionName;
    private static String startedToken;

    private final String applicationToken;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    /**
     * Starts the session for this token; nothing leaves the process.
     */
    public void start(Context context) {
        synchronized (NewRelic.class) {
            // Only the token is stored; the real agent's start begins collecting and reporting
            // data, which this stub never does.
            startedToken = applicationToken;
        }
    }

    public static synchronized boolean setUserId(String id) {
        userId = id;
        return true;
    }

    public static synchronized boolean setAttribute(String name, Object value) {
        if (name == null || value == null) {
            return false;
        }
        attributes.put(name, value);
        return true;
    }

    public static synchronized boolean removeAllAttributes() {
        attributes.clear();
        return true;
    }

    /**
     * Records the event with its attributes and the session's attributes at that moment.
     */
    public static synchronized boolean recordCustomEvent(String eventType, Map<String, Object> eventAttributes) {
        if (eventType == null || eventType.isEmpty()) {
            return false;
        }
        Map<String, Object> event = new HashMap<>(attributes);
        if (eventAttributes != null) {
            event.putAll(eventAttributes);
        }
        event.put("eventType", eventType);
        customEvents.add(Collections.unmodifiableMap(event));
        return true;
    }

    public static synchronized void setInteractionName(String name) {
        interactionName = name;
    }
}

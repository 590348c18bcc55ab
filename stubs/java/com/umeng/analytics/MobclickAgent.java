/*
 * Stand-in for the analytics SDK's agent (the service can't be reached here): accepts the calls and keeps
 * every event it is given, in order, so a test can read them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static final List<String> events = new ArrayList<String>();
    private static final List<Map<String, String>> attributes = new ArrayList<Map<String, String>>();

    public static void updateOnlineConfig(Context context) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void onResume(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(eventId);
        attributes.add(null);
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(eventId);
        attributes.add(new HashMap<String, String>(map));
    }

    /** Event ids received so far, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<String>(events);
    }

    /** Attributes of the event at index (null when it had none). */
    public static synchronized Map<String, String> getAttributes(int index) {
        return attributes.get(index);
    }
}

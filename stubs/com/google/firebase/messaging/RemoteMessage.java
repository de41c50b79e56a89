// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served here): a
// push message: its sender, its data map and its notification's title and body.
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final ArrayMap<String, String> data = new ArrayMap<>();
    private final Notification notification;

    /** A message as the host would hand one in; title and body null for a data-only message. */
    public RemoteMessage(String from, Map<String, String> data, String title, String body) {
        this.from = from;
        this.data.putAll(data);
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public String getFrom() {
        return from;
    }

    /** The data payload (an androidx ArrayMap). */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}

/*
 * Stand-in for the JPush client SDK, which no registry serves: a notification the user tapped, as
 * handed to the app's JPushMessageReceiver. It carries only what the app reads: the extras (a JSON
 * object) that the sender attached.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}

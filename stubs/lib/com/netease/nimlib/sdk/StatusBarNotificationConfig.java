// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served here); see NIMClient.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {

    public int notificationSmallIconId;

    public int ledARGB = -1;

    public int ledOnMs = -1;

    public int ledOffMs = -1;

    public String notificationSound;
}

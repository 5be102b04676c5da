package com.github.mylibrary.Notification.UI;

import unnamed.NotificationListAdapter;

public class Notification_MainActivity$RemovalHandler implements NotificationListAdapter.RemovalListener {
	public final Notification_MainActivity this$0;

	public Notification_MainActivity$RemovalHandler(Notification_MainActivity activity) {
		this$0 = activity;
	}
}

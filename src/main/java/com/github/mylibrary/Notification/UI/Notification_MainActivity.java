/*
 * Shows the stored notifications as a list of titles and lets the user swipe rows sideways.
 * onCreate must run these steps in order: it loads the rows through NotificationDbHelper, wraps a
 * copy of them in an inline ArrayAdapter, then attaches that adapter and a NotificationListAdapter
 * touch handler to the same ListView. The activity is handed to that handler through
 * RemovalHandler.
 */
package com.github.mylibrary.Notification.UI;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.github.mylibrary.Notification.Database.NotificationDbHelper;

import java.util.ArrayList;

import unnamed.NotificationItem;
import unnamed.NotificationListAdapter;

public class Notification_MainActivity extends AppCompatActivity {
	public NotificationDbHelper dbHelper;
	public ArrayList<NotificationItem> notifications;
	public ArrayAdapter<NotificationItem> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_inbox);
		dbHelper = new NotificationDbHelper(this);
		notifications = dbHelper.getNotifications();
		// The adapter gets its own copy of the list, so changes to the notifications field do not
		// change what the ListView shows. Resource id 0 is passed because getView inflates its own
		// row layout.
		adapter = new ArrayAdapter<NotificationItem>(this, 0, new ArrayList<>(notifications)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new row view is inflated on every call, and only its title TextView is filled
				// from the item at that position.
				View row = getLayoutInflater().inflate(R.layout.notification_row, parent, false);
				((TextView) row.findViewById(R.id.notification_title)).setText(getItem(position).title);
				return row;
			}
		};
		ListView listView = findViewById(R.id.notification_list);
		listView.setAdapter(adapter);
		// Each new NotificationListAdapter stores the RemovalHandler in a static field, so the
		// most recently created activity's handler is the one kept.
		listView.setOnTouchListener(new NotificationListAdapter(listView, new RemovalHandler(this)));
	}

	/**
	 * Holds a reference to the activity it serves; the RemovalListener interface it implements
	 * declares no methods.
	 */
	public static class RemovalHandler implements NotificationListAdapter.RemovalListener {
		public final Notification_MainActivity activity;

		public RemovalHandler(Notification_MainActivity activity) {
			this.activity = activity;
		}
	}
}

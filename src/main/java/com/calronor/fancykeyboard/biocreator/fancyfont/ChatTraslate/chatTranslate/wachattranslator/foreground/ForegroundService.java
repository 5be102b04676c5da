/*
 * Keeps itself in the foreground with a notification that opens WAChatActivity when tapped. It is
 * driven only through start and stop calls, since onBind throws.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.foreground;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.WAChatActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import kotlin.NotImplementedError;

public final class ForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without "inputExtra", such as the one from toggleService, leaves the
        // notification text null.
        String inputExtra = intent.getStringExtra("inputExtra");
        // Notification channels exist only from API 26. Creating an existing channel again has no
        // effect, so repeated starts are fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel("chattranslatechannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);
            this.getSystemService(NotificationManager.class).createNotificationChannel(serviceChannel);
        }
        // The channel id must match the channel created above; before API 26 the compat builder
        // ignores it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "chattranslatechannel");
        builder.setContentTitle("Foreground Service");
        builder.setContentText(inputExtra);
        builder.setSmallIcon(R.drawable.widget_icon);
        // Uses request code 0 and a plain WAChatActivity intent. FLAG_IMMUTABLE exists only from
        // API 23, so older versions pass no flags.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, WAChatActivity.class),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        // Runs on every start, as a service launched with startForegroundService must. Reusing
        // notification id 1 updates the same notification instead of adding another.
        this.startForeground(1, builder.build());
        // After the process is killed, the system does not recreate the service unless new start
        // intents are pending.
        return START_NOT_STICKY;
    }


}

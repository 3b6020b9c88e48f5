/*
 * Posts high-priority notifications that open InspectRiverActivity when tapped.
 * sendWarningNotification picks a builder by SDK level: on Android 8.0 (O) and later it first
 * registers channel channel_1 and builds with that channel, and on earlier versions it builds
 * without one. Both paths use requestCode as the notification id and as the PendingIntent request
 * code, so posting again with the same code replaces the earlier notification and updates its
 * intent.
 */
package io.dcloud.control;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import cn.caltevan.hilink.river_manager.R;

import io.dcloud.inspect.InspectRiverActivity;

public class NotificationUtil extends ContextWrapper {

    /**
     * Created lazily by getmManager, so it is always read through that method rather than
     * directly.
     */
    private NotificationManager mManager;
    public static final String sID = "channel_1";
    public static final String sName = "channel_name_1";

    public NotificationUtil(Context context) {
        super(context);
    }

    public void sendWarningNotification(int requestCode, Context context, String title, String content) {
        // On O and later a notification posted to a channel that does not exist is not shown, so
        // the channel is created first. Creating a channel that already exists again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification notification = getWarningNotification_26(requestCode, context, title, content).build();
            getmManager().notify(requestCode, notification);
        } else {
            Notification notification = getWarningNotification_25(requestCode, context, title, content).build();
            getmManager().notify(requestCode, notification);
        }
    }


    /**
     * Looks up the system NotificationManager once and reuses it on every later call.
     */
    private NotificationManager getmManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // IMPORTANCE_HIGH lets the notification pop up on screen. Once the channel exists, the
        // user's settings for it take precedence over later changes to importance or vibration
        // made here.
        NotificationChannel channel = new NotificationChannel(sID, sName, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        getmManager().createNotificationChannel(channel);
    }

    /**
     * Builder for versions before O. With no channel, the priority and vibration set on the
     * builder itself decide how the notification alerts. BigTextStyle shows the full content when
     * the notification is expanded.
     */
    public NotificationCompat.Builder getWarningNotification_25(int requestCode, Context context, String title, String content) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        {
            style.setBigContentTitle(title);
            style.bigText(content);
        }
        Intent resultIntent = new Intent(context, InspectRiverActivity.class);
        // 使用PendingIntent作为参数穿入
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_UPDATE_CURRENT keeps one pending intent per requestCode and updates it in place if
        // it already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                requestCode, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The vibration pattern {1000, 1000, 1000, 1000} waits 1 s, vibrates 1 s, pauses 1 s, then
        // vibrates 1 s. AutoCancel removes the notification once it is tapped.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.icon)
                .setStyle(style)
                .setPriority(NotificationCompat.PRIORITY_HIGH)//描述：设置该通知优先级
                .setVibrate(new long[]{1000, 1000, 1000, 1000})//描述：震动
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);//描述：自动取消通知
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationCompat.Builder getWarningNotification_26(int requestCode, Context context, String title, String content) {
        Intent resultIntent = new Intent(context, InspectRiverActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                requestCode, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(getApplicationContext(), sID)
                .setContentTitle(title)
                .setContentText(content)  //描述：设置通知栏消息的内容
                .setSmallIcon(R.drawable.icon)
                .setStyle(new NotificationCompat.BigTextStyle())
                .setVibrate(new long[]{1000, 1000, 1000, 1000})
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
    }
}

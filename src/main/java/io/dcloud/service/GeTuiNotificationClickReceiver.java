/*
 * A broadcast receiver whose onReceive takes no action on any delivered context or intent.
 */
package io.dcloud.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeTuiNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

/*
 * Reacts to Wi-Fi network state broadcasts by showing a disconnected icon and ending any active
 * cast session when Wi-Fi is lost. Null network info and a not-connected state take the same path.
 * A connected state leaves both the icon and the session untouched.
 */
package com.calbedor.casttochromecast.screenshare.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;

public class WifiChangeReceiver extends BroadcastReceiver {
    private final AppCompatImageView ivConnectDevice;
    public WifiChangeReceiver(AppCompatImageView ivConnectDevice) {
        this.ivConnectDevice = ivConnectDevice;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            return;
        // The literal key is the value of WifiManager.EXTRA_NETWORK_INFO.
        final NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
        if (networkInfo == null) {
            ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            // Disconnect only when a device exists and reports itself connected; otherwise the
            // icon change is the whole effect.
            if (null == StreamingManager.getInstance(context).getDevice() || !StreamingManager.getInstance(context).getDevice().isConnected())
                return;

            StreamingManager.getInstance(context).disconnect();
        } else if (!networkInfo.isConnected()) {
            ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            if (null == StreamingManager.getInstance(context).getDevice() || !StreamingManager.getInstance(context).getDevice().isConnected())
                return;

            StreamingManager.getInstance(context).disconnect();
        }
    }
}

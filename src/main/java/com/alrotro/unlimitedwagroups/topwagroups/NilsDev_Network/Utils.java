/*
 * Reports whether any network is connected. It tries Wi-Fi first, then mobile, then the active
 * network, and stops at the first one that is connected.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    /**
     * Returns false only when all three lookups give null or a network that is not connected. The
     * service is taken from the application context, so any Context can be passed in.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // checking whether wifi, mobile or any other network is connected
        NetworkInfo infoWifi = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (infoWifi != null && infoWifi.isConnected()) {
            isConnected = true;
        } else {
            NetworkInfo infoMobile = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (infoMobile != null && infoMobile.isConnected()) {
                isConnected = true;
            } else {
                NetworkInfo infoOthers = mConnectivity.getActiveNetworkInfo();
                if (infoOthers != null && infoOthers.isConnected()) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }
}

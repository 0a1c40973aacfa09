/*
 * Device and display helpers that read one static context set through init. They read the Android
 * ID and advertising ID, rank the active connection as a small integer code, and convert dp to
 * pixels. Only the network and dp methods guard against init not having run.
 */
package com.peltavo.dropdom.slidey.tetris.block;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class Utils {
    private static Context mContext;

    public static void init(Context context) {
        Utils.mContext = context;
    }

    public static String GetAndroidId() {
        return Settings.Secure.getString(Utils.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns an empty string when the info is null or when a Play services or I/O exception is
     * caught. The library call blocks, so it does not suit the main thread.
     */
    public static String GetGaid() {
        try {
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(Utils.mContext);
            if (idInfo != null) {
                return idInfo.getId();
            }
            return "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Codes: -1 without init, 0 with no active network, 1 for Wi-Fi, 2 to 4 for mobile
     * generations, and 3 for any other connection type.
     */
    public static int getNetworkType() {
        if(Utils.mContext == null) {
            return -1;
        }
        ConnectivityManager cm =
                (ConnectivityManager) Utils.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return 0;
        }
        // WIFI
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            int networkType = activeNetwork.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) Utils.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // LTE counts as 4 only when not roaming; LTE while roaming misses every later test and
            // gets 3.
            if (networkType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                return 4;
            } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                    || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager
                    .isNetworkRoaming())) {
                return 3;
            } else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS
                    || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                    || (networkType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager
                    .isNetworkRoaming())) {
                return 2;
            } else {
                // Reached by any other subtype, including EVDO_0 or CDMA while roaming.
                return 3;
            }
        }
        return 3;
    }

    public static int dpToPx(int dp){
        if(Utils.mContext == null){
            return dp;
        }
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Utils.mContext.getResources().getDisplayMetrics());
        // The cast truncates, so 3 dp at density 1.5 gives 4.5, then 4 px.
        return (int) px;
    }
}

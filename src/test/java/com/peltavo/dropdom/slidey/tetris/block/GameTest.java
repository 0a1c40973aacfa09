/*
 * Checks, under Robolectric, the helpers in Utils and FirebaseWrapper once a Game activity has
 * been launched. Before each test, Utils.init(null) puts the helpers back in their unset state and
 * building the activity then sets them up again, so every test starts from the same state. Network
 * tests change the shadow connectivity and telephony services and read back the codes from
 * Utils.getNetworkType.
 */
package com.peltavo.dropdom.slidey.tetris.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Game game;

    @Before
    public void launch() {
        // Resets the helpers first, so that the launch on the next line is what sets them up for
        // this test.
        Utils.init(null);
        game = Robolectric.buildActivity(Game.class).setup().get();
    }

    @Test
    public void launchHandsTheActivityToTheHelpers() {
        // The default device network is mobile EDGE; before init the code would be -1.
        assertEquals(2, Utils.getNetworkType());
    }

    @Test
    public void logEventReachesAnalyticsWithItsParameters() {
        Bundle bundle = new Bundle();
        bundle.putInt("level", 3);
        FirebaseWrapper.logEvent("level_start", bundle);
        assertEquals("level_start Bundle[{level=3}]",
                ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }

    @Test
    public void androidIdIsTheDevicesOwn() {
        // The ID is written through the activity's own content resolver, and Utils is expected to
        // read the same value back.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", Utils.GetAndroidId());
    }

    @Test
    public void gaidIsEmptyWithoutPlayServices() throws Exception {
        // The lookup runs on a single-thread executor, off the test thread, and get() waits for
        // its result.
        assertEquals("", Executors.newSingleThreadExecutor().submit(Utils::GetGaid).get());
    }

    @Test
    public void networkTypeCodes() {
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        // Codes traced here: Wi-Fi 1, LTE 4, UMTS 3, EDGE 2, no active network 0, and unset
        // helpers -1.
        assertEquals(1, typeOf(cm, ConnectivityManager.TYPE_WIFI, 0));
        assertEquals(4, typeOf(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals(3, typeOf(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS));
        assertEquals(2, typeOf(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        // While roaming, LTE drops from 4 to 3, and CDMA also gives 3.
        shadowOf(tm).setIsNetworkRoaming(true);
        assertEquals(3, typeOf(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals(3, typeOf(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_CDMA));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, Utils.getNetworkType());
        Utils.init(null);
        assertEquals(-1, Utils.getNetworkType());
    }

    /**
     * Installs a connected network of the given type and subtype as the active one, then returns
     * the code that Utils derives from it.
     */
    private static int typeOf(ConnectivityManager cm, int type, int subtype) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        return Utils.getNetworkType();
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void dpToPxTruncatesAtTheDensity() {
        // At 420dpi the density is 2.625, so 10 dp is 26.25 px, which truncates to 26. After
        // init(null) the value comes back unscaled.
        assertEquals(26, Utils.dpToPx(10));
        Utils.init(null);
        assertEquals(10, Utils.dpToPx(10));
    }
}

/*
 * Checks that AdSdkHelper's personalised-ads flag starts on and is written into the TTAdSdk config
 * data as personal_ads_type 1 or 0. A later init keeps the config the SDK already holds and still
 * reports success to the callback.
 */
package animal.world.rten.ads;

import static org.junit.Assert.*;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSdkHelperTest {

    @Test
    public void flagDefaultsOnAndFeedsTheSdkConfigWhichIsInitialisedOnce() throws Exception {
        // Other tests in this process may have started the SDK already.
        Field initialized = AdSdkHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // Clearing the private static initialized flag by reflection makes the first init in this
        // test do a full start.
        initialized.set(null, false);
        int[] successes = {0};
        TTAdSdk.InitCallback callback = new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                successes[0]++;
            }

            @Override
            public void fail(int code, String msg) {
                throw new AssertionError(msg);
            }
        };

        assertTrue(AdSdkHelper.isNoticeOpen());
        AdSdkHelper.init(callback);
        TTAdConfig config = TTAdSdk.getAdConfig();
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", config.getData());

        AdSdkHelper.setNoticeOpen(false);
        assertFalse(AdSdkHelper.isNoticeOpen());
        // Turning the flag off rewrites the data of the config already held by the SDK, without
        // another init.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getAdConfig().getData());

        AdSdkHelper.init(callback);
        // The same config object proves no new start happened, yet both init calls reached
        // success, giving a count of 2.
        assertSame(config, TTAdSdk.getAdConfig());
        assertEquals(2, successes[0]);
    }
}

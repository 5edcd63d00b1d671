package com.norroza.freelegaladvice;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensInflateTest {
    /** Every activity of the manifest starts and finds each view it looks up, of the class it expects. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyDeclaredActivityStarts() throws Exception {
        TestSupport.startBackend();
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            try {
                assertNotNull(Robolectric.buildActivity(type).setup().get().getWindow().getDecorView());
            } catch (RuntimeException e) {
                throw new AssertionError(info.name, e);
            }
        }
    }
}

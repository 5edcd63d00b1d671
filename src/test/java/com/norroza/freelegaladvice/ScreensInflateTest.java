package com.norroza.freelegaladvice;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.BaseAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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

    /** Every list's adapter can be set while its list is still empty. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyListTakesAnEmptyList() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        List empty = new ArrayList();
        BaseAdapter[] adapters = {new CustomCityAdapter(context, empty), new CustomLawyerTop(context, empty),
                new CustomShowAnswerLaw(context, empty), new CustomDeshboard(context, empty),
                new CustomLegalIssues(context, empty), new CustomTop5Adap(context, empty),
                new CustomLawyerCases(context, empty), new CustomProfileAnswer(context, empty),
                new CustomLawyerCases1(context, empty), new CustomQueryDesh(context, empty),
                new CustomLawyerCourt(context, empty), new CustomQuestionAns(context, empty),
                new CustomLawyerCourt1(context, empty)};
        for (BaseAdapter adapter : adapters) {
            new ListView(context).setAdapter(adapter);
        }
    }
}

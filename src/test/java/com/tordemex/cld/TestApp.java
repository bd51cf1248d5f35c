package com.tordemex.cld;

import com.tordemex.cld.cache.Preferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric's stand-in for App (it picks "Test" + the manifest's class): each test gets a fresh
 * application in the same JVM, so the process-wide singletons App.onCreate installs are cleared first.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            // the push alias and the last share are the stand-ins' (a fresh process has none);
            // ButterKnife's click debounce is re-armed by a post that a finished test's looper may have dropped
            for (Object[] f : new Object[][]{{EventBus.class, "defaultInstance", null}, {Preferences.class, "sInstance", null},
                    {butterknife.internal.DebouncingOnClickListener.class, "enabled", true},
                    {cn.jpush.android.api.JPushInterface.class, "alias", null}, {com.umeng.socialize.ShareAction.class, "last", null}}) {
                // The field is looked up on the class that declares it; inherited fields would not
                // be found.
                java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
                field.setAccessible(true);
                field.set(null, f[2]);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed field stops the test at startup instead of leaking state.
            throw new RuntimeException(e);
        }
        // The list is emptied before super.onCreate, so this test's app starts with no activities.
        activityList.clear();
        super.onCreate();
    }
}

/*
 * Shared setup for the adapter tests: before each test it builds a fresh Activity and points the
 * DraviZa singleton at a proxy listener that appends strings such as "onAdLoadSuccess
 * ADMOBSTATICINTERSTITIAL STATICINTERSTITIAL" to events. idle() runs the callbacks queued on the
 * main looper, so tests can check events before and after they fire.
 */
package com.draviza.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.draviza.mediation.listeners.DraviZaListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase
{
    protected final List<String> events = new ArrayList<>();
    protected Activity activity;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraviZa.Instance().setListener((DraviZaListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DraviZaListener.class},
                (proxy, method, args) -> events.add(method.getName() + " " + args[0] + " " + args[1])));
    }

    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

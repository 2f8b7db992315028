/*
 * Runs as a Robolectric JUnit test that drives both interstitial adapters end to end. run()
 * installs a proxy listener on the DraviZa singleton, fills each adapter's adIDs from system
 * properties with fallbacks, and hands AdMob and then Unity Ads to play(). play() keeps a fixed
 * order: initialize, requestAd, drain the main looper so queued setup and load callbacks run,
 * check availability, show, and drain again so show events reach the listener.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.admob.CAAdmobStaticInterstitial;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.listeners.DraviZaListener;
import com.draviza.mediation.unityads.CAUnityAdsStaticInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;

// The game's part: sets the DraviZa listener, then sets up, loads and shows an ad through each adapter.
@RunWith(RobolectricTestRunner.class)
public class MediationExample
{
    @Test
    public void run()
    {
        // Sends android.util.Log output, including the DraviZa log lines, to the console beside
        // the game's prints.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The game's listener: it prints each event that DraviZa hands on, with its network and format.
        DraviZa.Instance().setListener((DraviZaListener) Proxy.newProxyInstance(DraviZaListener.class.getClassLoader(), new Class<?>[] {DraviZaListener.class},
                (proxy, method, args) -> { System.out.println("game heard " + method.getName() + " " + args[0] + " " + args[1]); return null; }));

        CAAdmobStaticInterstitial admob = new CAAdmobStaticInterstitial();
        admob.adIDs.put("appID", System.getProperty("admob.appID", "ca-app-pub-3940256099942544~3347511713"));
        admob.adIDs.put("adUnitID", System.getProperty("admob.adUnitID", "ca-app-pub-3940256099942544/1033173712"));
        // An empty property adds no device; a value is registered before play() so it is in place
        // for setup and requests.
        String testDevice = System.getProperty("admob.testDevice", "");
        if(!testDevice.isEmpty()) admob.addAdmobTestDevice(testDevice);
        play(admob, activity);

        CAUnityAdsStaticInterstitial unity = new CAUnityAdsStaticInterstitial();
        unity.adIDs.put("appID", System.getProperty("unity.gameID", "1234567"));
        play(unity, activity);
    }

    private static void play(AdNetwork adNetwork, Activity activity)
    {
        String name = adNetwork.getClass().getSimpleName();
        System.out.println(name + ".initialize: " + adNetwork.initialize(true, activity));
        adNetwork.requestAd(PlaceholderName.DEFAULT);
        // Runs the callbacks queued on the main looper; before this, no load result has arrived
        // for isAdAvailable to see.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(name + ".isAdAvailable: " + adNetwork.isAdAvailable(PlaceholderName.DEFAULT));
        System.out.println(name + ".showAd: " + adNetwork.showAd(activity));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

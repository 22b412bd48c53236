/*
 * Launches the activity under Robolectric and prints its title, the URL its WebView loaded, and
 * the API level the page bridge reports. It uses the same view id 100 and "CordovaApp" interface
 * name as the tests.
 */
package com.gallatia.sophie;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Starts the app under Robolectric, its host here: mvn -q test -Dtest=StartApp (see README). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        CordovaApp app = Robolectric.buildActivity(CordovaApp.class).setup().get();
        ShadowWebView webView = shadowOf((WebView) app.findViewById(100));
        // The bridge is the activity itself, registered for page script.
        CordovaApp bridge = (CordovaApp) webView.getJavascriptInterface("CordovaApp");

        System.out.println(app.getTitle() + " started; its WebView loaded " + webView.getLastLoadedUrl());
        System.out.println("The page shows: Android API " + bridge.GetAndroidVersion());
    }
}

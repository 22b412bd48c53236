/*
 * Tests that the activity loads the packaged start page into its WebView, offers itself to page
 * script under the name "CordovaApp", keeps running on back, and passes pause, resume and destroy
 * on to the WebView. Each test builds a fresh activity with Robolectric. Its ShadowWebView records
 * loads, clients and lifecycle calls, so assertions read that state after the steps have run.
 */
package com.gallatia.sophie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CordovaAppTest {

    /**
     * All tests find the WebView under view id 100; any other view type there throws
     * ClassCastException.
     */
    private static WebView webView(CordovaApp app) {
        return (WebView) app.findViewById(100);
    }

    @Test
    public void launchLoadsTheStartPageFromConfigXml() throws Exception {
        CordovaApp app = Robolectric.buildActivity(CordovaApp.class).setup().get();

        // Shows that the config resource, looked up by name in this package, is the one the
        // generated R class points to.
        assertEquals(R.xml.config, app.getResources().getIdentifier("config", "xml", "com.gallatia.sophie"));
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView(app)).getLastLoadedUrl());
        // Opening the asset throws IOException if it is missing, so this proves the loaded URL
        // names a real packaged file.
        app.getAssets().open("www/index.html").close();
        // The static accessor must hand back the activity that setup just created.
        assertSame(app, CordovaApp.recuperaInstancia());
    }

    @Test
    public void pageScriptGetsTheActivityAsCordovaApp() {
        CordovaApp app = Robolectric.buildActivity(CordovaApp.class).setup().get();

        // Returns the object the activity registered through addJavascriptInterface under this
        // name.
        CordovaApp bridge = (CordovaApp) shadowOf(webView(app)).getJavascriptInterface("CordovaApp");

        assertSame(app, bridge);
        // Robolectric sets SDK_INT to the level it emulates, so the bridge must report that same
        // value.
        assertEquals(Build.VERSION.SDK_INT, bridge.GetAndroidVersion());
    }

    @Test
    public void backSendsTheTaskToTheBackInsteadOfFinishing() {
        CordovaApp app = Robolectric.buildActivity(CordovaApp.class).setup().get();

        app.onBackPressed();

        // Not finishing means back did not call finish().
        assertFalse(app.isFinishing());
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        // Stops at start() rather than setup(), because setup() would already resume and leave the
        // flag true.
        ActivityController<CordovaApp> controller = Robolectric.buildActivity(CordovaApp.class).create().start();
        ShadowWebView shadow = shadowOf(webView(controller.get()));
        assertFalse(shadow.wasOnResumeCalled());

        controller.resume();
        assertTrue(shadow.wasOnResumeCalled());

        controller.pause();
        assertTrue(shadow.wasOnPauseCalled());
    }

    @Test
    public void destroyBlanksAndDestroysTheWebView() {
        ActivityController<CordovaApp> controller = Robolectric.buildActivity(CordovaApp.class).setup();
        ShadowWebView shadow = shadowOf(webView(controller.get()));

        // Steps through pause and stop before destroy, in lifecycle order; the shadow taken
        // earlier still records what destroy did.
        controller.pause().stop().destroy();

        // The page is switched to a blank URL and both clients are detached before destroy() is
        // called.
        assertEquals("about:blank", shadow.getLastLoadedUrl());
        assertNull(shadow.getWebViewClient());
        assertNull(shadow.getWebChromeClient());
        assertTrue(shadow.wasDestroyCalled());
    }
}

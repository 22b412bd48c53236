/*
 * Hosts the Cordova WebView and exposes this activity to page scripts as the object CordovaApp. It
 * keeps the most recently created instance in a static field for recuperaInstancia. Back presses
 * and finish only move the task to the background, and the lifecycle callbacks pause, resume and
 * finally tear down the WebView.
 */
package com.gallatia.sophie;

import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.apache.cordova.CordovaActivity;

public class CordovaApp extends CordovaActivity {

    private static CordovaApp _instancia;
    private static final String Folder = "Sophie";
    private static final String Name = "Validation.txt";

    /**
     * On API 17 and later, methods without this annotation are hidden from page JavaScript. This
     * one returns the device API level.
     */
    @JavascriptInterface
    public int GetAndroidVersion()
    {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // init creates appView, so it must run before getEngine; the interface is added before
        // loadUrl so the first page already sees it.
        super.init();
        _instancia = this;
        WebView wv = (WebView)this.appView.getEngine().getView();
        wv.addJavascriptInterface(CordovaApp.this, "CordovaApp");
        this.loadUrl(launchUrl);
    }

    @Override
    public void onBackPressed() {
       // Because finish is overridden, pressing back never closes the activity.
       finish();
    }

    // Sends the app to the background instead of closing it
    @Override
    public void finish()
    {
      moveTaskToBack(true);
    }

    @Override
    public void onPause() {
        super.onPause();

        WebView wv = (WebView)this.appView.getEngine().getView();

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wv.onPause();
        }

        // pauseTimers works across the whole process and stops the JavaScript timers of every
        // WebView, not just this one.
        wv.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();

        WebView wv = (WebView)this.appView.getEngine().getView();

        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            wv.onResume();
        }

        wv.resumeTimers();
    }

    @Override
    public void onDestroy() {
      try {
          super.onDestroy();

          WebView wv = (WebView)this.appView.getEngine().getView();

          wv.removeAllViews();
          wv.loadUrl("about:blank");
          wv.stopLoading();
          wv.setWebChromeClient(null);
          wv.setWebViewClient(null);
          wv.destroy();
      }
      catch (Exception e) {
          e.printStackTrace();
      }
    }

    /**
     * Returns null until onCreate has run once; onDestroy does not reset it.
     */
    public static CordovaApp recuperaInstancia()
    {
        return _instancia;
    }
}

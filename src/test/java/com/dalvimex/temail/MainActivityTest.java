/*
 * Under Robolectric, checks that launching MainActivity a second time leaves its bridge's WebView
 * at the local host address.
 */
package com.dalvimex.temail;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void relaunchServesLocalhost() {
        // Registers a fake current WebView package with a version name before either activity is
        // created.
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // The first launch's activity is discarded; only the relaunched one is checked.
        Robolectric.setupActivity(MainActivity.class);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
    }
}

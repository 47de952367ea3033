/*
 * Robolectric tests for MainActivity, the WebView shell of a calculator page; they check what
 * onCreate sets up and what each bridge method called from the page does. launch fakes an
 * installed store app and routes binds to its install-referrer service to playStore before it
 * builds the activity. It then runs the main looper so the posted ad, consent and referrer
 * callbacks finish. page calls a bridge method reflectively on the registered jsApi object and
 * idles the looper again, so effects posted to the main thread can be asserted right away. chosen
 * unwraps the intent behind the next chooser the activity started.
 */
package com.bellatix.calcmat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private WebView webView;

    /** The store app's install-referrer service, as the referrer library binds to it. */
    private static class PlayStore extends IGetInstallReferrerService.Stub {
        /**
         * Package name from the last request, so a test can check which app's referrer was asked
         * for.
         */
        String askedFor;

        @Override
        public Bundle c(Bundle request) {
            // Returns an empty bundle because the tests check only that the request was made, not
            // what the referrer holds.
            askedFor = request.getString("package_name");
            return new Bundle();
        }
    }

    private final PlayStore playStore = new PlayStore();

    @Before
    public void launch() throws Exception {
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 80837300; // the oldest store the library accepts
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(store);
        // The service must exist and also match the bind action's intent filter, or resolving the
        // bind intent finds nothing to bind.
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // A bind to this component in tests hands back playStore's binder directly, so the
        // referrer request is served in the same process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, playStore);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs everything posted during setup, including the ad loads, consent steps and referrer
        // connection, before any test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
        webView = activity.findViewById(R.id.webView);
        shadowOf(activity).clearNextStartedActivities(); // the permission request
    }

    /** Calls the bridge the way the page does: through the object registered as jsApi. */
    private void page(String name, String... args) throws Exception {
        Object api = shadowOf(webView).getJavascriptInterface("jsApi");
        // Every parameter type is String, one per argument, so page can only reach bridge methods
        // that take strings, such as shareText2(dataUrl, prefix).
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = api.getClass().getMethod(name, types);
        // The bridge object's class may not be public, and invoking its method by reflection would
        // then fail without this.
        method.setAccessible(true);
        method.invoke(api, (Object[]) args);
        // Idles the looper so work the bridge posts to the main thread has already run when the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real target in EXTRA_INTENT; the outer intent only says to let
        // the user pick an app.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void launchShowsPageWithBridgeAndRunsServices() throws Exception {
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("jsApi"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        String page = new String(activity.getAssets().open("index.html").readAllBytes(), "UTF-8");
        // The page must define clic and updb because the activity calls them through
        // evaluateJavascript, as the back and interstitial tests show.
        assertTrue(page.contains("function clic(") && page.contains("function updb("));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // onCreate asks for both storage permissions with request code 1; launch has already
        // cleared the permission activity that request started.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // The banner becomes visible once its ad has loaded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.publisherAdView).getVisibility());
        // Consent is obtained only if the form was loaded and shown while it was required.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        // The store app was asked for this package's referrer, and the connection then ended.
        assertEquals(activity.getPackageName(), playStore.askedFor);
        assertFalse(activity.referrerClient.isReady());
    }

    @Test
    public void shareTextStartsChooserOverSend() throws Exception {
        page("shareText", "12+30=42");
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("12+30=42", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveWritesDecodedFileWhenGranted() throws Exception {
        // The grant comes before the call, because without it shareText2 writes nothing, as the
        // next test shows.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The payload need not be a valid image; only a byte-for-byte round trip through base64 is
        // checked.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The first argument is a data URL whose part after the comma is decoded, and the second
        // is the file-name prefix.
        page("shareText2", "data:image/png;base64," + Base64.encodeToString(bytes, Base64.DEFAULT), "calc");

        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        // The saved name is the prefix, then digits, then .png, for example calc followed by a
        // number.
        assertTrue(files[0].getName().matches("calc\\d+\\.png"));
        assertArrayEquals(bytes, Files.readAllBytes(files[0].toPath()));
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertEquals(files[0].getName(), view.getData().getLastPathSegment());
        // Other apps read it through the app's provider, by the granted content URI.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver shows the provider maps the URI back to the same
        // saved file.
        assertArrayEquals(bytes, activity.getContentResolver().openInputStream(view.getData()).readAllBytes());
        assertEquals("файл сохранен", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutPermissionWritesNothing() throws Exception {
        page("shareText2", "data:image/png;base64,AQID", "calc");
        assertEquals("нет разрешения на запись файла", ShadowToast.getTextOfLatestToast());
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The folder may not exist, and listFiles then returns null, so both null and an empty
        // list count as nothing written.
        assertTrue(dir.listFiles() == null || dir.listFiles().length == 0);
        // No viewer chooser is started when nothing was saved.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksPageWhichExits() throws Exception {
        // The key is dispatched as a down and then an up event, a full press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back does not finish the activity itself; it lets the page decide by running clic(2).
        assertEquals("clic(2);", shadowOf(webView).getLastEvaluatedJavascript());
        assertFalse(activity.isFinishing());
        // Only the page's exitBack call finishes the activity.
        page("exitBack");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialShowsPreloadedAdThenLoadsNext() throws Exception {
        // mInterstitialAd is private, so the test reads it by reflection.
        Field ad = MainActivity.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        assertNotNull("preloaded in onCreate", ad.get(activity));
        page("showInterstitial");
        assertEquals("updb(43);", shadowOf(webView).getLastEvaluatedJavascript());
        assertNull("cleared once shown", ad.get(activity));
        // Traced through the stubs: the first call shows the preloaded ad and clears the field.
        // The second finds none and loads one, whose posted onAdLoaded fills the field. The third
        // shows and clears that one.
        page("showInterstitial");
        assertNotNull("none shown, a new one loaded", ad.get(activity));
        page("showInterstitial");
        assertNull(ad.get(activity));
    }
}

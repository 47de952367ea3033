/*
 * Hosts a page from the app's assets in a WebView and bridges it to native features: the page
 * calls jsApi methods to share text, save a base64 data URL as a file and offer it to a viewer,
 * show an interstitial ad, or close the activity, while the back button is forwarded to the page.
 * onCreate wires things in order: find the WebView, request storage permissions, set up the bridge
 * and page, then start install-referrer, consent, analytics and ad work. mInterstitialAd is the
 * shared hand-off between loadInterstitial, its callbacks and showInterstitial.
 */
package com.bellatix.calcmat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity {
    /**
     * Assigned in onCreate before setupWebView; the bridge, the interstitial path and
     * onBackPressed all call into it.
     */
    private WebView webView;

    /**
     * Kept as a field so the connection listener can fetch details and end the connection once
     * setup finishes.
     */
    InstallReferrerClient referrerClient;
    private ConsentInformation consentInfo;
    /**
     * Latest loaded consent form; replaced on every loadConsentForm success.
     */
    private ConsentForm consentDialog;
    /**
     * Banner view from the layout, made visible by its listener when an ad loads.
     */
    private AdManagerAdView publisherAdView;

    /**
     * Null whenever no ad is ready: set by a successful load, cleared by load failure and by every
     * full-screen callback.
     */
    private AdManagerInterstitialAd mInterstitialAd;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * JavaScript calls these methods on a WebView background thread, not the UI thread, so each
     * one posts its work with runOnUiThread before touching views, intents or the activity.
     */
    private class JsBridge {
        /**
         * The application context passed in by setupWebView; used only for permission checks.
         */
        private Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void shareText(String text) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The page's text is sent as-is as the share body; the user picks the target
                    // app from a chooser.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Выберите из списка."));
                }
            });
        }

        @JavascriptInterface
        public void exitBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Because onBackPressed never calls super, this is the page's way to close the
                    // activity.
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showInterstitial() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Show the ad if it's ready, otherwise load a new one.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                        // Runs right after show is requested, not after the ad closes, and calls
                        // the page's updb function with 43.
                        webView.evaluateJavascript("updb(43);", null);
                    } else {
                        // Nothing is shown on this path; the page has to call showInterstitial
                        // again once the load completes.
                        loadInterstitial();
                    }

                }
            });
        }

        @JavascriptInterface
        public void shareText2(final String dataUrl, final String namePrefix) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both storage permissions, requested in onCreate, must be granted; if either
                    // is missing, a toast is shown and nothing is written.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // The returned path is discarded; the user sees the outcome through the
                        // chooser and toast.
                        saveBase64File(dataUrl, namePrefix);
                    } else {
                        Toast.makeText(getApplicationContext(), "нет разрешения на запись файла", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

    }

    /**
     * Must run after webView is assigned. The interface is added before loadUrl because an added
     * JavaScript interface becomes visible to a page only from the next load, so the page sees
     * window.jsApi from the start.
     */
    private void setupWebView() {
        // Создание bridge instance.
        JsBridge jsbridge = new JsBridge(this.getApplicationContext());
        // Добавление интерфейса.
        webView.addJavascriptInterface(jsbridge, "jsApi");

        WebSettings settings = webView.getSettings();
        // Scripts must run for the bridge to be reachable; DOM storage and web databases are also
        // enabled for the page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView only, through the global
        // CookieManager.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.loadUrl("file:///android_asset/index.html");
    }

    /**
     * Expects a data URL such as "data:image/png;base64,...". The extension is taken from between
     * the first '/' and ';' ("png"), the MIME major type from between ':' and '/' ("image"), and
     * the payload from after the first ','. With namePrefix "calc" the file is named calc, then the
     * current milliseconds, then ".png". Input lacking these markers throws
     * StringIndexOutOfBoundsException, which is not caught.
     */
    public String saveBase64File(String dataUrl, String namePrefix) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // App-specific external directory; the file lands in its Downloads subfolder.
        File downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String extension = dataUrl.substring(dataUrl.indexOf("/") + 1, dataUrl.indexOf(";"));
        String fileName = namePrefix + System.currentTimeMillis() + "." + extension;
        File file = new File(downloadsDir, fileName);

        try {
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            // The millisecond timestamp in the name makes an existing file unlikely; if one
            // exists, FileOutputStream overwrites it.
            if (!file.exists()) {
                file.createNewFile();
            }
            // Массив байт сохраняется в файл с помощью FileOutputStream.
            byte[] decoded = Base64.decode(dataUrl.substring(dataUrl.indexOf(",") + 1), Base64.DEFAULT);

            // The stream is closed before the file is offered to a viewer, so all bytes are
            // flushed first.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(decoded);
            }
            String type = dataUrl.substring(dataUrl.indexOf(":") + 1, dataUrl.indexOf("/"));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The viewer reads the private file through this app's FileProvider, by a read grant.
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.setDataAndType(fileUri, type + "/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Выберите из списка."));
            Toast.makeText(getApplicationContext(), "файл сохранен", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // Only I/O failures are reported here; the toast shows the exception and no viewer is
            // opened.
            Toast.makeText(getApplicationContext(), "Error" + e, Toast.LENGTH_LONG).show();
        }

        // The path is returned even when writing failed.
        return file.toString();
    }

    /**
     * Each call starts a fresh request whose result replaces mInterstitialAd; called once from
     * onCreate to preload, and from showInterstitial whenever no ad is ready.
     */
    public void loadInterstitial() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // Every callback clears the reference, including
                        // onAdShowedFullScreenContent. An ad is therefore never shown twice, and
                        // the next showInterstitial call loads a fresh one.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Don't forget to set the ad reference to null so you
                                // don't show the ad a second time.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Don't forget to set the ad reference to null so you
                                // don't show the ad a second time.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Don't forget to set the ad reference to null so you
                                // don't show the ad a second time.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaving the field null makes the next showInterstitial call try loading
                        // again; no retry happens on its own.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * super is not called, so Back never closes the activity directly: the page receives clic(2)
     * and decides, possibly through jsApi.exitBack.
     */
    @Override
    public void onBackPressed() {
        webView.evaluateJavascript("clic(2);", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        // Uses request code 1; the grants are checked later, on each shareText2 call.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        setupWebView();

        referrerClient = InstallReferrerClient.newBuilder(this).build();
        // The listener runs once setup finishes; disconnection is ignored and no reconnect is
        // attempted.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Details are read only when the response is OK. The values are fetched but not
                // kept, and the connection is ended whatever the response.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails details = referrerClient.getInstallReferrer();
                        details.getInstallReferrer();
                        details.getReferrerClickTimestampSeconds();
                        details.getInstallBeginTimestampSeconds();
                        details.getGooglePlayInstantParam();
                    } catch (Exception e) {
                    }
                }
                referrerClient.endConnection();
            }
        });

        // Requests are made with the user not tagged as under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // This first update ignores both outcomes; the form is loaded only from the second request
        // below.
        consentInfo.requestConsentInfoUpdate(this, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
            }
        }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError formError) {
            }
        });

        consentInfo.requestConsentInfoUpdate(this, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // A form is loaded only when the platform reports one available; whether
                        // it is shown is decided in loadConsentForm.
                        if (consentInfo.isConsentFormAvailable()) {
                            loadConsentForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The completion callback is empty, and the banner and interstitial requests below are
        // made without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        publisherAdView = findViewById(R.id.publisherAdView);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // The request carries no custom targeting; the listener set next makes the banner visible
        // once an ad arrives.
        publisherAdView.loadAd(adRequest);

        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                publisherAdView.setVisibility(View.VISIBLE);
            }

        });

        // Preloads an interstitial so the page's first showInterstitial call can display one.
        loadInterstitial();
    }

    /**
     * Loads the consent dialog and shows it only while consent is REQUIRED. Each dismissal reloads
     * and checks again, so the dialog reappears until the status changes.
     */
    public void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        consentDialog = consentForm;
                        // If consent is not REQUIRED, the loaded form is kept in consentDialog but
                        // not shown, and the cycle ends.
                        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentDialog.show(
                                    MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Handle dismissal by reloading form.
                                            consentInfo.getConsentStatus();
                                            // This recursion runs through asynchronous callbacks,
                                            // so it does not grow the stack; it stops once the
                                            // status is no longer REQUIRED or a load fails.
                                            loadConsentForm();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    // Load failures are ignored; no retry is made.
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                });
    }
}

package com.calbedor.casttochromecast.screenshare.help;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.interfaces.AppReviewListener;
import com.calbedor.casttochromecast.screenshare.ui.dialog.AppReviewDialog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers shared by the screens: network facts, dates and durations, file names, the rate
 * dialog and the browser, store and e-mail intents.
 */
public class Utils {
    /**
     * One shared generator for all calls.
     */
    private static final Random RANDOM = new Random();

    /**
     * The phone's address on the local network, used to build the URLs the TV fetches. The Wi-Fi
     * IPv4 address comes first; when Wi-Fi reports none, the first non-loopback address of the
     * network interfaces of the wanted family is used. Returns "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        // Before the application object exists, only the interface scan below is tried.
        if (useIPv4 && App.INSTANCE != null) {
            WifiManager wifiManager = (WifiManager) App.INSTANCE.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            // 0 means Wi-Fi reports no address.
            int ip = info != null ? info.getIpAddress() : 0;
            if (ip != 0) {
                // WifiInfo keeps the address with its first byte in the lowest bits.
                return String.format(Locale.US, "%d.%d.%d.%d",
                        ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
            }
        }
        try {
            // The first match in interface order wins, which need not be the Wi-Fi interface.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return host;
                    }
                    if (!useIPv4 && !isIPv4) {
                        // Drop the zone suffix (%wlan0) of link-local IPv6 addresses.
                        int zone = host.indexOf('%');
                        // For example, "fe80::1%wlan0" gives "FE80::1".
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure falls through to "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The SSID of the connected Wi-Fi without its quotes, or the "unknown" label when Android does
     * not tell it (no Wi-Fi, or no location permission).
     */
    public static String getWirelessNetworkName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        String ssid = info != null ? info.getSSID() : null;
        // UNKNOWN_SSID is what WifiInfo reports when the name is withheld.
        if (ssid == null || ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return context.getString(R.string.unknown_ssid);
        }
        // UTF-8 names come wrapped in double quotes. Names reported in hex come without quotes and
        // are returned as they are.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * True once a network is connected, which does not prove the internet is reachable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String convertDateToString(Date date, String pattern) {
        // SimpleDateFormat is not thread-safe, so a new one is built for each call.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats a duration in milliseconds as HH:mm:ss.
     */
    public static String getTimeDuration(int millis) {
        // The int is widened to long, so values above about 24 days cannot be passed in.
        return TimeUtil.getTimeDuration(millis);
    }

    /**
     * The last segment of a path, e.g. "a.m4a" for "/x/y/a.m4a".
     */
    public static String getFileName(String path) {
        // The path must not be null. With no '/' the whole path is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The name without its last extension; a name with no dot (or only a leading one) is kept.
     */
    public static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps ".nomedia" whole. "a.tar.gz" gives "a.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * A random number from min to max, both included.
     */
    public static int getRandomNumber(int min, int max) {
        // max must be at least min, since nextInt rejects a bound of 0 or less. For example, (1,
        // 6) gives nextInt(6) + 1, which is 1 to 6.
        return RANDOM.nextInt(max - min + 1) + min;
    }

    /**
     * Moves the view (the pointing hand of the offer screens and dialogs) back and forth for as
     * long as it is shown.
     */
    public static void translate(View view) {
        // Moves down by a quarter of the view's own height.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.25f);
        animation.setDuration(500);
        // Repeats until the view's animation is cleared.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    public static void openBrowser(Context context, String url) {
        try {
            // When no activity can open the URL, nothing happens.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's page in the Play Store app, or on the web when the store is missing.
     */
    public static void openAppOnPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme is handled by the store app. Without one, the web page is opened
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Opens an e-mail app addressed to {@code to}; subject and body are added only when given.
     */
    public static void sendEmail(Activity activity, String to, String subject, String body) {
        // SENDTO with "mailto:" limits the choice to e-mail apps. EXTRA_EMAIL takes an array of
        // addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the star-rating dialog. Four or five stars open the store page; fewer only thank the
     * user. Once rated, the rate entry of the main menu is hidden (first-review flag cleared).
     * The source names the calling screen; the callers log their own button events.
     */
    public static void showDialogRate(Activity activity, String source, AppReviewListener listener) {
        // listener may be null. The dialog itself decides whether to open the store.
        AppReviewDialog dialog = new AppReviewDialog(activity, new AppReviewDialog.OnClickListener() {
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onClickCancelReview();
                }
            }

            @Override
            public void onSubmit(int point, boolean isPushInStore) {
                // Cleared on any submit, whatever the number of stars.
                App.getPrefManager().setFirstReviewApp(false);
                if (isPushInStore) {
                    openAppOnPlayStore(activity);
                }
                if (listener != null) {
                    listener.onClickSubmitReview();
                }
            }
        });
        dialog.show();
    }
}

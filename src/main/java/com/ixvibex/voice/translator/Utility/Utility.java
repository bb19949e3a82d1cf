/*
 * Static helpers used by the screens. Each is a thin wrapper over one Android service or API: the
 * clipboard, the share chooser, toasts, the connectivity check, debug logging and the shared
 * interstitial ad.
 */
package com.ixvibex.voice.translator.Utility;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.ixvibex.voice.translator.Ads.InterstitialAdSingleton;
import com.ixvibex.voice.translator.R;

/**
 * Helpers shared by the screens: clipboard, sharing, toasts, network state and logging.
 */
public class Utility {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever clip is on the clipboard. "text" is only the clip's label; the
        // copied content is the second argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Starts the share chooser as a new task, since callers pass the application context.
     */
    public static void shareText(Context context, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(shareIntent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Null or blank only; the stored "null" sentinel is not empty and is checked for separately.
     */
    public static boolean isEmpty(String text) {
        // Whitespace-only input counts as empty: "   " trims to length 0, so the method returns
        // true.
        return text == null || text.trim().length() == 0;
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the method returns false. A
        // network that is still connecting also returns false, because isConnected must be true.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void Logger(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showInterstitialAd(Activity activity) {
        // Going through the singleton means every screen shares one ad. If no ad has loaded yet,
        // this call only starts a load and shows nothing.
        InterstitialAdSingleton.getInstance(activity).showInterstitial();
    }

    public static void shareApp(Activity activity) {
        // The activity is passed as the context, and the chooser still gets FLAG_ACTIVITY_NEW_TASK
        // from shareText.
        shareText(activity, activity.getResources().getString(R.string.share_message));
    }
}

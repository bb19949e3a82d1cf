/*
 * Robolectric tests of the Dashboard screen from end to end, run against a local HTTP server that
 * answers in the translation API's JSON format. Each test stores a language pair, starts the
 * screen, and drives the buttons, the mic and the menus. It then checks the text boxes, toasts,
 * started intents, and the TextToSpeech and SpeechRecognizer shadows. The server echoes
 * "pair:text", so the assertions show exactly which text was sent and in which direction.
 * Background translations are awaited with waitUntil, and spoken output only appears after
 * voiceReady completes the engine start-up.
 */
package com.ixvibex.voice.translator;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixvibex.voice.translator.ActivityUtil.Dashboard;
import com.ixvibex.voice.translator.ActivityUtil.Setting;
import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.ConstantUtil.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestCase {

    /**
     * A new server is created before each test and stopped after it.
     */
    private HttpServer server;

    /** A translation server that answers "lang:text", and the API's error for pairs with Amharic. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port on the loopback address, and a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/tr.json/translate", exchange -> {
            // The whole query is decoded first, so the regexes below see plain text. For example,
            // key=...&text=Good+morning&lang=en-es becomes key=...&text=Good morning&lang=en-es.
            String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
            // text is everything between &text= and &lang=, and lang is everything after &lang=.
            // For the query above that gives "Good morning" and "en-es".
            String text = query.replaceAll(".*&text=(.*)&lang=.*", "$1"), lang = query.replaceAll(".*&lang=", "");
            // Any pair containing "am" is refused, which lets the tests reach the failure path
            // with an Amharic target.
            boolean supported = !lang.contains("am");
            // A supported pair gets code 200 with a one-element text array such as "en-es:Good
            // morning", which is what the screens show after a translation.
            byte[] body = (supported ? "{\"code\":200,\"lang\":\"" + lang + "\",\"text\":[\"" + lang + ":" + text + "\"]}"
                    : "{\"code\":501,\"message\":\"The specified translation direction is not supported\"}").getBytes(StandardCharsets.UTF_8);
            // The 501 status is what matters: TranslatorBackgroundTask treats any status other
            // than 200 as a failure and never reads this body.
            exchange.sendResponseHeaders(supported ? 200 : 501, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The base URL is rewritten before each test so that TranslatorBackgroundTask sends its
        // requests here, with the API key appended after key=.
        Constant.ServerUrl.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/tr.json/translate?key=";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void launchShowsSavedPairWithFlagsAndInstructionsOnlyOnFirstRun() {
        // No pair is saved in this test, so the screen shows the pair already stored, English to
        // Amharic.
        Dashboard dashboard = startDashboard().get();
        assertEquals("English", text(dashboard, R.id.txt_from_language));
        assertEquals("Amharic", text(dashboard, R.id.txt_to_language));
        assertEquals("english", flag(dashboard, R.id.imageViewFrom));
        assertEquals("amharic", flag(dashboard, R.id.imageViewTo));
        // On a first run the instructions dialog appears at launch.
        Dialog instructions = ShadowDialog.getLatestDialog();
        assertEquals("Instructions", shadowOf(instructions).getTitle());
        instructions.findViewById(R.id.dialog_button_ok).performClick();
        assertFalse(instructions.isShowing());
        // Runs the main-thread work that was posted, so the ad view is checked only after that
        // work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dashboard.findViewById(R.id.ad_view).getVisibility());

        // A second launch must not open another dialog, so the latest dialog is still the one
        // dismissed above.
        startDashboard();
        assertSame(instructions, ShadowDialog.getLatestDialog());
    }

    @Test
    public void typedTextIsTranslatedShownAndSpokenInTheTargetLanguage() throws Exception {
        savePair("en", "es");
        // Without this registration, setLanguage reports the locale as unsupported and nothing is
        // spoken, as speakerReportsAMissingVoice shows.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        Dashboard dashboard = startDashboard().get();
        ((TextView) dashboard.findViewById(R.id.your_language)).setText("Good morning");
        dashboard.findViewById(R.id.native_translate).performClick();
        // The translation runs in the background, and a TextToSpeech appears only once the
        // response reaches onSuccess, so its existence marks the end.
        waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);

        assertEquals("en-es:Good morning", text(dashboard, R.id.native_language));
        // Speaking happens only when onInit runs, which voiceReady triggers.
        ShadowTextToSpeech voice = voiceReady();
        assertEquals("en-es:Good morning", voice.getLastSpokenText());
        assertEquals("es", voice.getCurrentLanguage().getLanguage());
    }

    @Test
    public void translateButtonToastsForAnEmptyBoxNoNetworkAndAServerError() throws Exception {
        savePair("en", "es");
        Dashboard dashboard = startDashboard().get();
        // The upper box is empty, so the check stops before any network test or request.
        dashboard.findViewById(R.id.native_translate).performClick();
        assertEquals("You did not write any thing", ShadowToast.getTextOfLatestToast());

        ((TextView) dashboard.findViewById(R.id.your_language)).setText("Good morning");
        ConnectivityManager connectivity = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Removing the active network makes isNetworkAvailable return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        dashboard.findViewById(R.id.native_translate).performClick();
        assertEquals("No Iternet connection", ShadowToast.getTextOfLatestToast());

        // The network is restored so that the third case reaches the server.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // An Amharic target makes the server answer 501, so the request fails and only a toast
        // appears.
        savePair("en", "am");
        startDashboardWithText("Good morning").findViewById(R.id.native_translate).performClick();
        waitUntil(() -> "Translation failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Translation failed", ShadowToast.getTextOfLatestToast());
        // No TextToSpeech was created, so nothing was spoken after the failure.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * Launches a fresh Dashboard with the saved pair and fills the upper box.
     */
    private static Dashboard startDashboardWithText(String text) {
        Dashboard dashboard = startDashboard().get();
        ((TextView) dashboard.findViewById(R.id.your_language)).setText(text);
        return dashboard;
    }

    private static void touch(View view, int action) {
        // Position and downTime are zero; only the action differs between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    /** Holds the mic, releases it, then the recogniser delivers what it heard. */
    private static SpeechRecognizer speak(Dashboard dashboard, String heard) {
        // Pressing the mic starts a recognizer, which is captured before the release.
        touch(dashboard.findViewById(R.id.your_mic), MotionEvent.ACTION_DOWN);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The release stops listening but does not destroy the recognizer, as checked below, so
        // results can still be delivered.
        touch(dashboard.findViewById(R.id.your_mic), MotionEvent.ACTION_UP);
        assertEquals("Stop Speaking", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(recognizer).isDestroyed());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(heard)));
        // Delivers the heard words as the only match, which the convertor takes as the best one.
        shadowOf(recognizer).triggerOnResults(results);
        return recognizer;
    }

    @Test
    public void heardWordsFillTheUpperBoxAndAreTranslatedAndSpoken() throws Exception {
        savePair("en", "es");
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        Dashboard dashboard = startDashboard().get();
        SpeechRecognizer recognizer = speak(dashboard, "good morning");
        // For English, the recognizer intent carries the speaking language unchanged.
        assertEquals("en", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        // The heard words land in the upper box before the background translation finishes.
        assertEquals("good morning", text(dashboard, R.id.your_language));
        waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        assertEquals("en-es:good morning", text(dashboard, R.id.native_language));
        assertEquals("en-es:good morning", voiceReady().getLastSpokenText());
    }

    @Test
    public void urduSpeechIsHeardAsHindiAndShownAsUrduAboveAndHindiBelow() throws Exception {
        savePair("ur", "hi");
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        Dashboard dashboard = startDashboard().get();
        SpeechRecognizer recognizer = speak(dashboard, "namaste");
        // With Urdu as the speaking language, the recognizer is asked for Hindi.
        assertEquals("hi", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // The heard Hindi is first translated hi-ur for the upper box, and that result is then
        // translated ur-hi for the lower box, so the echoes nest as "ur-hi:hi-ur:namaste".
        assertEquals("hi-ur:namaste", text(dashboard, R.id.your_language));
        assertEquals("ur-hi:hi-ur:namaste", text(dashboard, R.id.native_language));
        // The voice uses hi, the target language.
        assertEquals("hi", voiceReady().getCurrentLanguage().getLanguage());
    }

    @Test
    public void typedUrduIsWhatIsTranslatedAfterAMicUse() throws Exception {
        savePair("ur", "hi");
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        Dashboard dashboard = startDashboard().get();
        speak(dashboard, "namaste");
        waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // Kept so that the wait below can tell a new TextToSpeech from the one created after the
        // mic use.
        TextToSpeech micVoice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ((TextView) dashboard.findViewById(R.id.your_language)).setText("mera naam");
        dashboard.findViewById(R.id.native_translate).performClick();
        waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != micVoice);
        // Typed text is sent as ur-hi directly, without the hi-ur step that heard speech goes
        // through.
        assertEquals("ur-hi:mera naam", text(dashboard, R.id.native_language));
        ShadowTextToSpeech voice = voiceReady();
        assertEquals("ur-hi:mera naam", voice.getLastSpokenText());
        assertEquals("hi", voice.getCurrentLanguage().getLanguage());
    }

    @Test
    public void speakerSpeaksTheLowerBoxAtTheStoredPitchAndRate() {
        savePair("en", "es");
        // Pitch 3 and rate 2 are stored. The engine's parameter bundle holds them multiplied by
        // 100, as 300 and 200.
        Config.getMyPreference().setPitch(3).setSpeech(2).savingPref();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        Dashboard dashboard = startDashboard().get();
        dashboard.findViewById(R.id.native_speaker).performClick();
        // An empty lower box only shows a toast.
        assertEquals("Empty Language Data", ShadowToast.getTextOfLatestToast());

        ((TextView) dashboard.findViewById(R.id.native_language)).setText("Hola");
        dashboard.findViewById(R.id.native_speaker).performClick();
        ShadowTextToSpeech voice = voiceReady();
        assertEquals("Hola", voice.getLastSpokenText());
        // mParams is the engine's private parameter bundle, read by reflection because
        // TextToSpeech has no getter for it.
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        assertEquals(300, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(200, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
    }

    @Test
    public void speakerReportsAMissingVoice() {
        savePair("en", "es");
        // No locale availability is registered, so setLanguage fails inside onInit.
        Dashboard dashboard = startDashboard().get();
        ((TextView) dashboard.findViewById(R.id.native_language)).setText("Hola");
        dashboard.findViewById(R.id.native_speaker).performClick();
        // Nothing is spoken, and the convertor's error message is shown as a toast.
        assertNull(voiceReady().getLastSpokenText());
        assertEquals("Locale Not Supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyShareAndDeleteWorkOnTheLowerBox() {
        Dashboard dashboard = startDashboard().get();
        // With both boxes empty, copy refuses.
        dashboard.findViewById(R.id.image_native_copy).performClick();
        assertEquals("No text available for copying", ShadowToast.getTextOfLatestToast());

        ((TextView) dashboard.findViewById(R.id.your_language)).setText("Hello");
        ((TextView) dashboard.findViewById(R.id.native_language)).setText("Hola");
        // Copy takes the lower box, not the upper one.
        dashboard.findViewById(R.id.image_native_copy).performClick();
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        dashboard.findViewById(R.id.image_native_share).performClick();
        // The started intent is the chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Hola", shared.getStringExtra(Intent.EXTRA_TEXT));

        // Delete clears both boxes.
        dashboard.findViewById(R.id.delete_button).performClick();
        assertEquals("", text(dashboard, R.id.your_language));
        assertEquals("", text(dashboard, R.id.native_language));
    }

    /**
     * Opens the popup from the settings icon, calls the item's listener directly, and returns the
     * intent that the listener started.
     */
    private static Intent menuItem(Dashboard dashboard, int itemId) {
        dashboard.findViewById(R.id.setting_icon).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        return nextStarted();
    }

    @Test
    public void popupMenuItemsOpenTheirScreensAndLinks() {
        Dashboard dashboard = startDashboard().get();
        Intent aboutUs = menuItem(dashboard, R.id.one);
        assertEquals(AboutUsActivity.class.getName(), aboutUs.getComponent().getClassName());
        // Starting AboutUsActivity from that intent checks that its layout inflates.
        Robolectric.buildActivity(AboutUsActivity.class, aboutUs).setup();
        // The rating item opens this package's store listing through a market URI.
        assertEquals("market://details?id=com.ixvibex.voice.translator", menuItem(dashboard, R.id.two).getDataString());
        assertTrue(menuItem(dashboard, R.id.four).getDataString().endsWith("welcome-note.html"));
        Intent shareApp = menuItem(dashboard, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(dashboard.getString(R.string.share_message), shareApp.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing the app also attaches the store icon as EXTRA_STREAM.
        assertTrue(shareApp.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/drawable/playstore_icon"));
        assertEquals(Setting.class.getName(), menuItem(dashboard, R.id.setting).getComponent().getClassName());
    }

    @Test
    public void backAsksForARatingAndLaterLeavesToTheHomeScreen() {
        Dashboard dashboard = startDashboard().get();
        // Back shows a rating dialog instead of finishing the screen.
        dashboard.onBackPressed();
        AlertDialog rateUs = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rateUs.isShowing());
        assertFalse(dashboard.isFinishing());
        // The negative button leaves: the screen finishes and the home screen is started.
        rateUs.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }
}

/*
 * Launches the app under Robolectric from its launcher intent and prints what the Dashboard shows
 * after each step; it asserts nothing. The system properties are applied before launch, so the app
 * starts with the chosen server address and language pair. The text and heard steps each end in
 * waitForAnswer. It pumps the main looper until a new text-to-speech instance or a toast appears,
 * then completes that voice's start-up so the spoken text and its language can be printed.
 */
package com.ixvibex.voice.translator;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.ConstantUtil.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would and prints what the Dashboard shows. Not one of the tests:
 * run it with the README's start command. Settings (system properties): server, the translation
 * server's address; from and to, a language pair saved before the start; text, typed into the
 * upper box and translated; heard, words the microphone hears while the mic is held.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Constant.ServerUrl.BASE_URL = System.getProperty("server", "http://localhost:8080") + "/api/v1.5/tr.json/translate?key=";
        // Every locale the JVM knows is registered as available to the shadowed TextToSpeech, so a
        // language the app sets is not turned down for lack of one.
        for (Locale locale : Locale.getAvailableLocales())
            ShadowTextToSpeech.addLanguageAvailability(locale);
        // The pair is saved before launch so that the Dashboard reads it as it starts; the values
        // are codes such as en or es, the form the picker stores.
        if (System.getProperty("from") != null)
            Config.getMyPreference().setSpeak_lng(System.getProperty("from")).setListen_lng(System.getProperty("to")).savingPref();

        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The launcher intent names the start activity, so its class is looked up by name rather
        // than fixed here; setup runs it through to resumed.
        Activity dashboard = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // A dialog showing after start is reported by its title and by the text of its OK button,
        // which is found by id inside the dialog.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
            System.out.println("Dialog: " + shadowOf(ShadowDialog.getLatestDialog()).getTitle() + " [" + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok)).getText() + "]");
        show(dashboard);

        if (System.getProperty("text") != null) {
            ((TextView) dashboard.findViewById(R.id.your_language)).setText(System.getProperty("text"));
            dashboard.findViewById(R.id.native_translate).performClick();
            show(waitForAnswer(dashboard));
        }
        if (System.getProperty("heard") != null) {
            View mic = dashboard.findViewById(R.id.your_mic);
            // Holding the mic is a raw ACTION_DOWN at the view's origin; after it, the shadow
            // returns the recognizer most recently created.
            mic.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
            // Prints the language the app asked for, read from the standard language extra of the
            // last recognizer intent.
            System.out.println("Listening in: " + shadowOf(recognizer).getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
            Bundle results = new Bundle();
            // The heard words become a single recognition result, delivered through the shadow as
            // though the recognizer had finished listening.
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(System.getProperty("heard"))));
            shadowOf(recognizer).triggerOnResults(results);
            mic.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            show(waitForAnswer(dashboard));
        }
    }

    /** Runs the main thread until the app hands a text to speech or shows a toast, then lets the voice speak. */
    private static Activity waitForAnswer(Activity dashboard) throws InterruptedException {
        // Baselines: the current voice instance and the toast count, so a change in either marks
        // the app's answer.
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        int toasts = ShadowToast.shownToastCount();
        // Polls at most 400 times with 50 ms sleeps, about 20 seconds, so work from other threads
        // can arrive, idling the main looper each time so posted work runs.
        for (int i = 0; i < 400 && voice == ShadowTextToSpeech.getLastTextToSpeechInstance() && toasts == ShadowToast.shownToastCount(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A new TextToSpeech instance means a voice was made for the answer; after only a toast,
        // or a timeout, nothing is spoken or printed here.
        if (voice != ShadowTextToSpeech.getLastTextToSpeechInstance()) {
            voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // The shadowed engine does not call back by itself, so onInit is fired with SUCCESS by
            // hand; the printed text and language come from what the app's listener then did.
            shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            System.out.println("Spoken: " + shadowOf(voice).getLastSpokenText() + " (" + shadowOf(voice).getCurrentLanguage() + ")");
        }
        return dashboard;
    }

    private static void show(Activity dashboard) {
        // The latest toast is printed even when it came from an earlier step, since only its
        // presence is checked.
        System.out.println("From: " + text(dashboard, R.id.txt_from_language) + " " + flag(dashboard, R.id.imageViewFrom)
                + "  To: " + text(dashboard, R.id.txt_to_language) + " " + flag(dashboard, R.id.imageViewTo));
        System.out.println("Upper box: " + text(dashboard, R.id.your_language));
        System.out.println("Lower box: " + text(dashboard, R.id.native_language));
        if (ShadowToast.getLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String flag(Activity activity, int id) {
        // The drawable's source resource id is turned back into its entry name; for example, the
        // Spanish flag prints as [flag spanish].
        int resId = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        return "[flag " + activity.getResources().getResourceEntryName(resId) + "]";
    }
}

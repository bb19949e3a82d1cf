/*
 * Base class for Robolectric tests of the app's screens. Its helpers drive activities the way the
 * app does and read back what they show. They store a language pair, launch Dashboard, read text
 * and flag resource names, and take started intents. They also complete a LanguageSelection round
 * trip, pump the main looper while background work runs, and finish TextToSpeech start-up by hand.
 */
package com.ixvibex.voice.translator;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvibex.voice.translator.ActivityUtil.Dashboard;
import com.ixvibex.voice.translator.ActivityUtil.LanguageSelection;
import com.ixvibex.voice.translator.ArrayUtil.LanguagesArray;
import com.ixvibex.voice.translator.ConfigUtil.Config;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts screens as the app does and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static void savePair(String from, String to) {
        // The pair is written through the same preference object the app reads, so a Dashboard
        // started afterwards loads it. Codes are language codes such as "en".
        Config.getMyPreference().setSpeak_lng(from).setListen_lng(to).savingPref();
    }

    protected static ActivityController<Dashboard> startDashboard() {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when this returns.
        return Robolectric.buildActivity(Dashboard.class).setup();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String flag(Activity activity, int id) {
        // Reads the resource the drawable was created from and returns its entry name, so
        // R.drawable.english gives "english".
        int resId = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        return activity.getResources().getResourceEntryName(resId);
    }

    protected static Intent nextStarted() {
        // Each call removes and returns the oldest started intent not yet read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a language in the list screen that the activity started, and hands the result back across a pause. */
    protected static void pick(ActivityController<? extends Activity> controller, String languageName) {
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(LanguageSelection.class.getName(), request.intent.getComponent().getClassName());
        // The selection screen is built from the exact intent the caller sent, so any extras it
        // passed are honoured.
        LanguageSelection selection = Robolectric.buildActivity(LanguageSelection.class, request.intent).setup().get();
        ListView list = (ListView) selection.findViewById(R.id.language_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (((LanguagesArray) list.getItemAtPosition(i)).getLanguageName().equals(languageName)) {
                shadowOf(list).performItemClick(i);
                // Pausing, delivering and resuming mirrors how a real result arrives, so the
                // caller's onActivityResult runs between onPause and onResume.
                controller.pause();
                shadowOf(controller.get()).receiveResult(request.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
                controller.resume();
                return;
            }
        }
        fail(languageName + " is not listed");
    }

    /** Runs the main thread, while background work goes on, until done. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times at 25 ms, about 5 seconds, and then returns without failing.
        // Callers assert afterwards, so a timeout shows up as a failed assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The device's speech engine finishing its start-up for the newest TextToSpeech. */
    protected static ShadowTextToSpeech voiceReady() {
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calls the listener that the convertor registered, so its locale, pitch, rate and speak
        // steps run now. A TextToSpeech must already have been created.
        shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(voice);
    }
}

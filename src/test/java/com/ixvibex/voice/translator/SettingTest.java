/*
 * Robolectric tests of the settings screen. Its two seek bars must store pitch and speech rate as
 * soon as they move, and the reset image must put both back to 1. Its buttons must start the
 * system speech settings, the instructions screen and a share chooser. The two language labels
 * must pick and save the speak and listen languages, refusing a matching pair, and a later
 * Dashboard must show what they saved. Stored values are read through a new MyPreference each
 * time, apart from anything the screen holds.
 */
package com.ixvibex.voice.translator;

import android.content.Intent;
import android.widget.SeekBar;

import com.ixvibex.voice.translator.ActivityUtil.Instructions;
import com.ixvibex.voice.translator.ActivityUtil.Setting;
import com.ixvibex.voice.translator.PrefUtil.MyPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AppTestCase {

    private static MyPreference stored() {
        // Builds a new MyPreference over the test application on every call instead of reusing the
        // screen's, so each check goes through what that new object loads.
        return new MyPreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void barsSavePitchAndRateAtOnceAndResetPutsBackTheDefaults() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        SeekBar pitch = (SeekBar) setting.findViewById(R.id.voice_seekbar), rate = (SeekBar) setting.findViewById(R.id.speech_rate_seekbar);
        // Progress 4 must be stored as pitch 4.0 and progress 2 as rate 2.0, exactly (delta 0),
        // with no save button pressed.
        pitch.setProgress(4);
        rate.setProgress(2);
        assertEquals(4f, stored().getPitch(), 0);
        assertEquals(2f, stored().getSpeech(), 0);

        // Reset must move both bars to 1 and also store 1.0 for both, so each bar and its stored
        // value stay in step.
        setting.findViewById(R.id.reset_image).performClick();
        assertEquals(1, pitch.getProgress());
        assertEquals(1, rate.getProgress());
        assertEquals(1f, stored().getPitch(), 0);
        assertEquals(1f, stored().getSpeech(), 0);
    }

    @Test
    public void buttonsOpenTheSpeechSettingsTheGuideAndTheShareSheet() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.findViewById(R.id.open_setting).performClick();
        // Only the intent's action is checked: the system text-to-speech settings action.
        assertEquals("com.android.settings.TTS_SETTINGS", nextStarted().getAction());

        setting.findViewById(R.id.app_guide).performClick();
        Intent guide = nextStarted();
        assertEquals(Instructions.class.getName(), guide.getComponent().getClassName());
        // Instructions is started from the very intent the button sent, which shows that intent
        // carries all the guide screen needs to open.
        Instructions instructions = Robolectric.buildActivity(Instructions.class, guide).setup().get();
        assertEquals("Instructions", text(instructions, R.id.menu_text));
        assertTrue(text(instructions, R.id.instruction_text).startsWith("Following Instructions are necessary"));

        setting.findViewById(R.id.button_share).performClick();
        // Sharing goes through a chooser whose wrapped intent is in EXTRA_INTENT; its text must be
        // the app's share_message string.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(setting.getString(R.string.share_message), shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void languagesPickedFromTheLabelsAreSavedAndShownOnBothScreens() {
        ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
        // your_text sets the speak language and native_text the listen language, as the stored
        // codes es and fr below confirm.
        controller.get().findViewById(R.id.your_text).performClick();
        pick(controller, "Spanish");
        controller.get().findViewById(R.id.native_text).performClick();
        pick(controller, "French");
        assertEquals("Spanish", text(controller.get(), R.id.your_text));
        assertEquals("French", text(controller.get(), R.id.native_text));
        assertEquals("es", stored().getSpeak_lng());
        assertEquals("fr", stored().getListen_lng());

        // With French already on the listen side, choosing French for the speak side must be
        // refused with the toast, and Spanish must stay.
        controller.get().findViewById(R.id.your_text).performClick();
        pick(controller, "French");
        assertEquals("Both Languages can't be Same", ShadowToast.getTextOfLatestToast());
        assertEquals("Spanish", text(controller.get(), R.id.your_text));

        // The refusal also holds the other way: Spanish is already the speak language, so the
        // listen side stays French.
        controller.get().findViewById(R.id.native_text).performClick();
        pick(controller, "Spanish");
        assertEquals("French", text(controller.get(), R.id.native_text));

        // Each call starts a new Dashboard, which must show the pair saved on the settings screen,
        // since the two screens meet only through the stored preference.
        assertEquals("Spanish", text(startDashboard().get(), R.id.txt_from_language));
        assertEquals("French", text(startDashboard().get(), R.id.txt_to_language));
    }
}

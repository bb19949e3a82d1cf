/*
 * Robolectric tests of the language picker and of how the Dashboard uses it. The picker's list
 * must hold each language once, with a flag drawable named after it. A pick made from the
 * Dashboard's label or arrow must update that side's label, its flag and the saved preference.
 * Picking the language already set on the other side must be refused with a toast, leaving both
 * sides as they were. The refusal test expects the Dashboard to start as English to Amharic.
 */
package com.ixvibex.voice.translator;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvibex.voice.translator.ActivityUtil.Dashboard;
import com.ixvibex.voice.translator.ActivityUtil.LanguageSelection;
import com.ixvibex.voice.translator.ConfigUtil.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageSelectionTest extends AppTestCase {

    @Test
    public void listShowsEachLanguageOnceWithItsFlag() {
        // setup takes the picker through create, start and resume, so the list and its adapter
        // exist before getCount is read.
        ListView list = (ListView) Robolectric.buildActivity(LanguageSelection.class).setup().get().findViewById(R.id.language_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built straight from the adapter with no recycled view, so rows beyond
            // the visible area are checked too, with no scrolling.
            View row = list.getAdapter().getView(i, null, list);
            String name = ((TextView) row.findViewById(R.id.language_name)).getText().toString();
            int flag = shadowOf(((ImageView) row.findViewById(R.id.flag_icon)).getDrawable()).getCreatedFromResId();
            // The flag's resource entry name must equal the shown name in lower case; for example,
            // the row Spanish needs a drawable named spanish.
            assertEquals(name.toLowerCase(), list.getResources().getResourceEntryName(flag));
            // Each name is compared with the rows seen before it, so a failure names the first
            // language that repeats.
            assertTrue(name + " twice", !names.contains(name));
            names.add(name);
        }
        // Three names spread across the alphabet show that the list is not cut short at either
        // end.
        assertTrue(names.contains("Afrikaans") && names.contains("Punjabi") && names.contains("Spanish"));
    }

    @Test
    public void fromLanguagePickedFromTheRowIsShownWithItsFlagAndKept() {
        ActivityController<Dashboard> controller = startDashboard();
        // Tapping the from label opens the picker for that side; the choice must show at once,
        // with its flag.
        controller.get().findViewById(R.id.txt_from_language).performClick();
        pick(controller, "Spanish");
        assertEquals("Spanish", text(controller.get(), R.id.txt_from_language));
        assertEquals("spanish", flag(controller.get(), R.id.imageViewFrom));

        // A new Dashboard must show Spanish on the from side, so the pick was stored and not only
        // drawn; it is stored as the code es.
        Dashboard restarted = startDashboard().get();
        assertEquals("Spanish", text(restarted, R.id.txt_from_language));
        assertEquals("es", Config.getMyPreference().getSpeak_lng());
    }

    @Test
    public void toLanguagePickedFromTheArrowIsShownWithItsFlag() {
        ActivityController<Dashboard> controller = startDashboard();
        // The arrow is a second way into the same picker, here for the to side, which is saved as
        // the listen language.
        controller.get().findViewById(R.id.arrowTo).performClick();
        pick(controller, "Spanish");
        assertEquals("Spanish", text(controller.get(), R.id.txt_to_language));
        assertEquals("spanish", flag(controller.get(), R.id.imageViewTo));
        assertEquals("es", Config.getMyPreference().getListen_lng());
    }

    @Test
    public void pickingTheOtherSidesLanguageIsRefused() {
        ActivityController<Dashboard> controller = startDashboard();
        // The from side starts as English and the to side as Amharic, so choosing Amharic for the
        // from side matches the other side.
        controller.get().findViewById(R.id.arrowFrom).performClick();
        pick(controller, "Amharic");
        assertEquals("Both Languages can't be Same", ShadowToast.getTextOfLatestToast());
        // After the refusal, both the label and the saved speak language stay English.
        assertEquals("English", text(controller.get(), R.id.txt_from_language));
        assertEquals("en", Config.getMyPreference().getSpeak_lng());

        // The rule also holds the other way: English is already the from language, so it cannot
        // become the to language.
        controller.get().findViewById(R.id.txt_to_language).performClick();
        pick(controller, "English");
        assertEquals("Amharic", text(controller.get(), R.id.txt_to_language));
        assertEquals("am", Config.getMyPreference().getListen_lng());
    }
}

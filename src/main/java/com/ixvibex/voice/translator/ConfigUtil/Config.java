/*
 * Holds app-wide objects in public static fields, the context, converter, language set and
 * preference, each with a static getter and setter, and groups string and int constants in nested
 * classes. The fields are not final, so they can be replaced through the setters or by direct
 * assignment, and each reads as null until something sets it. Other screens, such as the settings
 * screen, reach the shared preference through getMyPreference.
 */
package com.ixvibex.voice.translator.ConfigUtil;

import android.content.Context;

import com.ixvibex.voice.translator.PrefUtil.MyPreference;
import com.ixvibex.voice.translator.Utility.YnLanguages;
import com.ixvibex.voice.translator.translation_engine.translators.IConvertor;
import com.ixvibex.voice.translator.translation_engine.translators.SpeechToTextConvertor;

/**
 * Contains the data of project
 * <p/>
 * Contains shared app state and constant strings for menus, messages and preferences
 *
 */

public class Config {


    public static Context context;
    public static IConvertor iConvertor;
    public static YnLanguages ynLanguages;
    public static MyPreference myPreference;


    public static MyPreference getMyPreference() {
        return myPreference;
    }

    public static void setMyPreference(MyPreference myPreference) {
        Config.myPreference = myPreference;
    }

    public static YnLanguages getYnLanguages() {
        return ynLanguages;
    }

    public static void setYnLanguages(YnLanguages ynLanguages) {
        Config.ynLanguages = ynLanguages;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Config.context = context;
    }

    public static IConvertor getiConvertor() {
        return iConvertor;
    }

    /**
     * The setter accepts only a SpeechToTextConvertor, while the field and getter use the
     * IConvertor interface.
     */
    public static void setiConvertor(SpeechToTextConvertor newiConvertor) {
        Config.iConvertor = newiConvertor;
    }


    public static class MenuText {
        public static String LANGUAGE_SELECTION = "Select Language";
        /**
         * Used as the title on the settings screen.
         */
        public static String SETTING_TEXT = "Setting";
        public static String INSTRUCTION_TEXT = "Instructions";


    }

    public static class HtmlData {


        /**
         * HTML markup with a paragraph and an ordered list of three setup steps, so it needs an
         * HTML-aware view to render.
         */
        public static String htmlFormat = "<p>Following Instructions are necessary to read before using the <strong>Vooce</strong> app</p>\n" +
                "<ol>\n" +
                "<li>First of all have to Select Google Speech Engine option by Clicking <strong>Text to Speech Setting</strong> button available in <span style=\"text-decoration: underline;\">Vooce Setting Screen</span></li>\n" +
                "<li>Then have to Select your Language on which you want to listen other languages</li>\n" +
                "<li>Select Native language which one you want to convert</li>\n" +
                "</ol>";
    }

    public static class ToastMessages {

        public static String EMPTY_EDIT = "Empty Language Data";
        public static String SAME_LANGUAGE_ERROR = "Both Languages can't be Same";
        public static String SELECT_LANGAUE = "You did not Select Language";
        public static String EMPTY_BOX = "You did not write any thing";
        public static String NO_NETWORK_AVAILABLE = "No Internet Connection Available";
        public static String PERMISSION_DENIED = "You can't use this app without accepting permission";
        public static String START_SPEAKING = "Start Speaking";
        public static String STOP_SPEAKING = "Stop Speaking";
        public static String GET_STARTED = "First tap on get started";


    }

    public static class Configuration {


        /**
         * Joins two parts with a hyphen through String.format; en and US give en-US.
         */
        public static String LANGUAGE_FORMAT = "%s-%s";
        public static String URDU_CONFLICTION = "hi";



        public static String LISTENING_LANGUAGE = "";
        public static String SPEAKING_LANGUAGES = "";

    }


    public static class IntentValue {
        public static String LANGUAGE_NAME = "LANGUAGE_NAME";
        /**
         * Extra key under which the picker returns the chosen code; the settings screen reads it
         * in onActivityResult.
         */
        public static String LANGUAGE_CODE = "LANGUAGE_CODE";

    }

    public static class RequestCode {

        /**
         * The settings screen's request codes take these values too.
         */
        public static int YOUR_LANGUAGE_SELECTION_CODE = 1;
        /**
         * The two codes must differ, since the settings screen tells which label started the
         * picker only by this number.
         */
        public static int NATIVE_LANGUAGE_SELECTION_CODE = 2;

    }

    public static class SharedPref {
        public static String LISTENING_LANGUAGE = "LISTENING_LANGUAGE";
        public static String SPEAKING_LANGUAGE = "SPEAKING_LANGUAGE";
        public static String PITCH_RATE = "PITCH_RATE";
        public static String SPEECH_RATE = "SPEECH_RATE";
        public static String VOLUME = "VOLUME";
        public static String SELECT_FROM_LANGUAGE = "From Language";
        public static String SELECT_TO_LANGUAGE = "To Language";
        public static String PREFERENCE_FILE = "PREFERENCE_FILE";
        /**
         * The literal four-letter text null, not a null reference.
         */
        public static String NULL = "null";
        public static String STARTED = "STARTED";

    }


}

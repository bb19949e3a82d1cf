package com.ixvibex.voice.translator.translation_engine.translators;

import android.app.Activity;

/**
 * A speech engine behind the translator: initialize starts it with the given text, and
 * disableRecognizer stops it.
 */
public interface IConvertor {

    void initialize(String message, Activity appContext);

    /**
     * For text to speech this also shuts the engine down, so that convertor cannot speak again.
     */
    void disableRecognizer();
}

/*
 * Wraps one TextToSpeech engine per initialize call. All the work after construction happens in
 * onInit, which the platform calls once the engine is ready. onInit checks the status, sets the
 * locale, applies pitch and rate from the stored preferences, and then speaks. disableRecognizer
 * stops the engine and shuts it down.
 */
package com.ixvibex.voice.translator.translation_engine.translators;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.translation_engine.utils.ConversionCallaback;

import java.util.Locale;

/**
 * Speaks the given text in Config.Configuration.LISTENING_LANGUAGE (Urdu as URDU_CONFLICTION) at
 * the stored pitch and speech rate. It reports only errors: onCompletion(true) would start a
 * translation on the Dashboard.
 */
public class TextToSpeechConvertor implements IConvertor {

    private final ConversionCallaback conversionCallaback;
    private TextToSpeech textToSpeech;

    public TextToSpeechConvertor(ConversionCallaback conversionCallaback) {
        this.conversionCallaback = conversionCallaback;
    }

    @Override
    public void initialize(final String message, Activity appContext) {
        textToSpeech = new TextToSpeech(appContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    conversionCallaback.onErrorOccured("Text to speech is not available");
                    return;
                }
                String language = Config.Configuration.LISTENING_LANGUAGE.equals("ur")
                        ? Config.Configuration.URDU_CONFLICTION : Config.Configuration.LISTENING_LANGUAGE;
                int result = textToSpeech.setLanguage(new Locale(language));
                // Any other result, such as LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE, is accepted
                // and speaking goes ahead.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    conversionCallaback.onErrorOccured("Locale Not Supported");
                    return;
                }
                // The stored values go to the engine unchanged; for example, a stored pitch of 3
                // sets pitch 3.0.
                textToSpeech.setPitch(Config.getMyPreference().getPitch());
                textToSpeech.setSpeechRate(Config.getMyPreference().getSpeech());
                // QUEUE_FLUSH drops anything still being spoken, and "translation" is the
                // utterance id.
                textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, "translation");
            }
        });
    }

    @Override
    public void disableRecognizer() {
        // The engine is null until initialize runs, so calling this first does nothing. After
        // shutdown the engine cannot be reused, so a new initialize call is needed.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}

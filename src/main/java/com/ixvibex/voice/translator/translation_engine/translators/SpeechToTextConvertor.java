/*
 * Wraps Android's SpeechRecognizer for one listening session. initialize chooses the recognition
 * language, builds a free-form recognize intent, creates the recognizer, records itself in Config
 * and starts listening. The platform then calls either onResults or onError, and each of these
 * destroys the recognizer before reporting through the callback.
 */
package com.ixvibex.voice.translator.translation_engine.translators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.translation_engine.utils.ConversionCallaback;

import java.util.ArrayList;

/**
 * Listens in Config.Configuration.SPEAKING_LANGUAGES (Urdu as URDU_CONFLICTION) and hands the best
 * match to onSuccess, then onCompletion(true). It registers itself in Config so that the mic's
 * release can stop it.
 */
public class SpeechToTextConvertor implements IConvertor, RecognitionListener {

    private final ConversionCallaback conversionCallaback;
    private SpeechRecognizer speechRecognizer;

    public SpeechToTextConvertor(ConversionCallaback conversionCallaback) {
        this.conversionCallaback = conversionCallaback;
    }

    @Override
    public void initialize(String message, Activity appContext) {
        // Calling equals on SPEAKING_LANGUAGES requires it to be non-null here. Every code other
        // than "ur" reaches the recognizer unchanged, so "en" stays "en".
        String language = Config.Configuration.SPEAKING_LANGUAGES.equals("ur")
                ? Config.Configuration.URDU_CONFLICTION : Config.Configuration.SPEAKING_LANGUAGES;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, message);

        // Each call to initialize creates a new recognizer and overwrites this field.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(appContext);
        speechRecognizer.setRecognitionListener(this);
        // This happens before startListening, so a mic release that arrives right after the press
        // already finds this instance.
        Config.setiConvertor(this);
        speechRecognizer.startListening(intent);
    }

    /**
     * Stops listening only; what was heard so far still arrives in onResults.
     */
    @Override
    public void disableRecognizer() {
        if (speechRecognizer != null)
            speechRecognizer.stopListening();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // The recognizer is released before either callback branch runs, whether or not any match
        // came back.
        speechRecognizer.destroy();
        // A missing or empty list becomes an error, and in that case onCompletion is not called.
        if (matches == null || matches.isEmpty()) {
            conversionCallaback.onErrorOccured("Nothing was recognised");
        } else {
            // Matches come ordered best first, so index 0 is the most likely transcript and the
            // rest are dropped.
            conversionCallaback.onSuccess(matches.get(0));
            conversionCallaback.onCompletion(true);
        }
    }

    @Override
    public void onError(int error) {
        speechRecognizer.destroy();
        // The platform's numeric code is kept in the message as is, for example "Speech not
        // recognised (error 5)".
        conversionCallaback.onErrorOccured("Speech not recognised (error " + error + ")");
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}

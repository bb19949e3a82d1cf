/*
 * A process-wide factory, created eagerly, that maps a TRANSLATOR_TYPE to a new convertor bound to
 * the caller's callback. Nothing is cached, so every call returns a fresh engine.
 */
package com.ixvibex.voice.translator.translation_engine;

import com.ixvibex.voice.translator.translation_engine.translators.IConvertor;
import com.ixvibex.voice.translator.translation_engine.translators.SpeechToTextConvertor;
import com.ixvibex.voice.translator.translation_engine.translators.TextToSpeechConvertor;
import com.ixvibex.voice.translator.translation_engine.utils.ConversionCallaback;

/**
 * Hands out a new convertor of the asked type for each call, reporting to the given callback.
 */
public class TranslatorFactory {

    /**
     * Static initialisation creates the instance when the class loads, so getInstance needs no
     * locking.
     */
    private static final TranslatorFactory ourInstance = new TranslatorFactory();

    public enum TRANSLATOR_TYPE {TEXT_TO_SPEECH, SPEECH_TO_TEXT}

    public static TranslatorFactory getInstance() {
        return ourInstance;
    }

    private TranslatorFactory() {
    }

    public IConvertor getTranslator(TRANSLATOR_TYPE translatorType, ConversionCallaback conversionCallaback) {
        if (translatorType == TRANSLATOR_TYPE.TEXT_TO_SPEECH)
            return new TextToSpeechConvertor(conversionCallaback);
        // Any value other than TEXT_TO_SPEECH, including null, falls through to a speech-to-text
        // convertor.
        return new SpeechToTextConvertor(conversionCallaback);
    }
}

package com.ixvibex.voice.translator.translation_engine.utils;

/**
 * Results of a convertor: recognised text, the end of a recognition and errors to show.
 */
public interface ConversionCallaback {

    void onSuccess(String result);

    /**
     * Recognition calls this with true right after onSuccess. Failures skip it.
     */
    void onCompletion(boolean isSuccess);

    void onErrorOccured(String errorMessage);
}

/*
 * Keeps speech settings in fields that mirror one private SharedPreferences file. The settings are
 * the speaking and listening languages, pitch, volume, speech rate and a started flag. The
 * constructor loads them through settingPref, setters change only memory, and savingPref writes
 * six values back in one commit. The remove methods delete one stored key, and settingDefault then
 * restores defaults for missing keys. The first-run flag and the counter skip the fields and go
 * straight to storage.
 */
package com.ixvibex.voice.translator.PrefUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvibex.voice.translator.ConfigUtil.Config;

public class MyPreference {

    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    boolean started = false;

    /**
     * Field initializers run before this body, so when nothing is stored settingPref falls back to
     * en, am, 1.3, 0.0, 1.0 and false.
     */
    public MyPreference(Context ctx) {
        sharedPreferences = ctx.getSharedPreferences(Config.SharedPref.PREFERENCE_FILE, Context.MODE_PRIVATE);
        settingPref();
    }


    /**
     * A stored value wins over the field; a missing key keeps the current field value as its
     * fallback.
     */
    public void settingPref() {
        speak_lng = sharedPreferences.getString(Config.SharedPref.SPEAKING_LANGUAGE, getSpeak_lng());
        listen_lng = sharedPreferences.getString(Config.SharedPref.LISTENING_LANGUAGE, getListen_lng());
        pitch = sharedPreferences.getFloat(Config.SharedPref.PITCH_RATE, getPitch());
        volume = sharedPreferences.getFloat(Config.SharedPref.VOLUME, getVolume());
        speech = sharedPreferences.getFloat(Config.SharedPref.SPEECH_RATE, getSpeech());
        started = sharedPreferences.getBoolean(Config.SharedPref.STARTED, isStarted());
    }


    /**
     * commit writes synchronously on the calling thread, and all six puts land in one edit. The
     * converted flag is not written and lives only in memory.
     */
    public void savingPref() {
        editor = sharedPreferences.edit();
        editor.putString(Config.SharedPref.SPEAKING_LANGUAGE, getSpeak_lng());
        editor.putString(Config.SharedPref.LISTENING_LANGUAGE, getListen_lng());
        editor.putFloat(Config.SharedPref.PITCH_RATE, getPitch());
        editor.putFloat(Config.SharedPref.SPEECH_RATE, getSpeech());
        editor.putFloat(Config.SharedPref.VOLUME, getVolume());
        editor.putBoolean(Config.SharedPref.STARTED, isStarted());
        editor.commit();
    }

    String speak_lng = "en";

    public String getSpeak_lng() {
        return speak_lng;
    }

    /**
     * Setters return this so that calls chain, for example
     * setPitch(1.5f).setSpeech(0.8f).savingPref(). Nothing reaches storage until savingPref runs.
     */
    public MyPreference setSpeak_lng(String speak_lng) {
        this.speak_lng = speak_lng;
        return this;
    }


    boolean isconverted = false;

    public boolean getconverted() {
        return isconverted;
    }

    public MyPreference setconverted(Boolean converted) {
        this.isconverted = converted;
        return this;
    }

    String listen_lng = "am";

    public String getListen_lng() {
        return listen_lng;
    }

    public MyPreference setListen_lng(String listen_lng) {
        this.listen_lng = listen_lng;
        return this;
    }


    float pitch = 1.3f;

    public float getPitch() {
        return pitch;
    }

    public MyPreference setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }


    float volume = 0.0f;

    public float getVolume() {
        return volume;
    }

    public MyPreference setVolume(float volume) {
        this.volume = volume;
        return this;
    }


    float speech = 1.0f;

    public float getSpeech() {
        return speech;
    }

    public MyPreference setSpeech(float speech) {
        this.speech = speech;
        return this;
    }

    boolean isthisfirst = true;

    /**
     * Reads storage on every call and defaults to true when the key is absent. setfirst stores
     * with apply, which writes in the background but updates the in-memory map at once.
     */
    public boolean getfirst() {
        return sharedPreferences.getBoolean("passwordKey", true);
    }


    public void setfirst(boolean first) {
        sharedPreferences.edit().putBoolean("passwordKey", first).apply();
    }

    /**
     * Starts at 0 when nothing is stored. setcounter replaces the value, so callers increment by
     * reading and then writing.
     */
    public int getcounter() {
        return sharedPreferences.getInt("counter", 0);
    }


    public void setcounter(int num) {
        sharedPreferences.edit().putInt("counter", num).apply();
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }


    /**
     * Removing one stored key resets only that value in memory; the other two keep theirs.
     */
    public void removePitch() {
        // The removal is committed first because settingDefault decides by whether each key is
        // still stored.
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.PITCH_RATE);
        editor.commit();
        settingDefault();

    }


    public void removeSpeech() {
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.SPEECH_RATE);
        editor.commit();
        settingDefault();
    }

    public void removeVolume() {
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.VOLUME);
        editor.commit();
        settingDefault();
    }


    /**
     * Puts back the default of each value whose key is no longer stored. These values must stay
     * equal to the field initializers, or a reset gives different values from a fresh install.
     */
    private void settingDefault() {
        // All three keys are checked here. Example: after setVolume(0.5f) with no savingPref,
        // removePitch also resets volume to 0.0.
        if (!sharedPreferences.contains(Config.SharedPref.PITCH_RATE))
            pitch = 1.3f;
        if (!sharedPreferences.contains(Config.SharedPref.VOLUME))
            volume = 0.0f;
        if (!sharedPreferences.contains(Config.SharedPref.SPEECH_RATE))
            speech = 1.0f;
    }

}

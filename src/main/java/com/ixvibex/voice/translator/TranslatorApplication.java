package com.ixvibex.voice.translator;

import android.app.Application;

import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.PrefUtil.MyPreference;
import com.ixvibex.voice.translator.Utility.AvailableLanguages;
import com.ixvibex.voice.translator.Utility.YnLanguages;

/**
 * Fills the shared app state in Config before any screen opens: the preferences, the supported
 * language names and the language list built from them.
 */
public class TranslatorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // These run before any activity is created, so screens can read Config's preference and
        // language objects without waiting.
        Config.setMyPreference(new MyPreference(this));
        Config.setYnLanguages(new YnLanguages());
        AvailableLanguages.getAllLanguages();
    }
}

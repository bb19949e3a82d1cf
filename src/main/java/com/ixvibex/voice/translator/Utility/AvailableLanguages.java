/*
 * Builds the offered languages from the device's installed locales, keeping those whose display
 * language is a key in Config.getYnLanguages(). getAllLanguages fills a code-to-name map and a
 * LanguagesArray list, drops later list entries that repeat a name, and stores both in static
 * fields. The getters return empty collections until getAllLanguages has run.
 */
package com.ixvibex.voice.translator.Utility;

import com.ixvibex.voice.translator.ArrayUtil.LanguagesArray;
import com.ixvibex.voice.translator.ConfigUtil.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class AvailableLanguages {

    static ArrayList<LanguagesArray> languagesArrays = new ArrayList<>();

    static HashMap<String, String> languages = new HashMap<>();

    public static HashMap<String, String> getAllLanguages() {

        HashMap<String, String> mymap = new HashMap<>();
        Locale[] availablelocales = Locale.getAvailableLocales();
        ArrayList<LanguagesArray> arrayLists = new ArrayList<>();

        for (int i = 0; i < availablelocales.length; i++) {

            // getDisplayLanguage uses the device's default locale, so under another device
            // language a name can miss the map and the locale is skipped. en_US and en_GB both
            // match, and the map keeps one key, en.
            if (Config.getYnLanguages().getHashMap().containsKey(availablelocales[i].getDisplayLanguage())) {
                mymap.put(availablelocales[i].getLanguage(), availablelocales[i].getDisplayLanguage());
                arrayLists.add(new LanguagesArray(
                        availablelocales[i].getDisplayLanguage(),
                        availablelocales[i].getLanguage(),
                        availablelocales[i].getDisplayName(),
                        availablelocales[i]));
            }
        }

        // flag every later entry that repeats an earlier language name
        for (int i = 0; i < arrayLists.size(); i++) {
            for (int j = i + 1; j < arrayLists.size(); j++) {

                if (arrayLists.get(i).getLanguageName().equals(arrayLists.get(j).getLanguageName())) {
                    arrayLists.get(j).setDuplicate(true);
                }
            }
        }

        // Removing through the iterator avoids ConcurrentModificationException. For en_US then
        // en_GB, only the first entry stays.
        Iterator<LanguagesArray> itr = arrayLists.iterator();
        while (itr.hasNext()) {
            LanguagesArray languagesArray = itr.next();
            if (languagesArray.isDuplicate()) {
                itr.remove();
            }
        }

        setLanguagesArrays(arrayLists);
        setLanguages(mymap);

        return mymap;
    }

    public static ArrayList<LanguagesArray> getLanguagesArrays() {
        return languagesArrays;
    }

    public static void setLanguagesArrays(ArrayList<LanguagesArray> arrayList) {
        languagesArrays = arrayList;
    }

    public static HashMap<String, String> getLanguages() {
        return languages;
    }

    public static void setLanguages(HashMap<String, String> mymap) {
        languages = mymap;
    }


}

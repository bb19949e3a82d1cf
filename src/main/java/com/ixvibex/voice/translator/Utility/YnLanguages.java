/*
 * Turns a fixed comma-separated list of language names into a map from each name to its position
 * in the list. The split and the map are built when an instance is constructed.
 */
package com.ixvibex.voice.translator.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class YnLanguages {

    ArrayList<String> arrayList = new ArrayList<>();
    HashMap<String, Integer> hashMap = new HashMap<>();

    /**
     * Names must match Locale display names exactly, including case and spaces.
     */
    String languages = "Afrikaans,Albanian,Amharic,Arabic,Armenian,Azerbaijan,Bashkir,Basque,Belarusian," +
            "Bengali,Bosnian,Burmese,Bulgarian,Catalan,Cebuano,Chinese,Croatian,Czech,Danish,Dutch,English," +
            "Estonian,Esperanto,Finnish,French,Galician,Georgian,German,Greek,Gujarati,Haitian (Creole)," +
            "Hebrew,Hill Mari,Hindi,Hungarian,Icelandic,Indonesian,Irish,Italian,Japanese,Javanese," +
            "Kannada,Kazakh,Khmer,Korean,Kyrgyz,Laotian,Latin,Latvian,Lithuanian,Luxembourgish,Macedonian,Malagasy," +
            "Malayalam,Malay,Maltese,Mongolian,Maori,Marathi,Mari,Nepali,Norwegian,Papiamento,Persian," +
            "Polish,Portuguese,Punjabi,Romanian,Russian,Scottish,Serbian,Sinhala,Slovakian,Slovenian," +
            "Spanish,Sundanese,Swahili,Swedish,Tagalog,Tajik,Tamil,Tatar,Telugu,Thai,Turkish,Udmurt,Ukrainian," +
            "Urdu,Uzbek,Vietnamese,Welsh,Xhosa,Yiddish";



    /**
     * Field initializers run in textual order, so languages must stay declared above this line or
     * the split would see null. Splitting only on commas keeps names like Haitian (Creole) and
     * Hill Mari whole.
     */
    String[] lng = languages.split(",");

    public YnLanguages() {
        for (int i = 0; i < lng.length; i++) {
            // The index follows list order: Afrikaans maps to 0 and Albanian to 1. A repeated name
            // would keep its last index.
            hashMap.put(lng[i], i);
        }
    }

    public HashMap<String, Integer> getHashMap() {
        return hashMap;
    }

    public String getLanguages() {
        return languages;
    }
}

/*
 * Caches Typeface objects per font file so that each asset is parsed once per process. Every
 * public method names one file under assets/fonts and delegates to fromAsset. fromAsset looks the
 * name up in the cache, and on a miss it loads the typeface and stores it.
 */
package com.ixvibex.voice.translator.FontUtil;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces of the custom text views, each loaded once from its file in assets/fonts.
 */
public class Font {

    /**
     * The map is keyed by file name and is static, so a single entry per file serves every caller
     * for the life of the process.
     */
    private static HashMap<String, Typeface> typefaces = new HashMap<>();

    private static Typeface fromAsset(Context context, String fileName) {
        Typeface typeface = typefaces.get(fileName);
        if (typeface == null) {
            // createFromAsset throws if the file is not in assets/fonts, so a misspelled name
            // fails here on first use rather than at startup.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
            typefaces.put(fileName, typeface);
        }
        return typeface;
    }

    public static Typeface ubuntu_regular_font(Context context) {
        return fromAsset(context, "ubuntu_regular.ttf");
    }

    public static Typeface ubuntu_medium_font(Context context) {
        return fromAsset(context, "ubuntu_medium.ttf");
    }

    public static Typeface ubuntu_bold_font(Context context) {
        return fromAsset(context, "ubuntu_bold.ttf");
    }

    public static Typeface ubuntu_light_font(Context context) {
        return fromAsset(context, "ubuntu_light.ttf");
    }

    public static Typeface elianto_font(Context context) {
        return fromAsset(context, "elianto.ttf");
    }

    public static Typeface organo_font(Context context) {
        return fromAsset(context, "organo.ttf");
    }

    public static Typeface prime_light(Context context) {
        return fromAsset(context, "prime_light.ttf");
    }

    public static Typeface prime_regular(Context context) {
        return fromAsset(context, "prime_regular.ttf");
    }
}

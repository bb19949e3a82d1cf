/*
 * Holds one language entry: its display name, code, and optionally a country and a Locale, plus a
 * duplicate flag. Three constructors fill different subsets, and fields not passed stay null. The
 * name and code setters return the object so calls can be chained; the others return nothing.
 */
package com.ixvibex.voice.translator.ArrayUtil;

import java.util.Locale;

/**
 * Class is holding a language name, its code, country and locale */


public class LanguagesArray {

    String languageName, languageCode;

    String languageCountry;
    /**
     * Starts false and changes only through setDuplicate.
     */
    boolean isDuplicate = false;

    Locale locale;

    /**
     * Country and locale stay null with this constructor, so callers of getLocale must allow for
     * that.
     */
    public LanguagesArray(String languageName, String languageCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public LanguagesArray(String languageName, String languageCode, String country, Locale locale) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.languageCountry = country;
        this.locale = locale;
    }

    public LanguagesArray(String languageName, String languageCode, Locale locale) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.locale = locale;
    }

    /**
     * Accessors for the country field keep this spelling, so callers must use it as written.
     */
    public String getLangugaeCountry() {
        return languageCountry;
    }

    public void setLangugaeCountry(String languageCountry) {
        this.languageCountry = languageCountry;

    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public String getLanguageName() {
        return languageName;
    }

    public LanguagesArray setLanguageName(String languageName) {
        this.languageName = languageName;
        return this;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public LanguagesArray setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

}

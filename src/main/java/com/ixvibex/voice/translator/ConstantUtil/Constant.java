/*
 * Holds static string settings for ad, analytics and translation services. The fields are public
 * and not final, so any code can reassign them at run time.
 */
package com.ixvibex.voice.translator.ConstantUtil;

public class Constant {


    public static class Credentials {

        public static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
        public static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
        public static String ADMOB_TEST_DEVICE_ID = "YOUR_ADMOB_APP_ID";

        public static  String YANDEX_API_KEY ="YOUR_YANDEX_API_KEY";
        public static String ANALYTICS_TRACKING_ID = "YOUR_ANALYTICS_TRACKING_ID";
    }

    public static class ServerUrl {

        /**
         * Ends with the open key= parameter, so a key string has to follow it directly.
         */
        public static String BASE_URL = "https://translate.yandex.net/api/v1.5/tr.json/translate?key=";


    }
}

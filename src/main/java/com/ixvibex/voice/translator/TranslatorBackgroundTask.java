/*
 * Runs one HTTP GET to the translation service off the main thread and hands the raw JSON body
 * back on the main thread. doInBackground builds the URL from the base URL, the API key, the
 * URL-encoded text and the language pair. It returns the body only on HTTP 200, and null on any
 * other status or on any exception. onPostExecute turns null into a toast and any other value into
 * a call to the subclass's onSuccess.
 */
package com.ixvibex.voice.translator;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixvibex.voice.translator.ConstantUtil.Constant;
import com.ixvibex.voice.translator.Utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the translation server for one translation, run as execute(text, "xx-yy"). The server's
 * JSON answer goes to onSuccess; a failed call only shows a toast.
 */
public abstract class TranslatorBackgroundTask extends AsyncTask<String, Void, String> {

    private final Context context;

    public TranslatorBackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // params[0] is the text and params[1] is the pair. Only the text is encoded, so "Good
            // morning" is sent as Good+morning, while "en-es" is appended as is.
            URL url = new URL(Constant.ServerUrl.BASE_URL + Constant.Credentials.YANDEX_API_KEY
                    + "&text=" + URLEncoder.encode(params[0], "UTF-8") + "&lang=" + params[1]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Utility.Logger("Translation", "Server answered " + connection.getResponseCode());
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // disconnect runs on every path once the connection is opened, including the early
                // null return for a non-200 status.
                connection.disconnect();
            }
        } catch (Exception e) {
            Utility.Logger("Translation", "Request failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (response == null)
            Utility.showToast(context, "Translation failed", Toast.LENGTH_SHORT);
        else
            onSuccess(response);
    }

    public abstract void onSuccess(String response);
}

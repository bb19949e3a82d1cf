/*
 * Lets the user pick one language and hands it back to the activity that started this screen for a
 * result. onCreate fills a ListView from AvailableLanguages through LanguageSelectionAdapter and
 * registers this activity as the click listener. A tap writes the chosen entry's code and name
 * into a result Intent and closes the screen.
 */
package com.ixvibex.voice.translator.ActivityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvibex.voice.translator.AdapterUtil.LanguageSelectionAdapter;
import com.ixvibex.voice.translator.ArrayUtil.LanguagesArray;
import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.R;
import com.ixvibex.voice.translator.Utility.AvailableLanguages;

/**
 * Lists the available languages with their flags; a tap returns the picked language's code and
 * name to the caller.
 */
public class LanguageSelection extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        ((TextView) findViewById(R.id.menu_text)).setText(Config.MenuText.LANGUAGE_SELECTION);

        ListView languageList = (ListView) findViewById(R.id.language_list);
        // The adapter's items are LanguagesArray objects, and onItemClick depends on that when it
        // casts getItemAtPosition.
        languageList.setAdapter(new LanguageSelectionAdapter(this, AvailableLanguages.getLanguagesArrays()));
        languageList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LanguagesArray language = (LanguagesArray) parent.getItemAtPosition(position);
        Intent data = new Intent();
        data.putExtra(Config.IntentValue.LANGUAGE_CODE, language.getLanguageCode());
        data.putExtra(Config.IntentValue.LANGUAGE_NAME, language.getLanguageName());
        // The result is set before finish so that the caller's onActivityResult receives RESULT_OK
        // together with both extras.
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Shows the app guide. After the layout is inflated, it sets the header title and turns the HTML
 * string in Config.HtmlData into styled text for instruction_text.
 */
package com.ixvibex.voice.translator.ActivityUtil;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.R;

/**
 * The app guide: Config.HtmlData shown as formatted text.
 */
public class Instructions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, otherwise both lookups below return null.
        setContentView(R.layout.activity_instructions);
        ((TextView) findViewById(R.id.menu_text)).setText(Config.MenuText.INSTRUCTION_TEXT);
        ((TextView) findViewById(R.id.instruction_text)).setText(Html.fromHtml(Config.HtmlData.htmlFormat));
    }
}

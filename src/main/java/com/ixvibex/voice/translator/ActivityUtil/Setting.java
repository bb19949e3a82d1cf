/*
 * Runs the settings screen: it shows the speaking and listening languages and two seek bars for
 * voice pitch and speech rate, all read from the MyPreference held in Config. Moving either bar
 * writes the new value to that preference and saves it at once. Tapping a language label opens
 * LanguageSelection for a result, and the request code tells onActivityResult which side to
 * update; a pick equal to the other side is refused. Reset clears pitch, speech and volume and
 * reloads the bars. Other buttons close the screen, open the guide, open the system text-to-speech
 * settings or share the app.
 */
package com.ixvibex.voice.translator.ActivityUtil;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.ConstantUtil.Constant;
import com.ixvibex.voice.translator.PrefUtil.MyPreference;
import com.ixvibex.voice.translator.R;
import com.ixvibex.voice.translator.Utility.AvailableLanguages;
import com.ixvibex.voice.translator.Utility.Utility;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Class contain Setting screen operations
 * <p/>
 * It Contains UI operations and User Settings To change voice Pitch and speech Rate
 * 1.Seekbar setting
 * 2.Setting Languages
 */

public class Setting extends AppCompatActivity implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {

    private ImageView back_icon;
    private TextView menu_Text, app_guide;
    private TextView your_Text, native_Text;
    private Button open_Setting, reset_Image, btn_share;
    private AdView mAdView;

    private DiscreteSeekBar voice_Seekbar, speech_rate_Seekbar;
    /**
     * Holds the code most recently returned by the language picker.
     */
    private String languageCode;

    private float progressValue;
    /**
     * Copied from Config so that onActivityResult can compare the returned request code against
     * the same value used to launch the picker.
     */
    private int YOUR_LANGUAGE_SELECTION_CODE = Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE;
    private int NATIVE_LANGUAGE_SELECTION_CODE = Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE;
    /**
     * A second MyPreference built on this activity; reset calls settingPref on it, while reads and
     * writes elsewhere in this class go through Config's instance.
     */
    private MyPreference myPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initUI();// initializing view ids
        initAD();// showing banner add
        // Asks Utility to show an interstitial each time the screen is created, after the banner
        // request.
        Utility.showInterstitialAd(this);
    }

    /**
     * Initializing UI ID s
     */
    private void initUI() {

        mAdView = (AdView) findViewById(R.id.ad_view);
        back_icon = (ImageView) findViewById(R.id.back_icon);
        menu_Text = (TextView) findViewById(R.id.menu_text);
        app_guide = (TextView) findViewById(R.id.app_guide);
        your_Text = (TextView) findViewById(R.id.your_text);
        native_Text = (TextView) findViewById(R.id.native_text);
        open_Setting = (Button) findViewById(R.id.open_setting);
        reset_Image = (Button) findViewById(R.id.reset_image);
        btn_share = (Button) findViewById(R.id.button_share);
        voice_Seekbar = (DiscreteSeekBar) findViewById(R.id.voice_seekbar);
        speech_rate_Seekbar = (DiscreteSeekBar) findViewById(R.id.speech_rate_seekbar);
        // Labels show the display name looked up from the stored language code, not the code
        // itself.
        your_Text.setText(AvailableLanguages.getLanguages().get(Config.getMyPreference().getSpeak_lng()));
        native_Text.setText(AvailableLanguages.getLanguages().get(Config.getMyPreference().getListen_lng()));

        myPref = new MyPreference(this);
        myPref.settingPref();

        /////////////////////////Setting seekBar/////////////////////////
        voice_Seekbar.setProgress((int) Config.getMyPreference().getPitch());
        // The int cast drops any fractional part of the stored value, so a stored 1.7 would place
        // the bar at 1.
        speech_rate_Seekbar.setProgress((int) Config.getMyPreference().getSpeech());
        voice_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        speech_rate_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        back_icon.setVisibility(View.VISIBLE);
        menu_Text.setText(Config.MenuText.SETTING_TEXT);
        back_icon.setOnClickListener(this);
        your_Text.setOnClickListener(this);
        native_Text.setOnClickListener(this);
        // Listeners are attached only after the bars and labels are set, so the initial
        // setProgress calls above cannot reach onProgressChanged.
        voice_Seekbar.setOnProgressChangeListener(this);
        speech_rate_Seekbar.setOnProgressChangeListener(this);
        reset_Image.setOnClickListener(this);
        open_Setting.setOnClickListener(this);
        app_guide.setOnClickListener(this);
        btn_share.setOnClickListener(this);

    }


    /**
     * Initializing banner ad for the setting screen
     */
    private void initAD() {
        // The request is built with the test device id from Constant, then loaded into the banner
        // view found in initUI, so initUI must run before this method.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Constant.Credentials.ADMOB_TEST_DEVICE_ID).build();
        mAdView.loadAd(adRequest);
    }


    /**
     * Handles clicks on the setting screen ex:back, app guide, tts settings, language selection, reset and share
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        if (view == back_icon) {


            finish();

        }
        if (view == app_guide) {


            startActivity(new Intent(this, Instructions.class));

        }
        if (view == open_Setting) {

            // From Ice Cream Sandwich on, the text-to-speech settings screen is opened by its
            // action string; older versions get an explicit component in the system settings
            // package instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
// Set the component to be launched
                intent.setComponent(new ComponentName(
                        "com.android.settings",
                        "com.android.settings.TextToSpeechSettings")
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
// Start new activity
                startActivity(intent);
            }
        }
        if (view == your_Text) {


            // Both labels open the same picker; only the request code differs, and it comes back
            // in onActivityResult to decide which language is changed.
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (view == native_Text) {

            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), NATIVE_LANGUAGE_SELECTION_CODE);

        }

        ///////////////////////////Reset Button After when it clicks  the values of seekbar of anything changed it will be set as default/////////////////
        if (view == reset_Image) {

            // Pitch, speech rate and volume are removed from the preference, settingPref runs on
            // this screen's instance, and the bars are then set from whatever Config's preference
            // now reports.
            Config.getMyPreference().removePitch();
            Config.getMyPreference().removeSpeech();
            Config.getMyPreference().removeVolume();
            myPref.settingPref();

            voice_Seekbar.setProgress((int) Config.getMyPreference().getPitch());
            speech_rate_Seekbar.setProgress((int) Config.getMyPreference().getSpeech());
        }
        if (view == btn_share) {
            Utility.shareApp(Setting.this);
        }
    }

    /**
     * A language picked from either label: rejected with a toast when it is already the other
     * side, otherwise saved at once and shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early, before the intent extras are read.
        if (resultCode != RESULT_OK)
            return;
        languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
        // The new pick is checked against the opposite side: choosing from the speaking label
        // compares with the listening language, and the other way round. With speaking en and
        // listening fr, picking fr from the speaking label shows the toast and saves nothing.
        String otherLanguage = requestCode == YOUR_LANGUAGE_SELECTION_CODE ? Config.getMyPreference().getListen_lng() : Config.getMyPreference().getSpeak_lng();
        if (otherLanguage.equals(languageCode)) {
            Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
        } else if (requestCode == YOUR_LANGUAGE_SELECTION_CODE) {
            // The setter returns the preference, so the value is saved in the same statement
            // before the label is refreshed.
            Config.getMyPreference().setSpeak_lng(languageCode).savingPref();
            your_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
        } else if (requestCode == NATIVE_LANGUAGE_SELECTION_CODE) {
            Config.getMyPreference().setListen_lng(languageCode).savingPref();
            native_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logs; nothing on screen is refreshed on resume.
        Utility.Logger("OnResume", "Working");

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {


        // The fromUser flag is not checked, so any progress change is written and saved
        // immediately, one save per callback.
        if (discreteSeekBar == voice_Seekbar) {

            Config.getMyPreference().setPitch(i);
            Config.getMyPreference().savingPref();
        }
        if (discreteSeekBar == speech_rate_Seekbar) {
            Config.getMyPreference().setSpeech(i);
            Config.getMyPreference().savingPref();
        }
    }

    /**
     * Required by the listener interface; touch start and stop need no handling here.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }
}

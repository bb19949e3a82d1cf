/*
 * Runs the main translator screen, where the user picks a source and target language, types or
 * speaks text, and gets the translation shown and read aloud. Language picks come back from
 * LanguageSelection through onActivityResult, are saved in Config's preference, and are reloaded
 * into speakLng and listLng in onResume. Spoken or typed input flows through the
 * ConversionCallaback methods into Translate, whose background task fills native_lang and starts
 * text-to-speech, while Urdu detours through TranslateHindiToUrdu. The static Config.Configuration
 * language pair is set before each action and picks the direction in the callbacks. A banner ad is
 * loaded by a Handler loop tied to resume, pause and destroy.
 */
package com.ixvibex.voice.translator.ActivityUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.ixvibex.voice.translator.AboutUsActivity;
import com.ixvibex.voice.translator.Ads.InterstitialAdListener;
import com.ixvibex.voice.translator.Ads.InterstitialAdSingleton;
import com.ixvibex.voice.translator.AnalyticSingaltonClass;
import com.ixvibex.voice.translator.ConfigUtil.Config;
import com.ixvibex.voice.translator.JsonUtil.GetData;
import com.ixvibex.voice.translator.R;
import com.ixvibex.voice.translator.TextviewUtil.UbuntuMediumTextview;
import com.ixvibex.voice.translator.TranslatorBackgroundTask;
import com.ixvibex.voice.translator.Utility.AvailableLanguages;
import com.ixvibex.voice.translator.Utility.Utility;
import com.ixvibex.voice.translator.translation_engine.TranslatorFactory;
import com.ixvibex.voice.translator.translation_engine.utils.ConversionCallaback;

/**
 * Acts as its own click, touch and conversion listener. One onClick therefore compares the clicked
 * view against each field. The same instance is also handed as the callback to every translator
 * the factory creates here.
 */
public class Dashboard extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, ConversionCallaback {
    private EditText your_lang, native_lang;
    private ImageView your_mic,native_speaker,image_native_share,image_native_copy, native_translate, button_delete,setting_icon,button_converter,button_converter2;
    private UbuntuMediumTextview txtFromLanguage, txtToLanguage,txtFromLanguage2, txtToLanguage2;
    private TextView native_Text,your_Text;
    /**
     * Holds the code returned by the last LanguageSelection result. Both request codes overwrite
     * it.
     */
    private String languageCode;
    LinearLayout languageslayout,languageslayout2;
    RelativeLayout includedlayout,includedlayout2;
    ImageView arrowFrom,arrowFrom2,arrowTo,arrowTo2;
    ImageView ivFlagFrom,ivFlagFrom2,ivFlagTo,ivFlagTo2;
    String getnativelanguage,gettxtfromlanguage;
    AnalyticSingaltonClass analyticSingaltonClass ;
    InterstitialAdSingleton mInterstitialAdSingleton;
    boolean isconverted=false;

    private LinearLayout layoutTranslation, layoutMessage;

    private static final String LOG_TAG = "Ads";

    /**
     * speakLng and listLng hold the saved from and to language codes and are refreshed on each
     * onResume. langFormat holds the pair string built when an action starts, and the later
     * callbacks reuse it, so it must be set before they run.
     */
    private String languageTranslated, fromLanguage, toLanguage,langFormat,speakLng,listLng;

    private AudioManager mAudioManager;
    private int originalVolume;

    private AdView adview;

    /**
     * Both schedules and cancels sendUpdatesAdsToUI on the main thread, so removeCallbacks on this
     * same Handler can drop a pending retry.
     */
    private final Handler adsHandler = new Handler();

    private int timerValue = 3000;
    /**
     * Retry delay in milliseconds used while offline. updateUIAds copies it into timerValue just
     * before posting, so a retry comes 10000 ms, or ten seconds, later.
     */
    private int networkRefreshTime = 10000;
    /**
     * Holds intermediate text for the Urdu route. This is either text waiting in onSuccess for
     * Hindi-to-Urdu conversion, or the Hindi rendering that was last sent to text-to-speech.
     */
    private String hindi;
    View viewnm;

    /**
     * Set on each mic press. A release stops the recognizer only while this is true.
     */
    public boolean isListening = false;

    /**
     * Makes one ad attempt. updateUIAds reposts it only when offline, so after a request is sent
     * the loop stops until the next startAdsCall.
     */
    private Runnable sendUpdatesAdsToUI = new Runnable() {

        @Override
        public void run() {
            Log.v(LOG_TAG,"Recall");
            updateUIAds();
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard1);

        // Instruction Dialog
        if (Config.getMyPreference().getfirst()){
            instructiondialog = new Dialog(this);
            instructiondialog.setContentView(R.layout.custom_dialog);
            instructiondialog.setTitle("Instructions");
            // if button is clicked, close the custom dialog
            Button dialogButton = (Button) instructiondialog.findViewById(R.id.dialog_button_ok);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    instructiondialog.dismiss();
                }
            });
            instructiondialog.show();
        }
        Config.getMyPreference().setfirst(false);

        analyticSingaltonClass = AnalyticSingaltonClass.getInstance(this);
        analyticSingaltonClass.sendScreenAnalytics("Home Screen");

        // Preloads an interstitial through the shared singleton so it is ready before any later
        // show call.
        mInterstitialAdSingleton = InterstitialAdSingleton.getInstance(this);
        mInterstitialAdSingleton.firstInterstitialLoad();
        mInterstitialAdSingleton.setInterstitialCloseListener(new InterstitialAdListener() {
            @Override
            public void adClosed() {

            }
        });

        //Ads init
        initializeAds();

        initUI();

    }

    /**
     * Binds the views and registers this activity as their listener. The views without a suffix
     * and those with the suffix 2 form two mirrored sets. The preference's converted flag later
     * decides which set gets language names and flags.
     */
    private void initUI() {
        // Makes the hardware volume keys adjust the media stream while this screen is visible. The
        // current volume is read from that same stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Stores this activity in Config. Toasts throughout this class use Config.context, so it
        // has to be set before any click arrives.
        Config.setContext(this);

        native_speaker = (ImageView) findViewById(R.id.native_speaker);

        //initilize arrow and loadimage view
        arrowFrom=(ImageView)findViewById(R.id.arrowFrom);
        arrowFrom2=(ImageView)findViewById(R.id.arrowFrom2);
        arrowTo=(ImageView)findViewById(R.id.arrowTo);
        arrowTo2=(ImageView)findViewById(R.id.arrowTo2);
        ivFlagFrom=(ImageView)findViewById(R.id.imageViewFrom);
        ivFlagFrom2=(ImageView)findViewById(R.id.imageViewFrom2);
        ivFlagTo=(ImageView)findViewById(R.id.imageViewTo);
        ivFlagTo2=(ImageView)findViewById(R.id.imageViewTo2);
        // Both flags start on the "english" drawable until onResume loads the saved languages.
        ivFlagFrom.setImageResource(getResources().getIdentifier("english","drawable",getPackageName()));
        ivFlagTo.setImageResource(getResources().getIdentifier("english","drawable",getPackageName()));

        your_mic = (ImageView) findViewById(R.id.your_mic);

        txtFromLanguage= (UbuntuMediumTextview) findViewById(R.id.txt_from_language);
        txtFromLanguage2= (UbuntuMediumTextview) findViewById(R.id.txt_from_language2);
        txtToLanguage = (UbuntuMediumTextview) findViewById(R.id.txt_to_language);
        txtToLanguage2 = (UbuntuMediumTextview) findViewById(R.id.txt_to_language2);

        native_lang = (EditText) findViewById(R.id.native_language);
        your_lang = (EditText) findViewById(R.id.your_language);
        native_Text = (TextView) findViewById(R.id.native_text);
        your_Text = (TextView) findViewById(R.id.your_text);

        setting_icon=(ImageView)findViewById(R.id.setting_icon);

        layoutTranslation = (LinearLayout) findViewById(R.id.layout_translation);
        layoutMessage = (LinearLayout) findViewById(R.id.layout_message);

        image_native_copy = (ImageView) findViewById(R.id.image_native_copy);
        image_native_share = (ImageView) findViewById(R.id.image_native_share);

        native_translate = (ImageView) findViewById(R.id.native_translate);
        button_delete = (ImageView) findViewById(R.id.delete_button);
        button_converter = (ImageView) findViewById(R.id.button_converter);
        button_converter2 = (ImageView) findViewById(R.id.button_converter2);

        languageslayout=(LinearLayout) findViewById(R.id.languageslayout);

        includedlayout =(RelativeLayout) findViewById(R.id.includedlayout);

        // The intro message layout stays visible until the preference reports that the app has
        // been started.
        if (Config.getMyPreference().isStarted()) {
            layoutMessage.setVisibility(View.GONE);
        } else {
            layoutMessage.setVisibility(View.VISIBLE);
        }

        //Click Listeners
        native_speaker.setOnClickListener(this);
        txtFromLanguage.setOnClickListener(this);
        txtFromLanguage2.setOnClickListener(this);
        txtToLanguage.setOnClickListener(this);
        txtToLanguage2.setOnClickListener(this);
        button_converter.setOnClickListener(this);
        button_converter2.setOnClickListener(this);
        arrowTo.setOnClickListener(this);
        arrowTo2.setOnClickListener(this);
        arrowFrom.setOnClickListener(this);
        arrowFrom2.setOnClickListener(this);
        setting_icon.setOnClickListener(this);


        // The mic gets a touch listener instead of a click listener, so pressing starts recording
        // and releasing stops it.
        your_mic.setOnTouchListener(this);
        image_native_share.setOnClickListener(this);
        image_native_copy.setOnClickListener(this);
        native_translate.setOnClickListener(this);
        button_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch below is an independent if that compares against one view. A single click
        // runs at most one of them, because every field here refers to a different view.
        if (v == image_native_copy) {
            // Copies only non-empty translated text. An empty box gets its own toast instead of an
            // empty clipboard entry.
            if (native_lang.getText().toString().length() > 0) {
                Utility.copyToClipboard(getApplicationContext(), native_lang.getText().toString());
                Toast.makeText(Config.context, "Text Copied", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Config.context, "No text available for copying", Toast.LENGTH_SHORT).show();
            }

        }

        if (v == image_native_share) {
            // Shares whatever native_lang holds, even an empty string.
            Utility.shareText(getApplicationContext(), native_lang.getText().toString());
        }

        // Text translation in the user's direction. It sets the listening/speaking pair so
        // onSuccess and Translate's callback take the first branch. It then translates the typed
        // text directly, Urdu included, with no recognizer involved.
        if (v == native_translate) {
            Config.Configuration.LISTENING_LANGUAGE = listLng;
            Config.Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng)  || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            } else {
                if(Utility.isEmpty(your_lang.getText().toString()))
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_BOX, Toast.LENGTH_LONG);
                else {
                    langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, speakLng, listLng);
                    Translate(your_lang.getText().toString(), langFormat);
                }

            }
        }
        //Language selection
        if (v == txtFromLanguage || v==arrowFrom) {
            // Both from-language controls open the same selector with the same request code.
            // onActivityResult then tells the two sides apart by that code alone.
            analyticSingaltonClass.sendEventAnalytics("From Language","Clicked");
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == txtFromLanguage2 || v==arrowFrom2) {
            analyticSingaltonClass.sendEventAnalytics("From Language","Clicked");
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == txtToLanguage ||v==arrowTo) {
            analyticSingaltonClass.sendEventAnalytics("To Language","Clicked");
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }
        if (v == txtToLanguage2 || v==arrowTo2) {
            analyticSingaltonClass.sendEventAnalytics("To Language","Clicked");
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }

        //Settings Option
        if (v == setting_icon) {//creating a popup menu
            // The popup anchors on the settings icon and dispatches on the menu item id.
            PopupMenu popup = new PopupMenu(this, v);
            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.menu_items, popup.getMenu());
            //adding click listener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.one) {
                        startActivity(new Intent(Dashboard.this, AboutUsActivity.class));
                    }
                    else if (item.getItemId() == R.id.two) {
                        analyticSingaltonClass.sendEventAnalytics("Rate Us","Menu Item Clicked");
                        // Tries the store app's market scheme first. If no app handles it,
                        // startActivity throws and the web address is tried instead, after which
                        // this screen finishes. If both fail, nothing is shown.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intent);
                        } catch (Exception e) {
                            try {
                                Uri uri = Uri.parse("https://market.android.com/details?id=" + getPackageName());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                finish();
                            } catch (Exception et2) {
                            }
                        }
                    }
                    else if (item.getItemId() == R.id.four) {
                        Intent browsable = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/2017/12/welcome-note.html"));
                        startActivity(browsable);
                    }
                    else if (item.getItemId() == R.id.setting) {
                        startActivity(new Intent(Dashboard.this, Setting.class));
                    }
                    else {
                            // Any item not matched above falls through to sharing the app. The
                            // share carries a text message plus a bundled drawable exposed as an
                            // android.resource URI, and grants the receiver read permission on it.
                            analyticSingaltonClass.sendEventAnalytics("Share App","Menu Item Clicked");

                            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/drawable/playstore_icon");

                            final Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setType("image/jpeg");

                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            startActivity(Intent.createChooser(shareIntent, "send"));
                        }


                    return true;
                }
            });

            popup.show();//showing popup menu
        }

        //Listening Mode
        if (v == native_speaker) {
            // Speaker: reads the native text aloud, with the same pair as the translate button.
            Config.Configuration.LISTENING_LANGUAGE = listLng;
            Config.Configuration.SPEAKING_LANGUAGES = speakLng;
            // The codes listed here only produce a warning toast. Control still continues to the
            // checks below and can still start speech.
            if(Config.Configuration.LISTENING_LANGUAGE.equals("am")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("ar")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("be")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("bg")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("iw")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("hi")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("ja")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("km")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("ko")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("mr")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("my")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("sr")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("ta")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("th")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("uk")||
                    Config.Configuration.LISTENING_LANGUAGE.equals("zh")){
                Toast.makeText(Config.context, "Locale Not Supported", Toast.LENGTH_SHORT).show();
            }
            // Speech needs both languages chosen and something in native_lang. Either gap shows a
            // toast and stops here.
            if (Utility.isEmpty(speakLng)  || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            } else {
                if(Utility.isEmpty(native_lang.getText().toString())) {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
                } else {
                    // For Urdu, the box contents are first rendered in Hindi ("ur-hi"), and that
                    // Hindi text is what text-to-speech is fed.
                    if (listLng.equals("ur"))
                        TranslateHindiToUrdu(native_lang.getText().toString(), "ur-hi", true);
                    else
                        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(native_lang.getText().toString(), this);
                }
            }
        }

        // Delete Button
        if (v == button_delete) {
            // Clears both boxes but keeps the language pair and langFormat.
            analyticSingaltonClass.sendEventAnalytics("Delete input text","Button Clicked");
            your_lang.setText("");
            native_lang.setText("");
        }

        if (v == your_mic) {
            analyticSingaltonClass.sendEventAnalytics("Mic","Button Clicked");
            Config.Configuration.LISTENING_LANGUAGE = listLng;
            Config.Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng)  || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            } else {
                langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, speakLng, listLng);
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        startAdsCall();

        Config.getMyPreference().settingPref();
        Config.Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Config.Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();
        speakLng = Config.getMyPreference().getSpeak_lng();
        listLng = Config.getMyPreference().getListen_lng();

        if (!Utility.isEmpty(speakLng)) {
            // The NULL sentinel means no language has been chosen yet, so the select prompt is
            // shown. Any other code is mapped to its display name through AvailableLanguages.
            fromLanguage = speakLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLng);
            // getconverted picks which of the two mirrored view sets is updated. The same choice
            // is repeated for the to-language and both flags.
            if (Config.myPreference.getconverted()==false)
                txtFromLanguage.setText(fromLanguage);
            else
                txtFromLanguage2.setText(fromLanguage);
        }
        if (!Utility.isEmpty(listLng)) {
            toLanguage = listLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listLng);
            if (Config.myPreference.getconverted()==false) {
                // The native_Text label is updated only when the first view set is in use.
                native_Text.setText(toLanguage);
                txtToLanguage.setText(toLanguage);
            }
            else
                txtToLanguage2.setText(toLanguage);
        }

        //setting flags for from and to languages
        String fromLang=speakLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLng);
        String toLang=listLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listLng);
        if (!fromLang.contains(" ")) {
            int resId = getResources().getIdentifier(fromLang.toLowerCase(), "drawable", getPackageName());
            if (Config.myPreference.getconverted()==false)
                ivFlagFrom.setImageResource(resId);
            else
                ivFlagFrom2.setImageResource(resId);
        }
        if (!toLang.contains(" ")) {
            int resId = getResources().getIdentifier(toLang.toLowerCase(), "drawable", getPackageName());
            if (Config.myPreference.getconverted()==false)
                ivFlagTo.setImageResource(resId);
            else
                ivFlagTo2.setImageResource(resId);
        }


    }

    @Override
    protected void onDestroy() {
        // The banner is released after the activity's own teardown.
        super.onDestroy();
        destroyAds();
    }

    @Override
    protected void onPause() {
        // Cancels any pending ad retry and pauses the banner. startAdsCall in onResume undoes
        // both.
        super.onPause();

        stopAdsCall();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);

            if (Config.getMyPreference().getListen_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
            } else {
                Config.getMyPreference().setSpeak_lng(languageCode);
                Config.getMyPreference().savingPref();
                if (Config.myPreference.getconverted()==false) {
                    txtFromLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
                    gettxtfromlanguage=AvailableLanguages.getLanguages().get(languageCode);
                }
                else
                    txtFromLanguage2.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }
        if (requestCode == Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);

            if (Config.getMyPreference().getSpeak_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
            } else {
                Config.getMyPreference().setListen_lng(languageCode);
                Config.getMyPreference().savingPref();

                if (Config.myPreference.getconverted()==false) {
                    txtToLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
                    getnativelanguage=AvailableLanguages.getLanguages().get(languageCode);
                }
                else
                    txtToLanguage2.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }
    }


    @Override
    public void onSuccess(String data) {
        if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
            if (speakLng.equals("ur")) {
                hindi = data;
            } else {
                your_lang.setText(data);
                your_lang.setTextColor(getResources().getColor(R.color.theme_black_color));
            }
        } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
            // In the swapped direction the roles flip. Text goes straight into native_lang only
            // when the target is Urdu; otherwise it is held in hindi.
            if (listLng.equals("ur"))
                native_lang.setText(data);
            else {
                hindi=data;
            }
        }

    }



    @Override
    public void onCompletion(boolean isSuccess) {
        if (isSuccess) {
            if (!speakLng.equals("ur")) {
                languageTranslated = your_lang.getText().toString();
                Translate(languageTranslated, langFormat);
            } else {
                languageTranslated = hindi;
                TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
            }
        }
    }

    @Override
    public void onErrorOccured(String errorMessage) {
        Utility.showToast(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
    }



    /**
     * Sends the text and pair string to TranslatorBackgroundTask and handles the reply when it
     * finishes. Without a network it only shows a toast. The reply is parsed with Gson into
     * GetData, and only its first text entry is used.
     */
    private void Translate(final String text, String languageFormat) {
        if (Utility.isNetworkAvailable(this)) {
            // Each legacy code in the pair is rewritten, and contains() matches anywhere in the
            // format string, not just whole codes.
            if (languageFormat.contains("in"))
                languageFormat = languageFormat.replace("in", "id");
            if (languageFormat.contains("iw"))
                languageFormat = languageFormat.replace("iw", "he");
            if (languageFormat.contains("ji"))
                languageFormat = languageFormat.replace("ji", "yi");

            // An anonymous subclass lets the result handler reach this activity's views. execute
            // passes the text and the pair as the task's two arguments.
            new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String response) {
                    // Translation Success
                    GetData getData = new Gson().fromJson(response, GetData.class);

                    // Current language is same - we need to display only translated
                    if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                        if (getData.getText().size() > 0)
                            native_lang.setText(getData.getText().get(0));

                        // For an Urdu target the box keeps the Urdu result. Speech instead gets a
                        // Hindi rendering made through "ur-hi" with isVisible true.
                        if (listLng.equals("ur")) {
                            TranslateHindiToUrdu(getData.getText().get(0), "ur-hi", true);
                        }
                        else
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(getData.getText().get(0), Dashboard.this);

                    } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                        native_lang.setText(getData.getText().get(0));
                        if (speakLng.equals("ur"))
                            TranslateHindiToUrdu(getData.getText().get(0), "ur-hi", true);
                        else
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(getData.getText().get(0), Dashboard.this);
                    }
                }
            }.execute(text, languageFormat);
        }
        else{
            Utility.showToast(Config.context, "No Iternet connection", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Runs a second translation pass for the Urdu route with the given pair, "hi-ur" or "ur-hi".
     * When isVisible is false, the result goes into an input box and chains into Translate with
     * the saved langFormat. When it is true, the result is stored in hindi and spoken. Example:
     * onCompletion passes held text with "hi-ur" and false, the Urdu lands in your_lang, and
     * Translate produces the target text.
     */
    private void TranslateHindiToUrdu(final String text, String languageFormat, final boolean isVisible) {
        if (Utility.isNetworkAvailable(this)) {

            new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String response) {
                    // Translation Success
                    GetData getData = new Gson().fromJson(response, GetData.class);
                    Utility.Logger("Result", getData.getText().get(0));
                    // Direction is chosen the same way as in onSuccess, by comparing the Config
                    // pair against speakLng and listLng.
                    if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                        if (!isVisible) {
                            if (speakLng.equals("ur"))
                                your_lang.setText(getData.getText().get(0));
                            else if (listLng.equals("ur"))
                                your_lang.setText(getData.getText().get(0));

                            // This reads your_lang again after the setText above, so the Urdu
                            // text just put there is what gets translated.
                            Translate(your_lang.getText().toString(), langFormat);
                        } else {
                            // Speech route: the converted text is spoken rather than shown, so
                            // both boxes keep what they already hold.
                            hindi = getData.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(getData.getText().get(0), Dashboard.this);
                        }
                    } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                        if (!isVisible) {
                            // With an Urdu source in the swapped direction, the converted text
                            // goes into native_lang and is translated from there.
                            if (speakLng.equals("ur")) {
                                native_lang.setText(getData.getText().get(0));
                                Translate(native_lang.getText().toString(), langFormat);
                            } else if (listLng.equals("ur")) {

                            }

                        } else {
                            hindi = getData.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(getData.getText().get(0), Dashboard.this);
                        }
                    }
                }
            }.execute(text, languageFormat);
        }
        else{
            Utility.showToast(Config.context, "No Internet Connection", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == your_mic) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isListening = true;
                if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                }

                if(Utility.isNetworkAvailable(this)){
                    startRecordingOfUser();
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);
                }
                else{
                    Utility.showToast(Config.context, "No interner Connection", Toast.LENGTH_SHORT);
                    return false;
                }

            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isListening) {
                    stopRecording();
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);
                }
            }
        }

        return true;
    }

    private void stopRecording() {
        // Config holds the active converter. The null check covers a release when none has been
        // stored yet.
        if (Config.getiConvertor() != null)
            Config.getiConvertor().disableRecognizer();
    }

    /**
     * Sets the pair to the user direction so the callbacks take their first branch. It clears
     * your_lang so onSuccess fills a fresh box, builds langFormat for the later Translate call,
     * and then starts the recognizer.
     */
    private void startRecordingOfUser() {
            Config.Configuration.LISTENING_LANGUAGE = listLng;
            Config.Configuration.SPEAKING_LANGUAGES = speakLng;

            if (!Utility.isEmpty(speakLng) && !Utility.isEmpty(listLng)) {
                your_lang.setText("");
                langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, speakLng, listLng);
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, Dashboard.this).initialize("Hello There", this);
            } else {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            }
    }

    private void startRecordingOfNative() {
            Config.Configuration.LISTENING_LANGUAGE = speakLng;
            Config.Configuration.SPEAKING_LANGUAGES = listLng;

            if (!Utility.isEmpty(speakLng) && !Utility.isEmpty(listLng)) {
                langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, listLng, speakLng);
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, Dashboard.this).initialize("Hello There", this);
            } else {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            }
    }

    /**
     * Shown on every back press in place of leaving. Confirm opens the store listing, falls back
     * to the web address when no app handles the market scheme, and shows a toast if that fails
     * too. Later finishes the activity and launches the home screen.
     */
    private void feedbackDialog(Boolean alertCancel) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        alertDialog.setTitle("Rate Us");
        alertDialog.setCancelable(true);
        alertDialog.setMessage(getResources().getString(R.string.feedback_msg));
        alertDialog.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Uri uri = Uri
                                .parse("https://market.android.com/details?id="
                                        + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        finish();

                    } catch (Exception et2) {
                        Toast.makeText(Dashboard.this, "No Application Found to open link", Toast.LENGTH_SHORT)
                                .show();
                    }

                }
            }
        });
        alertDialog.setNegativeButton(
                getResources().getString(R.string.later),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

        // Returns true for every key, dismissing only on Back, so no key reaches the dialog's
        // default handling.
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyid, KeyEvent event) {

                if (keyid == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                } else
                    return true;
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        feedbackDialog(true);
    }

    private void showInterstitialAd() {
        InterstitialAdSingleton.getInstance(this).showInterstitial();
    }

    Dialog instructiondialog;

    // Ads

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected() && ni.isAvailable();
    }
    /**
     * Looks up the banner, shows it only when a network is present, and attaches the listener. It
     * must run before startAdsCall and the other ad methods, since each of them uses adview.
     */
    private void initializeAds() {

        adview = (AdView) findViewById(R.id.ad_view);
        adview.setVisibility(View.GONE);

        if(isNetworkConnected()) {
            adview.setVisibility(View.VISIBLE);
        } else {
            adview.setVisibility(View.GONE);
        }

        setAdsListener();
    }

    /**
     * Example: offline at resume, the runnable retries every 10000 ms until a connection appears.
     * Once online, one request is sent and no further retry is queued, because only the offline
     * branch reposts.
     */
    private final void updateUIAds() {
        if (isNetworkConnected()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Log.e("XYZ", "" + adRequest.isTestDevice(Dashboard.this));

            // Start loading the ad in the background.
            adview.loadAd(adRequest);

        } else {
            // Retry later when there is no network
            timerValue = networkRefreshTime;
            adsHandler.removeCallbacks(sendUpdatesAdsToUI);
            adsHandler.postDelayed(sendUpdatesAdsToUI, timerValue);
        }
    }

    /**
     * Called from onResume. It syncs banner visibility, resumes the banner and replaces any
     * pending run with an immediate one, so repeated resumes never stack runnables.
     */
    public void startAdsCall() {
        Log.i(LOG_TAG, "Starts");

        if (isNetworkConnected()) {
            adview.setVisibility(View.VISIBLE);
        } else {
            adview.setVisibility(View.GONE);
        }

        adview.resume();
        adsHandler.removeCallbacks(sendUpdatesAdsToUI);
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0);
    }

    public void stopAdsCall() {
        // Called from onPause, so a retry can never fire while the screen is hidden.
        Log.e(LOG_TAG, "Ends");
        adsHandler.removeCallbacks(sendUpdatesAdsToUI);
        adview.pause();
    }

    public void destroyAds() {
        // Releases the banner in onDestroy and drops the reference. No other ad method can run
        // after this, since each one dereferences adview.
        Log.e(LOG_TAG, "Destroy");
        adview.destroy();
        adview = null;
    }

    private void setAdsListener(){
        // Visibility follows the latest load outcome: a failure hides the banner and a successful
        // load shows it again.
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(LOG_TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(LOG_TAG, "onAdFailedToLoad: " + getErrorReason(errorCode));

                adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(LOG_TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.d(LOG_TAG, "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                adview.setVisibility(View.VISIBLE);
            }


        });
    }

    /**
     * Maps the four listed AdRequest error codes to labels for the log. Any other code yields an
     * empty string.
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;

            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
}

/*
 * A text view that applies the elianto typeface from Font in every constructor, so views inflated
 * from layouts and views built in code look alike.
 */
package com.ixvibex.voice.translator.TextviewUtil;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvibex.voice.translator.FontUtil.Font;

public class EliantoTextview extends android.support.v7.widget.AppCompatTextView {
    public EliantoTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public EliantoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public EliantoTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    /**
     * Public, so callers can reapply the font after a later style change. It runs after super,
     * overriding any typeface from XML attributes.
     */
    public void settingTypeface(Context context) {

        setTypeface(Font.elianto_font(context));

    }
}

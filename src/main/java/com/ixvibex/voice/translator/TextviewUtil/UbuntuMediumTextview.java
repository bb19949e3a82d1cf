/*
 * A text view that applies the ubuntu_medium_font typeface from Font in every constructor, so
 * views from layouts and views from code match.
 */
package com.ixvibex.voice.translator.TextviewUtil;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvibex.voice.translator.FontUtil.Font;

public class UbuntuMediumTextview extends android.support.v7.widget.AppCompatTextView {

    public UbuntuMediumTextview(Context context) {
        super(context);
        setFont(context);
    }

    public UbuntuMediumTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public UbuntuMediumTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Runs after super has finished, so the medium face replaces any typeface set through XML
     * attributes or a style.
     */
    private void setFont(Context context) {
        setTypeface(Font.ubuntu_medium_font(context));
    }
}

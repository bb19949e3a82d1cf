/*
 * A text view that applies the organo typeface from Font in every constructor, so views inflated
 * from layouts and views built in code look alike.
 */
package com.ixvibex.voice.translator.TextviewUtil;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvibex.voice.translator.FontUtil.Font;

public class OrganoTextview extends android.support.v7.widget.AppCompatTextView {

    public OrganoTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public OrganoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public OrganoTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }


    /**
     * Public, so callers can reapply the font later. It runs after super, so it overrides any
     * typeface given in XML attributes.
     */
    public void settingTypeface(Context context) {

       setTypeface(Font.organo_font(context));
    }
}

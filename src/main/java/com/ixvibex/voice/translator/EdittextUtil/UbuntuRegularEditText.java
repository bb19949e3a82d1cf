/*
 * An editable text field that sets its typeface from Font in each of its three constructors, so
 * fields inflated from layout XML and fields created in code get the same font.
 */
package com.ixvibex.voice.translator.EdittextUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ixvibex.voice.translator.FontUtil.Font;

public class UbuntuRegularEditText extends AppCompatEditText {
    public UbuntuRegularEditText(Context context) {
        super(context);
        setFont(context);
    }

    public UbuntuRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public UbuntuRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }


    /**
     * Runs after super has finished, so it replaces any typeface that XML attributes or a style
     * applied.
     */
    private void setFont(Context context) {
        setTypeface(Font.ubuntu_regular_font(context));
    }
}

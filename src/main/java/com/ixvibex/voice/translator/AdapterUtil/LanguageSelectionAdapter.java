/*
 * Feeds a list view with one row per language, each showing the language name and a flag image.
 * The list lives in a static field, so building an adapter replaces the list that every instance
 * and any other reader of that field sees. Rows are reused through a ViewHolder stored in the
 * view's tag, so findViewById runs only when a row is first inflated.
 */
package com.ixvibex.voice.translator.AdapterUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvibex.voice.translator.ArrayUtil.LanguagesArray;
import com.ixvibex.voice.translator.R;

import java.util.ArrayList;

/**
 * Custom Adapter class for Language Selection showing language name and flag icon
 */

public class LanguageSelectionAdapter extends BaseAdapter {

    Context context;
    LayoutInflater layoutInflater;

    public static ArrayList<LanguagesArray> languagesArrays = new ArrayList<>();

    public LanguageSelectionAdapter(Context context, ArrayList<LanguagesArray> languagesArrays) {
        this.context = context;
        LanguageSelectionAdapter.languagesArrays = languagesArrays;
    }


    @Override
    public int getCount() {
        return languagesArrays.size();
    }

    @Override
    public Object getItem(int position) {
        return languagesArrays.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        if (view == null) {
            layoutInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.language_selection_row_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.languageText.setText(languagesArrays.get(position).getLanguageName());

        // The flag drawable is found by the lowercased language name, so English needs a drawable
        // named english; getIdentifier returns 0 when no such drawable exists.
        int photoResourceId = context.getResources().getIdentifier(languagesArrays.get(position).getLanguageName().toLowerCase(), "drawable", context.getPackageName());

        viewHolder.imageviewFlag.setImageResource(photoResourceId);
        return view;
    }

    public class ViewHolder {
        public ImageView imageviewFlag;
        public TextView languageText;

        ViewHolder(View view) {
            languageText = (TextView) view.findViewById(R.id.language_name);
            imageviewFlag = (ImageView) view.findViewById(R.id.flag_icon);

        }
    }
}

/*
 * Shows a popup list of the given languages that slides up from the bottom on show and back down
 * on dismiss. A tapped row is reported to a listener only as its position.
 */
package com.torravex.translator.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.torravex.translator.R;
import com.torravex.translator.ui.adapter.LanguageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Arrays;
import java.util.List;

import listener.OnLanguageSelectListener;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class LanguageSelectPop extends BasePopupWindow {

    /**
     * Null until setOnLanguageSelectListener is called, so taps before that are ignored.
     */
    private OnLanguageSelectListener itemClickListener;

    public LanguageSelectPop(Context context, Language[] languages) {
        super(context);
        setContentView(R.layout.pop_language_list);
        RecyclerView rv = findViewById(R.id.rv_language);
        // Arrays.asList wraps the array without copying, so rows follow the caller's array order
        // and a reported position indexes into that same array.
        List<Language> languageList = Arrays.asList(languages);
        LanguageAdapter languageAdapter = new LanguageAdapter(context, languageList);
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is passed on and the listener maps it back; for example, with
                // getMainLanguages as input, position 2 is Cantonese.
                if (itemClickListener != null)
                    itemClickListener.onLanguageSelected(position);
            }
        });
        rv.setAdapter(languageAdapter);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    public void setOnLanguageSelectListener(OnLanguageSelectListener itemClick) {
        itemClickListener = itemClick;
    }
}

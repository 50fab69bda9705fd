/*
 * Binds each Language in a list to one row of the item_text layout, writing its locale-dependent
 * name into tv_language.
 */
package com.torravex.translator.ui.adapter;

import android.content.Context;

import com.torravex.translator.R;
import com.torravex.translator.ui.pop.Language;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<Language, BaseViewHolder> {

    public LanguageAdapter(Context context, List<Language> data) {
        // The row layout is fixed here, and the list becomes the base adapter's data in the order
        // given.
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Language language) {
        holder.setText(R.id.tv_language, language.getDisplayName());
    }
}

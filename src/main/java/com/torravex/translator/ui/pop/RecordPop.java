/*
 * Shows a recording popup whose background image runs a frame animation, started when the popup is
 * built and stopped when it is dismissed.
 */
package com.torravex.translator.ui.pop;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.torravex.translator.R;

import razerdp.basepopup.BasePopupWindow;

public class RecordPop extends BasePopupWindow {
    private final AnimationDrawable animationDrawable;

    public RecordPop(Context context) {
        super(context);
        setContentView(R.layout.pop_record);
        ImageView recordBackground = findViewById(R.id.iv_record_bg);
        // The iv_record_bg background in pop_record must be an AnimationDrawable, or this cast
        // throws ClassCastException.
        animationDrawable = (AnimationDrawable) recordBackground.getBackground();
        animationDrawable.start();
        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animationDrawable.stop();
            }
        });
        setBackground(null);
    }
}

// Stand-in for the TitleBar view of the TitleBar library (com.hjq.bar), which no registry serves.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar with a back control and a title (android:title); a tap on the back control is passed to
 * the listener's onLeftClick.
 */
public class TitleBar extends LinearLayout {
    private final TextView backView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("< 返回");
        backView.setPadding(24, 24, 24, 24);
        TextView titleView = new TextView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(array.getText(0));
        array.recycle();
        addView(backView);
        addView(titleView);
    }

    public TitleBar setOnTitleBarListener(final OnTitleBarListener listener) {
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftClick(TitleBar.this);
            }
        });
        return this;
    }
}

package com.bribetix.gaokao.widget.dropview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sjhw.gaokao.R;

/**
 * Header tab of a drop-down filter. Its text names the current choice; the tab whose menu is open
 * is selected and drawn in the accent colour.
 */
public class CustomDiscovery extends AppCompatTextView {

    public CustomDiscovery(Context context) {
        this(context, null);
    }

    public CustomDiscovery(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetState();
    }

    public void activate() {
        setSelected(true);
        setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    public void deactivate() {
        resetState();
    }

    public void resetState() {
        setSelected(false);
        setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
    }
}

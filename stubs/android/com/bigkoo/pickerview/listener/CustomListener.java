package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (not served on Maven Central): binds the
 * caller's own picker layout after it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}

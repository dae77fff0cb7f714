/*
 * Compound view that inflates an image-and-text layout into itself and styles both children from
 * XML attributes. The constructor inflates, finds the two children, then runs applyAttributes; the
 * three setters later change the same children directly.
 */
package com.bribetix.gaokao.widget.imgtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sjhw.gaokao.R;

import app.util.DialogHelper;

public class ImgText extends LinearLayout {
    public ImageView imageView = null;
    public TextView textView = null;

    public ImgText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes this LinearLayout the parent of the inflated views, so
        // findViewById searches only this widget's children.
        LayoutInflater.from(context).inflate(R.layout.widget_rio_img_text, this, true);
        imageView = (ImageView) findViewById(R.id.img);
        textView = (TextView) findViewById(R.id.text);

        applyAttributes(context, attrs);
    }


    public void applyAttributes(Context context, AttributeSet attrs) {
        // Absent attributes fall back to defaults; dimension defaults go through dp2px, but the
        // text size default of 12 is a raw pixel value.
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.bribetix.gaokao.R.styleable.RioImgText);

        String text = attributes.getString(3);
        int imgId = attributes.getResourceId(0, R.mipmap.ic_launcher);
        int imgHeight = attributes.getDimensionPixelSize(1, DialogHelper.dp2px(context,30));
        int imgWidth = attributes.getDimensionPixelSize(2, DialogHelper.dp2px(context,30));
        int textSize = attributes.getDimensionPixelSize(6, 12);
        int textMarginTop = attributes.getDimensionPixelSize(7, DialogHelper.dp2px(context,12));
        int textMarginBottom = attributes.getDimensionPixelSize(4, DialogHelper.dp2px(context,12));
        int textColor = attributes.getColor(5, Color.parseColor("#666666"));

        attributes.recycle();

        imageView = (ImageView) findViewById(R.id.img);
        textView = (TextView) findViewById(R.id.text);
        imageView.setImageResource(imgId);
        {
            // The cast requires the image's parent in the inflated layout to be a LinearLayout,
            // else ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = imgHeight;
            layoutParams.width = imgWidth;
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
            imageView.setLayoutParams(layoutParams);
        }
        {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.topMargin = textMarginTop;
            layoutParams.bottomMargin = textMarginBottom;
        }
        // The size is applied in px because getDimensionPixelSize already returned pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);


    }

    public void setImageResource(int resource){
        imageView.setImageResource(resource);
    }

    public void setText(String text){
        textView.setText(text);
    }

    /**
     * This one-argument TextView overload treats size as sp, unlike the px size set in
     * applyAttributes.
     */
    public void setTextSize(float size){
        textView.setTextSize(size);
    }


}

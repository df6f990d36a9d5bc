/*
 * AppCompatButton subclass that adds no behavior of its own: each of its three constructors passes
 * its arguments straight to the matching superclass constructor.
 */
package com.alrotro.unlimitedwagroups.topwagroups;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CustomButtonBold extends AppCompatButton {

    public CustomButtonBold(Context context) {
        super(context);
    }

    public CustomButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtonBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
    }



}

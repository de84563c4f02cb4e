/* Stand-in for the Facebook SDK's button base: t (the value to log), u and v (its click listeners) are the obfuscated fields
   app.tasks.ClickDispatcher kind 0 reads. The app puts no Facebook button on screen. */
package com.facebook;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class FacebookButtonBase extends Button {
    public Double t;
    public View.OnClickListener u;
    public View.OnClickListener v;

    public FacebookButtonBase(Context context) { super(context); }
}

/* Stand-in for the Facebook Login tooltip popup; a() (dismiss) is what app.tasks.ClickDispatcher kind 1 calls. The app never shows one. */
package com.facebook.login.widget;

public class ToolTipPopup {
    public void a() {}
}

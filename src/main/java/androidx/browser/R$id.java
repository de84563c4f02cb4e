/*
 * Holds integer resource IDs for the browser actions menu views, so code can refer to those views
 * by constant.
 */
package androidx.browser;

public final class R$id {
    public static final int browser_actions_header_text = 2131362328;
    public static final int browser_actions_menu_item_icon = 2131362329;
    public static final int browser_actions_menu_item_text = 2131362330;
    public static final int browser_actions_menu_items = 2131362331;
    public static final int browser_actions_menu_view = 2131362332;
}

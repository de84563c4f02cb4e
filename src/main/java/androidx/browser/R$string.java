/*
 * Integer resource IDs for the copy toast message and the fallback menu item labels used in code.
 */
package androidx.browser;

public final class R$string {
    public static final int copy_toast_msg = 2131886401;
    public static final int fallback_menu_item_copy_link = 2131886443;
    public static final int fallback_menu_item_open_in_browser = 2131886444;
    public static final int fallback_menu_item_share_link = 2131886445;
}

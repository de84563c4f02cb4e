/*
 * Integer resource IDs for the two layouts of the browser actions context menu.
 */
package androidx.browser;

public final class R$layout {
    public static final int browser_actions_context_menu_page = 2131558639;
    public static final int browser_actions_context_menu_row = 2131558640;
}

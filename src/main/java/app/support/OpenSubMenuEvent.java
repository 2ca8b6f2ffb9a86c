package app.support;

import android.content.Context;

/**
 * Posted on the EventBus by a banner link to open a sub-menu (menuId) of a menu (menuParent).
 */
public final class OpenSubMenuEvent {
    public final Context context;
    public final String menuParent;
    public final String menuId;

    public OpenSubMenuEvent(Context context, String menuParent, String menuId) {
        this.context = context;
        this.menuParent = menuParent;
        this.menuId = menuId;
    }
}

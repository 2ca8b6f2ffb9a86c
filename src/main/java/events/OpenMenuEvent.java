package events;

import android.content.Context;

/**
 * Posted on the EventBus by a banner link to open a menu.
 */
public final class OpenMenuEvent {
    public final Context context;
    public final String menuId;

    public OpenMenuEvent(Context context, String menuId) {
        this.context = context;
        this.menuId = menuId;
    }
}

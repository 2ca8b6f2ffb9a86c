package location;

/**
 * Posted on the EventBus when push notifications are switched on or off.
 */
public final class LocationNotificationEvent {
    public final boolean enabled;

    public LocationNotificationEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

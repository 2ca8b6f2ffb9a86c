package event;

/**
 * Posted on the EventBus when a bookmark is removed, so that listings reload.
 */
public final class RefreshFavouritesEvent {
}

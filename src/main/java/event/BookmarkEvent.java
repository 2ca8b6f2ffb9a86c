package event;

import app.model.Article;

/**
 * Posted on the EventBus when an article is bookmarked.
 */
public final class BookmarkEvent {
    public Article article;
}

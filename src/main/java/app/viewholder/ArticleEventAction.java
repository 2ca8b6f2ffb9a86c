/*
 * Action whose execute posts a new BookmarkEvent carrying its article to the default EventBus.
 * Nothing is posted when it is built, and each call to execute posts a fresh event.
 */
package app.viewholder;

import app.model.Article;
import org.greenrobot.eventbus.EventBus;
import event.BookmarkEvent;
import location.ActionBase;

public final class ArticleEventAction extends ActionBase {
    public final Article article;

    public ArticleEventAction(Article article) {
        super();
        this.article = article;
    }

    @Override
    public final void execute() {
        BookmarkEvent eventObject = new BookmarkEvent();
        eventObject.article = this.article;
        EventBus.getDefault().post(eventObject);
    }
}

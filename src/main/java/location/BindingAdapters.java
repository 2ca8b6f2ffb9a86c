package location;

import android.widget.ImageView;
import android.widget.TextView;

import app.support.PointJsonAdapter;

import com.bumptech.glide.Glide;

/**
 * What the data-bound article rows do with the image URL and the post date of their article.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * Shows the post date as the time since it, e.g. "2 hour ago"; a row without an article shows
     * nothing.
     */
    public static void setText(TextView view, String date) {
        view.setText(date != null ? PointJsonAdapter.formatTimeAgo(date) : null);
    }
}

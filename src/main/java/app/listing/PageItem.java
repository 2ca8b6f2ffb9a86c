package app.listing;

import androidx.fragment.app.Fragment;

/**
 * One page of the article slider; its argument "article" is the Article it shows.
 */
public final class PageItem extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}

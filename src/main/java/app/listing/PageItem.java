package app.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.model.Article;
import app.support.PointJsonAdapter;
import binding.ArticleItemBinding;
import location.HtmlText;
import ui.adapter.ArticleAdsAdapter;

import com.wellavio.sinardaily.R;

/**
 * One page of the article slider; its argument "article" is the Article it shows: its image, title,
 * time ago and, for a video, the play icon. A tap opens the article.
 */
public final class PageItem extends Fragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Article article = requireArguments().getParcelable("article");
        ArticleItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_slider, container, false);
        binding.setItem(article);
        binding.title.setText(HtmlText.fromHtml(article.getPostTitle()));
        binding.time.setText(PointJsonAdapter.formatTimeAgo(article.getPostDate()));
        binding.icon.setVisibility("true".equals(article.getIsVideo()) ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(ArticleAdsAdapter.opensArticle(article));
        return binding.getRoot();
    }

    public static final class Companion {
    }
}

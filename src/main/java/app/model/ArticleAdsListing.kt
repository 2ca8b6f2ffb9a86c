package app.model

/**
 * One row of an article listing. viewType: 1 banner image, 2 homepage slider, 3 article slider,
 * 4 article, 7 ad.
 */
class ArticleAdsListing(
    val viewType: Int,
    @JvmField var article: Article? = null,
    val articleSlider: List<Article>? = null,
    val adsItem: AdItem? = null,
    val image: String? = null
) {
    @JvmField var bookmarked: Boolean = false
}

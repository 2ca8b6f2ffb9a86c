package location;

import androidx.core.text.HtmlCompat;

/**
 * Turns an HTML title into the plain text that is shown or shared.
 */
public final class HtmlText {
    private HtmlText() {
    }

    public static String fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
    }
}

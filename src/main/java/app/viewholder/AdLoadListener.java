/*
 * Handles an ad manager banner finishing its load by placing it in an AdHolder's frame. On success
 * the frame is resized to the ad's reported height and shown with its label. The banner is then
 * detached from any earlier parent, the frame is cleared, and the banner is added and stored on
 * the AdItem. A failed load changes nothing, so the frame keeps its reserved height and current
 * visibility.
 */
package app.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.model.AdItem;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener extends AdListener {
    public final AdManagerAdView adManagerView;
    public final AdHolder holder;
    public final AdItem adItem;

    public AdLoadListener(AdManagerAdView adManagerAdView, AdHolder holder, AdItem adItem) {
        super();
        this.adManagerView = adManagerAdView;
        this.holder = holder;
        this.adItem = adItem;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdLoaded() {
        AdSize adSize = this.adManagerView.getAdSize();
        // A null size or a zero height leaves the reserved frame height as it is. A 250 dp ad at
        // density 3.0 becomes 750 pixels.
        if (adSize != null && adSize.getHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = this.holder.adView.getLayoutParams();
            Context context = this.holder.context;
            float heightDp = adSize.getHeight();
            Intrinsics.checkNotNullParameter(context, "context");
            float heightPx = heightDp * context.getResources().getDisplayMetrics().density;
            if (!Float.isNaN(heightPx)) {
                layoutParams.height = Math.round(heightPx);
            } else {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
        }
        // 0 is View.VISIBLE for both the frame and the label.
        this.holder.adView.setVisibility(0);
        this.holder.adLabel.setVisibility(0);
        // A view may have only one parent, and addView throws if the banner is still attached
        // elsewhere. So it is removed from its old container first.
        ViewGroup viewGroup = (ViewGroup) this.adManagerView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(this.adManagerView);
        }
        // Clearing first keeps a recycled frame from holding an older banner beside the new one.
        this.holder.adView.removeAllViews();
        AdItem adItem = this.adItem;
        AdManagerAdView adManagerAdView = this.adManagerView;
        // Records the loaded banner on the list item that asked for it.
        adItem.adView = adManagerAdView;
        this.holder.adView.addView(adManagerAdView);
    }
}

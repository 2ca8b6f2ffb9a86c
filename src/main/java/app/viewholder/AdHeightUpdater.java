/*
 * Resizes a banner holder's web view to a height given in density-independent units, as a task run
 * later. run converts the height to pixels with the holder's screen density and reapplies the
 * holder's shared layout params to the web view.
 */
package app.viewholder;

import kotlin.jvm.internal.Intrinsics;

public final class AdHeightUpdater implements Runnable {
    public final double height;
    public final BannerViewHolder holder;

    public AdHeightUpdater(double height, BannerViewHolder bannerViewHolder) {
        this.height = height;
        this.holder = bannerViewHolder;
    }

    @Override
    public final void run() {
        double d = this.height;
        BannerViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        // Any height of zero or below collapses the view to 1 pixel rather than 0. A height of 250
        // at density 2.0 gives 500 pixels.
        if (d > 0.0d) {
            float screenDensity = viewHolder.context.getResources().getDisplayMetrics().density;
            viewHolder.webViewParams.height = (int) (d * ((double) screenDensity));
        } else {
            viewHolder.webViewParams.height = 1;
        }
        // Setting the params again makes the web view lay itself out with the new height.
        viewHolder.webView.setLayoutParams(viewHolder.webViewParams);
    }
}

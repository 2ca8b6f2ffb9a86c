/*
 * Holds one ad slot row in a recycler list: the frame that receives the ad view, plus its label,
 * both found in the inflated container. The constructor reserves 300 density-independent units of
 * height for the frame before any ad arrives. AdLoadListener later resizes the frame to the loaded
 * ad's own height.
 */
package app.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ContainerBinding;
import com.wellavio.sinardaily.R;

public final class AdHolder extends RecyclerView.ViewHolder {
    public static final AdHolderCompanion companion = new AdHolderCompanion();
    public final Context context;
    public final FrameLayout adView;
    public final TextView adLabel;

    public AdHolder(Context context, ContainerBinding binding) {
        super(binding.root);
        this.context = context;
        this.adView = (FrameLayout) this.itemView.findViewById(R.id.adView);
        this.adLabel = (TextView) this.itemView.findViewById(R.id.tv_iklan);
        ViewGroup.LayoutParams layoutParams = this.adView.getLayoutParams();
        // At density 2.75 this is 825.0, rounded to 825 pixels. NaN has no integer rounding, so it
        // is rejected with an exception instead.
        float height = context.getResources().getDisplayMetrics().density * 300.0f;
        if (!Float.isNaN(height)) {
            layoutParams.height = Math.round(height);
        } else {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
    }

    public static final class AdHolderCompanion {
    }
}

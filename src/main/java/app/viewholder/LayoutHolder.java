/*
 * Holder for an empty row: it only wraps the binding's root constraint layout and keeps no fields,
 * so binding it needs no data.
 */
package app.viewholder;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.ItemEmptyBinding;

public final class LayoutHolder extends RecyclerView.ViewHolder {
    public static final LayoutHolderCompanion companion = new LayoutHolderCompanion();

    public LayoutHolder(Context context, ItemEmptyBinding itemEmptyBinding) {
        super((ConstraintLayout) itemEmptyBinding.root);
    }

    public static final class LayoutHolderCompanion {
    }
}

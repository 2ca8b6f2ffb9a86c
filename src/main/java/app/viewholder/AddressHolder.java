/*
 * Row holder for an address list shown inside an Activity. It keeps the activity so a click
 * listener such as AddressSelectListener can finish it with a result, and uses the binding's
 * container as its item view.
 */
package app.viewholder;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import binding.ListHeaderBinding;

public final class AddressHolder extends RecyclerView.ViewHolder {
    public static final AddressHolderCompanion companion = new AddressHolderCompanion();
    public final Activity activity;
    public final ListHeaderBinding binding;

    public AddressHolder(Activity activity, ListHeaderBinding listHeaderBinding) {
        super(listHeaderBinding.container);
        this.activity = activity;
        this.binding = listHeaderBinding;
    }

    public static final class AddressHolderCompanion {
    }
}

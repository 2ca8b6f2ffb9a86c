/*
 * RecyclerView adapter listing Android Address results. Each row shows the address's feature name
 * and its first address line, and reports a click through AddressSelectListener. Rows are built by
 * binding item_location_holder by hand: its two text views are looked up by id. If either view is
 * absent, creation fails with the missing view's resource name.
 */
package ui.adapter;

import android.app.Activity;
import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.AddressHolder;
import app.viewholder.AddressSelectListener;

import binding.ListHeaderBinding;

import com.wellavio.sinardaily.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Not final, so the list can be replaced; getItemCount reads whichever list is current.
     */
    public List<Address> addresses;

    public LocationAdapter(Activity activity, List<Address> list) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "addresses");
        this.activity = activity;
        this.addresses = list;
    }

    @Override
    public final int getItemCount() {
        return this.addresses.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast assumes every holder came from onCreateViewHolder below.
        AddressHolder addressHolder = (AddressHolder) viewHolder;
        Intrinsics.checkNotNullParameter(addressHolder, "holder");
        Address address = this.addresses.get(i);
        Intrinsics.checkNotNullParameter(address, "address");
        // Any exception while filling the row is printed. The rest of that row's setup is then
        // skipped, and fields already set are left as they are.
        try {
            addressHolder.binding.subtitle.setText(address.getFeatureName());
            addressHolder.binding.title.setText(address.getAddressLine(0));
            addressHolder.binding.container.setOnClickListener(new AddressSelectListener(address, addressHolder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Activity holderActivity = this.activity;
        Intrinsics.checkNotNullParameter(holderActivity, "activity");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_location_holder, viewGroup, false);
        // id of the view looked up last, reported if it is missing
        int missingId = R.id.tv_address;
        TextView addressView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
        if (addressView != null) {
            // Advanced before the second lookup, so the error names tv_title when only that view
            // is missing.
            missingId = R.id.tv_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (titleView != null) {
                // The root view is cast to LinearLayout to build the binding from the two found
                // views.
                ListHeaderBinding binding = new ListHeaderBinding((LinearLayout) view, addressView, titleView);
                return new AddressHolder(holderActivity, binding);
            }
        }
        // Reached only when a lookup failed; the message carries the full resource name of
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

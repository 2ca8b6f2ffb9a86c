/*
 * Returns the tapped address to whoever started the holder's activity. It puts the Address under
 * the "address" extra, sets result code -1 (Activity.RESULT_OK) and finishes the activity.
 */
package app.viewholder;

import android.content.Intent;
import android.location.Address;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSelectListener implements View.OnClickListener {
    public final Address address;
    public final AddressHolder holder;

    public AddressSelectListener(Address address, AddressHolder addressHolder) {
        this.address = address;
        this.holder = addressHolder;
    }

    @Override
    public final void onClick(View view) {
        Address address = this.address;
        AddressHolder activityHolder = this.holder;
        Intrinsics.checkNotNullParameter(address, "$address");
        Intrinsics.checkNotNullParameter(activityHolder, "this$0");
        Intent result = new Intent();
        result.putExtra("address", address);
        // The result has to be set before finish, because it is handed back when the activity
        // finishes.
        activityHolder.activity.setResult(-1, result);
        activityHolder.activity.finish();
    }
}

/*
 * Click handler shared by two settings screens that picks its action from screenId. Id 0 treats
 * the host as NotificationSettingActivity and starts LocationSearchActivity for a result under the
 * host's locationRequestCode. Any other id treats the host as SettingActivity and opens
 * TextSizeActivity.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wellavio.sinardaily.activity.LocationSearchActivity;
import com.wellavio.sinardaily.activity.NotificationSettingActivity;
import com.wellavio.sinardaily.activity.SettingActivity;
import com.wellavio.sinardaily.activity.TextSizeActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ScreenClickListener implements View.OnClickListener {

    public final int screenId;
    public final AppCompatActivity host;

    public ScreenClickListener(AppCompatActivity activity, int screenId) {
        this.screenId = screenId;
        this.host = activity;
    }

    @Override
    public final void onClick(View v) {

        // The host's type must match the id. Id 0 with a host that is not a
        // NotificationSettingActivity, or any other id with a host that is not a SettingActivity,
        // throws ClassCastException.
        switch (screenId) {
            case 0: {
                NotificationSettingActivity act = (NotificationSettingActivity) host;

                Intent intent = new Intent(act, LocationSearchActivity.class);
                act.startActivityForResult(intent, act.locationRequestCode);
                return;
            }

            default: {
                Context activity = (SettingActivity) host;

                activity.startActivity(new Intent(activity, TextSizeActivity.class));
                return;
            }
        }

    }
}

/*
 * A click listener with three actions chosen by kind. Kind 0 goes back from the location screen.
 * Kind 1 opens a fixed web page from the main screen through BrowserUtils. Any other value goes
 * back from the notification settings screen. The host is cast to the screen that kind expects, so
 * a mismatch throws ClassCastException.
 */
package app.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.support.BrowserUtils;
import com.wellavio.sinardaily.activity.LocationActivity;
import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.activity.NotificationSettingActivity;

public final class NavigationClick implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as AppCompatActivity, but each branch narrows it to one specific screen class.
     */
    public final AppCompatActivity host;

    public NavigationClick(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    ComponentActivity activity = (LocationActivity) this.host;
                    activity.onBackPressed();
                    return;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) this.host;
                    BrowserUtils.openUrl(activity, "https://www.developer.example/");
                    return;
                }
            default:
                {
                    ComponentActivity activity = (NotificationSettingActivity) this.host;
                    activity.onBackPressed();
                    return;
                }
        }
    }
}

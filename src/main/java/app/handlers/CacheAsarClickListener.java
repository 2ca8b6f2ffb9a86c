/*
 * Shared click handler whose type field picks the target's class and the action. Type 0 opens a
 * web page from a MainActivity, type 1 reports and clears a SettingActivity's cache, and type 2
 * sends a back press to a TextSizeActivity. Any other value cycles the PrayerTimeFragment's Asar
 * alert sound. The target is cast on click, so a type that doesn't match it throws
 * ClassCastException there.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.listing.PrayerTimeFragment;
import app.support.BrowserUtils;
import binding.PrayerTimeBinding;
import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.activity.SettingActivity;
import com.wellavio.sinardaily.activity.TextSizeActivity;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.DecimalFormat;

public final class CacheAsarClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    // --- Constructor
    public CacheAsarClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                BrowserUtils.openUrl(mainActivity, "https://www.newsroom.example/");
                break;
            case 1:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The message is built around the size measured before anything is deleted.
                StringBuilder builder = new StringBuilder().append("Cache Cleared ");
                long size;
                // The total is the internal cache plus the external cache when one exists, both
                // measured through the activity's getDirSize; a null internal cache starts the
                // total at zero.
                if (settingActivity.getCacheDir() != null) {
                    File cacheDir = settingActivity.getCacheDir();
                    Intrinsics.checkNotNullExpressionValue(cacheDir, "cacheDir");
                    size = settingActivity.getDirSize(cacheDir) + 0L;
                } else {
                    size = 0L;
                }
                File externalCacheDir = settingActivity.getExternalCacheDir();
                if (externalCacheDir != null) {
                    size += settingActivity.getDirSize(externalCacheDir);
                }
                // Human-readable size in 1024-based units
                String readableSize;
                // This guard keeps log10 from being taken of zero, which would give negative
                // infinity.
                if (size <= 0L) {
                    readableSize = "0 Bytes";
                } else {
                    String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
                    double bytes = size;
                    // unitIndex is the base-1024 exponent rounded down. For 1,572,864 bytes the
                    // ratio of logs is about 2.06, so the index is 2; 1,572,864 / 1024^2 = 1.5,
                    // and the text reads 1.5 MB. For 500 bytes the index is 0 and the text reads
                    // 500 Bytes.
                    int unitIndex = (int) (Math.log10(bytes) / Math.log10(1024.0));
                    // The pattern keeps at most one decimal and groups thousands, so 1,023 bytes,
                    // still at index 0, shows as 1,023 Bytes.
                    readableSize = new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
                }
                // The toast is shown before deletion, so it appears even if the delete that
                // follows fails.
                Toast.makeText(settingActivity, builder.append(readableSize).toString(), Toast.LENGTH_LONG).show();
                try {
                    // Only the internal cache directory is passed to deleteDir; the external cache
                    // counts toward the message but is left as it is.
                    File cacheDir = settingActivity.getCacheDir();
                    if (cacheDir != null && cacheDir.isDirectory()) {
                        settingActivity.deleteDir(cacheDir);
                    }
                } catch (Exception e) {
                    // Any exception from deletion is printed and swallowed, so the click does not
                    // crash the activity.
                    e.printStackTrace();
                }
                break;
            case 2:
                ComponentActivity textSizeActivity = (TextSizeActivity) this.target;
                Intrinsics.checkNotNullParameter(textSizeActivity, "this$0");
                textSizeActivity.onBackPressed();
                break;
            default:
                PrayerTimeFragment.Companion companion = PrayerTimeFragment.Companion;
                final PrayerTimeFragment fragment = (PrayerTimeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A missing or empty ASAR_ALERT preference counts as AZAN_SOUND when the sound is
                // cycled.
                String savedSound = fragment.getAlertSettings().preferences.getString("ASAR_ALERT", null);
                final boolean isEmpty = savedSound == null || savedSound.length() == 0;
                if (isEmpty) {
                    PrayerTimeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivAsar;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAsar");
                    fragment.cycleAlertSound(imageView, "AZAN_SOUND", "ASAR_ALERT");
                } else {
                    PrayerTimeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivAsar;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAsar");
                    fragment.cycleAlertSound(imageView, savedSound, "ASAR_ALERT");
                }

                break;
        }
    }
}

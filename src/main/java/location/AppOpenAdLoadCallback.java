package location;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.wellavio.sinardaily.utils.AppOpenManager;

import java.util.Date;

/**
 * Keeps a loaded app-open ad in the manager, with the time it was loaded.
 */
public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenAdLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }
}

/*
 * Retrofit callback that completes the link conversion started by IntentForwardingActivity. It
 * reuses the incoming intent, points it at the next activity, starts it and then finishes the
 * forwarding activity. A successful response with a body adds either the converted article or the
 * original URL, and goes to MainActivity when a category preference is stored. Every other
 * outcome, including a network failure, sends the intent to SplashActivity without adding any
 * extras.
 */
package com.wellavio.sinardaily.activity;

import android.content.Intent;

import app.model.Article;
import app.model.LinkConverter;

import kotlin.jvm.internal.Intrinsics;

import location.AlertSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForwardingCallback implements Callback<LinkConverter> {
	public final Intent originalIntent;
	public final IntentForwardingActivity activity;

	@Override
	public final void onFailure(Call<LinkConverter> call, Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(t, "t");
		// The intent keeps its original data URI, so the splash screen still receives the link.
		originalIntent.setClass(activity, SplashActivity.class);
		activity.startActivity(originalIntent);
		activity.finish();
	}

	@Override
	public final void onResponse(Call<LinkConverter> call, Response<LinkConverter> response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		if (response.isSuccessful()) {
			LinkConverter linkConverter = response.body();
			if (linkConverter != null) {
				// When status is true, the converted post travels under "article". When it is
				// false, the intent's data URI, as a string, travels under
				// "url-open-in-app-browser".
				if (linkConverter.getStatus()) {
					Article article = linkConverter.getPost();
					originalIntent.putExtra("article", article);
				} else {
					originalIntent.putExtra("url-open-in-app-browser", String.valueOf(originalIntent.getData()));
				}
				AlertSettings alertSettings =
						(AlertSettings) activity.appProvider.getValue();
				String alertSetting = (alertSettings != null) ? alertSettings.getString("PREF_KEY_CATEGORY") : null;

				// A null category sends the intent to SplashActivity even though the article or
				// URL extra was already added above.
				if (alertSetting != null) {
					originalIntent.setClass(activity, MainActivity.class);
				} else {
					originalIntent.setClass(activity, SplashActivity.class);
				}
			} else {
				originalIntent.setClass(activity, SplashActivity.class);
			}
		} else {
			originalIntent.setClass(activity, SplashActivity.class);
		}
		// Every branch of onResponse ends here, so the forwarding activity always starts one
		// activity and then closes.
		activity.startActivity(originalIntent);
		activity.finish();
	}

	public ForwardingCallback(Intent originalIntent, IntentForwardingActivity activity) {
		this.originalIntent = originalIntent;
		this.activity = activity;
	}
}

package com.wellavio.sinardaily.activity;

import android.content.Intent;

import app.model.Article;
import app.model.LinkConverter;

import app.retrofit.ApiCall;
import app.retrofit.ApiCallback;
import app.retrofit.ApiResponse;

import location.AlertSettings;

import runtime.Intrinsics;

/**
 * Every path reuses the incoming intent, so its data and extras carry over, then starts the target
 * screen and finishes the activity.
 */
public final class ForwardingCallback implements ApiCallback<LinkConverter> {
	public final Intent originalIntent;
	public final IntentForwardingActivity activity;

	@Override
	public final void onFailure(ApiCall<LinkConverter> call, Throwable t) {
		Intrinsics.checkParameterNotNull(call, "call");
		Intrinsics.checkParameterNotNull(t, "t");
		// Network failure falls back to the splash screen with no extras added.
		originalIntent.setClass(activity, SplashActivity.class);
		activity.startActivity(originalIntent);
		activity.finish();
	}

	@Override
	public final void onResponse(ApiCall<LinkConverter> call, ApiResponse<LinkConverter> response) {
		Intrinsics.checkParameterNotNull(call, "call");
		Intrinsics.checkParameterNotNull(response, "response");
		if (response.isSuccessful()) {
			LinkConverter linkConverter = response.body;
			if (linkConverter != null) {
				// A matched article is passed on directly. Otherwise the original URL is handed
				// over to open in the in-app browser.
				if (linkConverter.getStatus()) {
					Article article = linkConverter.getPost();
					originalIntent.putExtra("article", article);
				} else {
					originalIntent.putExtra("url-open-in-app-browser", String.valueOf(originalIntent.getData()));
				}
				AlertSettings alertSettings =
						(AlertSettings) activity.appProvider.getValue();
				String alertSetting = (alertSettings != null) ? alertSettings.get("PREF_KEY_CATEGORY") : null;

				// A stored category setting sends the user straight to MainActivity. Without one,
				// the splash screen runs first.
				if (alertSetting != null) {
					originalIntent.setClass(activity, MainActivity.class);
				} else {
					originalIntent.setClass(activity, SplashActivity.class);
				}
			} else {
				// An empty body or an unsuccessful response goes to the splash screen without
				// extras.
				originalIntent.setClass(activity, SplashActivity.class);
			}
		} else {
			originalIntent.setClass(activity, SplashActivity.class);
		}
		activity.startActivity(originalIntent);
		activity.finish();
	}

	public ForwardingCallback(Intent originalIntent, IntentForwardingActivity activity) {
		this.originalIntent = originalIntent;
		this.activity = activity;
	}
}

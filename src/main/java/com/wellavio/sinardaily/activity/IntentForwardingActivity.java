package com.wellavio.sinardaily.activity;

import android.content.Intent;
import android.os.Bundle;

import api.ArticleApi;

import lazy.LazyValue;

import network.RetrofitBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.Intrinsics;

import ui.BaseActivity;

public final class IntentForwardingActivity extends BaseActivity {
	/**
	 * Resolved on first use from SinarDailyApp.preferences, which is set in the application's
	 * onCreate.
	 */
	public final LazyValue appProvider = new LazyValue<>(AppPreferencesProvider.INSTANCE);

	/**
	 * Intents without a data URI are ignored. Otherwise the URI is sent as {"url": ...} and
	 * ForwardingCallback picks the next screen.
	 */
	public final void handleIntent(Intent intent) {
		if (intent.getData() != null) {
			JSONObject json = new JSONObject();
			try {
				json.put("url", String.valueOf(intent.getData()));

				((ArticleApi) new RetrofitBuilder().build().getService())
						.convertLink(json.toString())
						.enqueue(new ForwardingCallback(intent, this));
			} catch (JSONException e) {
				// rethrow never returns; the throw keyword only lets the compiler treat this
				// branch as ending here.
				throw rethrow(e);
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Intrinsics.checkValueNotNull(intent, "intent");
		handleIntent(intent);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		Intrinsics.checkParameterNotNull(intent, "intent");
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	// Rethrows a checked exception unchanged, without declaring or wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Receives link intents and passes each intent's data URI to the link conversion API.
 * ForwardingCallback handles the reply asynchronously: it starts the next screen and finishes this
 * one. Both the launching intent from onCreate and later intents from onNewIntent go through
 * handleIntent.
 */
package com.wellavio.sinardaily.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.network.RetrofitBuilder;

import com.wellavio.sinardaily.network.ArticleApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;


public final class IntentForwardingActivity extends AppCompatActivity {
	/**
	 * The AlertSettings is resolved only on first getValue, which ForwardingCallback makes after a
	 * successful response.
	 */
	public final Lazy appProvider = LazyKt.lazy(AppPreferencesProvider.INSTANCE);

	public final void handleIntent(Intent intent) {
		// An intent without a data URI sends no request, so this activity neither navigates nor
		// finishes.
		if (intent.getData() != null) {
			JSONObject json = new JSONObject();
			try {
				// The request body is a JSON object with the single field "url", sent as a string,
				// for example {"url":"<the link>"}.
				json.put("url", String.valueOf(intent.getData()));

				((ArticleApi) new RetrofitBuilder().build().getService())
						.convertLink(json.toString())
						.enqueue(new ForwardingCallback(intent, this));
			} catch (JSONException e) {
				// Only put can raise the checked JSONException here; it leaves this method
				// unchecked rather than being caught and handled.
				throw rethrow(e);
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Intrinsics.checkNotNullExpressionValue(intent, "intent");
		handleIntent(intent);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		Intrinsics.checkNotNullParameter(intent, "intent");
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	// Rethrows a checked exception unchanged, without declaring or wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Generic type erasure turns the cast into no check at run time, so the original exception
		// object propagates as it is. The RuntimeException return type only lets callers write
		// throw rethrow(e).
		throw (T) thrown;
	}
}

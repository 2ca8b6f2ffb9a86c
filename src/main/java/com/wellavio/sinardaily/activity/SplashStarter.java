/*
 * An action that starts the splash screen's data load: execute takes the view model from the
 * owning splash activity and launches a GetAppDataContinuation coroutine in that view model's
 * scope, so the load is cancelled when the view model is cleared.
 */
package com.wellavio.sinardaily.activity;

import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel;

import androidx.lifecycle.ViewModelKt;

import app.splash.GetAppDataContinuation;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import location.ActionBase;

public final class SplashStarter extends ActionBase {
   public final SplashActivity activity;

   public SplashStarter(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      SplashActivity splashActivity = this.activity;
      SplashScreenViewModel viewModel = splashActivity.getViewModel();
      SplashActivity host = this.activity;
      // A missing view model fails here, before anything is launched.
      Objects.requireNonNull(viewModel);
      Intrinsics.checkNotNullParameter(host, "activity");
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetAppDataContinuation(viewModel, host, null));
   }
}

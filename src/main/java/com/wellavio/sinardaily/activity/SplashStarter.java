package com.wellavio.sinardaily.activity;

import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel;

import app.splash.GetAppDataContinuation;

import h7.s0_2;

import java.util.Objects;

import qa.f_2;

import x1.b_2;

/**
 * Callback bound to one SplashActivity. It starts the app-data load through that activity's view
 * model.
 */
public final class SplashStarter extends b_2 {
   public final SplashActivity activity;

   public SplashStarter(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      SplashActivity splashActivity = this.activity;
      SplashScreenViewModel viewModel = splashActivity.getViewModel();
      SplashActivity host = this.activity;
      // Fails at once if the activity has no view model, before any load is launched.
      Objects.requireNonNull(viewModel);
      f_2.g(host, "activity");
      g.b_2.b(s0_2.h(viewModel), null, new GetAppDataContinuation(viewModel, host, null), 3);
   }
}

/*
 * Builds the text-size settings screen: onCreate inflates the layout, finds each required view,
 * and either fills the binding or throws naming the first missing view. It then installs the
 * toolbar as the action bar with an up button, restores the saved size into the slider, and only
 * after that attaches the slider listener. Settings are read through a lazy holder, so the
 * app-wide settings object is first fetched when the saved size is read.
 */
package com.wellavio.sinardaily.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.handlers.CacheAsarClickListener;
import app.handlers.TextSizeSliderListener;

import binding.FontSettingsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.Slider;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.utils.CustomTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import location.AlertSettings;

public final class TextSizeActivity extends AppCompatActivity {
   public static final int ZERO = 0;
   /**
    * Assigned only in onCreate after every required view is found; reads before that throw an
    * uninitialized-property error.
    */
   public FontSettingsBinding binding;
   /**
    * The first getValue runs PreferencesProvider once and caches its result for later reads.
    */
   public final Lazy preferences = LazyKt.lazy(PreferencesProvider.INSTANCE);

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater inflater = this.getLayoutInflater();
      // Inflated with no parent, so the returned view is the layout's root and becomes the content
      // view below.
      View inflated = inflater.inflate(R.layout.activity_text_size, null, false);
      // i always holds the id being looked up, so when a lookup returns null and the nested checks
      // fall through, the error at the end names that view.
      int i = R.id.appbar;
      AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(inflated, i);
      if (appBarLayout != null) {
         i = R.id.slider_size;
         Slider slider = (Slider)ViewBindings.findChildViewById(inflated, i);
         if (slider != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(inflated, i);
            if (toolbar != null) {
               i = R.id.tv_a_big;
               TextView textView = (TextView)ViewBindings.findChildViewById(inflated, i);
               if (textView != null) {
                  i = R.id.tv_a_small;
                  // Both size labels pass through textView only to confirm they exist; neither is
                  // kept in the binding.
                  textView = (TextView)ViewBindings.findChildViewById(inflated, i);
                  if (textView != null) {
                     i = R.id.tv_description;
                     CustomTextView customTextView = (CustomTextView)ViewBindings.findChildViewById(inflated, i);
                     if (customTextView != null) {
                        i = R.id.tv_title;
                        CustomTextView title = (CustomTextView)ViewBindings.findChildViewById(inflated, i);
                        if (title != null) {
                           i = R.id.tv_toolbar_title;
                           TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(inflated, i);
                           if (toolbarTitle != null) {
                              ConstraintLayout root = (ConstraintLayout)inflated;
                              this.binding = new FontSettingsBinding(root, slider, toolbar, customTextView, title);
                              Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                              this.setContentView(root);
                              // The toolbar must be installed first, or the getSupportActionBar
                              // calls below return null and the title and up-button settings are
                              // skipped.
                              this.setSupportActionBar(this.binding.toolbar);
                              ActionBar supportActionBar = this.getSupportActionBar();
                              if (supportActionBar != null) {
                                 supportActionBar.setDisplayShowTitleEnabled(false);
                              }

                              supportActionBar = this.getSupportActionBar();
                              if (supportActionBar != null) {
                                 supportActionBar.setDisplayHomeAsUpEnabled(true);
                              }

                              supportActionBar = this.getSupportActionBar();
                              if (supportActionBar != null) {
                                 supportActionBar.setDisplayShowHomeEnabled(true);
                              }

                              supportActionBar = this.getSupportActionBar();
                              if (supportActionBar != null) {
                                 supportActionBar.setHomeButtonEnabled(true);
                              }

                              // Up-navigation clicks go to a shared listener built with this
                              // activity and the argument 2.
                              this.binding.toolbar.setNavigationOnClickListener(new CacheAsarClickListener(this, 2));
                              // A missing key reads as 0, which the range check treats like any
                              // out-of-range value: a fresh install starts the slider at 3.0, a
                              // saved 5 at 5.0.
                              int textSizeSavedValue = ((AlertSettings)this.preferences.getValue()).preferences.getInt("TEXT_SIZE_VALUE_V2", 0);
                              // Saved sizes outside 1..6 fall back to the default of 3.
                              int inRange;
                              if (1 <= textSizeSavedValue && textSizeSavedValue < 7) {
                                 inRange = 1;
                              } else {
                                 inRange = 0;
                              }

                              FontSettingsBinding currentBinding;
                              float initialValue;
                              if (inRange != 0) {
                                 initialValue = (float)textSizeSavedValue;
                              } else {
                                 initialValue = 3.0F;
                              }

                              currentBinding = this.binding;
                              // binding was assigned just above, so these null branches are not
                              // taken on this path.
                              if (currentBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              } else {
                                 // Material Slider rejects values outside its range or off its
                                 // step size, so every restored value must fit the slider bounds
                                 // set in the layout.
                                 currentBinding.fontSizeSlider.setValue(initialValue);
                                 currentBinding = this.binding;
                                 if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 } else {
                                    // Added after setValue so restoring the saved size does not
                                    // reach the listener; only later changes do.
                                    currentBinding.fontSizeSlider.addOnChangeListener(new TextSizeSliderListener(this));
                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; i still holds that view's id.
      String resourceName = inflated.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}

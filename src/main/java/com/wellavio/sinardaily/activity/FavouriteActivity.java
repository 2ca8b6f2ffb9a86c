package com.wellavio.sinardaily.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ListScreenBinding;

import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.adapter.FavouriteAdapter;

/**
 * The reader's bookmarks: the saved articles, listed through ui.adapter.FavouriteAdapter. A Hilt
 * activity, so that its FavouriteViewModel comes from the app's view-model component.
 */
public final class FavouriteActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public ActivityComponentManager componentManager;
    public ListScreenBinding binding;

    @Override
    public final Object generatedComponent() {
        // Made on first use, once the activity is attached
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorLayout root = (CoordinatorLayout) getLayoutInflater().inflate(R.layout.activity_favourite, null, false);
        binding = new ListScreenBinding(root, root.findViewById(R.id.list), root.findViewById(R.id.empty_text));
        setContentView(root);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        FavouriteViewModel viewModel = new ViewModelProvider(this).get(FavouriteViewModel.class);
        // Each change of the favourites table lists them anew; none shows the empty text.
        viewModel.getFavourites().observe(this, favourites -> {
            binding.list.setAdapter(new FavouriteAdapter(this, favourites, viewModel));
            binding.emptyText.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}

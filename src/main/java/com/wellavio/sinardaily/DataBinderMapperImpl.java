/*
 * Maps this app's data-binding layouts to their generated binding classes for the androidx data
 * binding runtime. A static table turns each of four layout resource ids into an index from 1 to
 * 4. getDataBinder uses that index together with the root view's tag to choose and build a
 * binding. getLayoutId does the reverse lookup, from tag to resource id. Bindings from the
 * androidx base adapters library are resolved through the one dependency mapper returned by
 * collectDependencies.
 */
package com.wellavio.sinardaily;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ArticleCardBindingImpl;
import binding.ArticleItemBindingImpl;
import binding.ArticleListItemAltBindingImpl;
import binding.ArticleListItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * SparseIntArray.get returns 0 for a key that was never put, so any layout id missing from this
    * table reads as "not handled here".
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(4);

   static {
      layoutIds.put(R.layout.fragment_article_slider, 1);
      layoutIds.put(R.layout.item_article_grid, 2);
      layoutIds.put(R.layout.item_big_article, 3);
      layoutIds.put(R.layout.item_favourite, 4);
   }


   @Override
   public final List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
      // The library's own mapper is listed so the runtime can also resolve bindings that belong to
      // the base adapters module.
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example, R.layout.item_big_article gives 3 and builds ArticleListItemBindingImpl,
      // while an unrelated layout id gives 0 and the method returns null.
      int mLayoutId = layoutIds.get(layoutId);
      if(mLayoutId > 0) {
         Object mObject = view.getTag();
         if(mObject == null) {
            // The tag written on the inflated root is the only thing that confirms which layout
            // variant the view came from, so a view without one is rejected.
            throw new RuntimeException("view must have a tag");
         } else {
            switch(mLayoutId) {
            case 1:
               // Each layout accepts only its "_0" tag; any other tag throws instead of returning
               // null, so a mismatched view is never bound silently.
               if("layout/fragment_article_slider_0".equals(mObject)) {
                  return new ArticleItemBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for fragment_article_slider is invalid. Received: " + mObject);
            case 2:
               if("layout/item_article_grid_0".equals(mObject)) {
                  return new ArticleCardBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for item_article_grid is invalid. Received: " + mObject);
            case 3:
               if("layout/item_big_article_0".equals(mObject)) {
                  return new ArticleListItemBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for item_big_article is invalid. Received: " + mObject);
            case 4:
               if("layout/item_favourite_0".equals(mObject)) {
                  return new ArticleListItemAltBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for item_favourite is invalid. Received: " + mObject);
            default:
               return null;
            }
         }
      } else {
         return null;
      }
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // None of the four layouts has a merge root.
      return null;
   }

   @Override
   public final int getLayoutId(String tag) {
      if ("layout/fragment_article_slider_0".equals(tag)) {
         return R.layout.fragment_article_slider;
      } else if ("layout/item_article_grid_0".equals(tag)) {
         return R.layout.item_article_grid;
      } else if ("layout/item_big_article_0".equals(tag)) {
         return R.layout.item_big_article;
      } else if ("layout/item_favourite_0".equals(tag)) {
         return R.layout.item_favourite;
      }
      // A return of 0 means the tag matches none of the four layouts.
      return 0;
   }

   @Override
   public final String convertBrIdToString(int localId) {
      // BR.item is the only binding variable with a name here; every other id gives null.
      return localId == BR.item ? "item" : null;
   }
}

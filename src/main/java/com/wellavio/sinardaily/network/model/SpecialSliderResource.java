package com.wellavio.sinardaily.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.Article;

/**
 * The articles of the homepage's special slider.
 */
public final class SpecialSliderResource {
  @SerializedName("posts")
  private List<Article> posts;

  public final List<Article> list() {
    return this.posts;
  }
}

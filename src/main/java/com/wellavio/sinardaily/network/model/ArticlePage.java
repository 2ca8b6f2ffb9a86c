package com.wellavio.sinardaily.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.Article;

/**
 * One page of a listing, and the token that asks for the page after it ("" after the last).
 */
public final class ArticlePage {
  @SerializedName("posts")
  private List<Article> posts;
  @SerializedName("next_post")
  private String nextPost;

  public final List<Article> list() {
    return this.posts;
  }

  public final String nextLink() {
    return this.nextPost;
  }
}

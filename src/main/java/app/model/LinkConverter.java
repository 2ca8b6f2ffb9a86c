/*
 * Receives a JSON response through Gson: a status flag, a message, from and to strings, and an
 * Article under the key "post". It has no constructor of its own, so Gson sets the fields
 * reflectively, and only status and post are exposed. Equality compares all five fields.
 */
package app.model;

import hashing.HashCodes;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LinkConverter {
  @SerializedName("status")
  private boolean status;
  @SerializedName("message")
  private String message;
  @SerializedName("from")
  private String from;
  @SerializedName("to")
  private String to;
  @SerializedName("post")
  private Article post;

  public final Article getPost() {
    return this.post;
  }

  public final boolean getStatus() {
    return this.status;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof LinkConverter))
      return false;
    LinkConverter linkConverter = (LinkConverter) other;
    if (this.status != linkConverter.status)
      return false;
    if (!Intrinsics.areEqual(this.message, linkConverter.message))
      return false;
    if (!Intrinsics.areEqual(this.from, linkConverter.from))
      return false;
    if (!Intrinsics.areEqual(this.to, linkConverter.to))
      return false;
    if (!Intrinsics.areEqual(this.post, linkConverter.post))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds status, message, from and to in that order through HashCodes.combine with multiplier
    // 31, then adds post's hash; post must be non-null here because it is dereferenced directly.
    return this.post.hashCode() + HashCodes.combine(this.to, HashCodes.combine(this.from, HashCodes.combine(this.message, (this.status ? 1 : 0) * 31, 31), 31), 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LinkConverter(status=");
    sb.append(this.status);
    sb.append(", message=");
    sb.append(this.message);
    sb.append(", from=");
    sb.append(this.from);
    sb.append(", to=");
    sb.append(this.to);
    // The post field is printed under the label article.
    sb.append(", article=");
    sb.append(this.post);
    sb.append(')');
    return sb.toString();
  }
}

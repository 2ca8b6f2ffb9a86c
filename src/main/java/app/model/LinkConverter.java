package app.model;

import hashing.HashCodes;

import qa.Intrinsics;

public final class LinkConverter {
  @d9.b_2("status")
  private boolean status;
  @d9.b_2("message")
  private String message;
  @d9.b_2("from")
  private String from;
  @d9.b_2("to")
  private String to;
  @d9.b_2("post")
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
    if (!Intrinsics.a(this.message, linkConverter.message))
      return false;
    if (!Intrinsics.a(this.from, linkConverter.from))
      return false;
    if (!Intrinsics.a(this.to, linkConverter.to))
      return false;
    if (!Intrinsics.a(this.post, linkConverter.post))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // post is dereferenced directly, so hashing throws NullPointerException when post is null.
    // status adds 31 when true and 0 when false, before message, from and to are combined.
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
    // The post field is labelled "article" in this output.
    sb.append(", article=");
    sb.append(this.post);
    sb.append(')');
    return sb.toString();
  }
}

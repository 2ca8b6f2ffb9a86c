package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One app setting from the server (ad units, banner, slider API, text sizes...), a key and its value.
 */
public final class AppData {
  @SerializedName("key")
  private String key;
  @SerializedName("value")
  private String value;

  public final String getKey() {
    return this.key;
  }

  public final String getValue() {
    return this.value;
  }
}

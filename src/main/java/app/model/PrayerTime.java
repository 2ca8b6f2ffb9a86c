/*
 * Receives one zone's timetable for a date from JSON through Gson: the zone, the date, and seven
 * time entries under the keys imsak, fajr, syuruk, dhuhr, asr, maghrib and isha. It declares no
 * constructor, so Gson sets the private fields reflectively, and the getters return the raw
 * strings without any parsing or validation. Equality compares all nine fields, and the hash
 * covers the same nine.
 */
package app.model;

import hashing.HashCodes;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PrayerTime {
  @SerializedName("zone")
  private String zone;
  @SerializedName("date")
  private String date;
  @SerializedName("imsak")
  private String imsak;
  @SerializedName("fajr")
  private String fajr;
  @SerializedName("syuruk")
  private String syuruk;
  @SerializedName("dhuhr")
  private String dhuhr;
  @SerializedName("asr")
  private String asr;
  @SerializedName("maghrib")
  private String maghrib;
  @SerializedName("isha")
  private String isha;

  /**
   * Returns the asr value exactly as it arrived in the JSON, as a string.
   */
  public final String getAsr() {
    return this.asr;
  }

  public final String getDate() {
    return this.date;
  }

  public final String getDhuhr() {
    return this.dhuhr;
  }

  public final String getFajr() {
    return this.fajr;
  }

  public final String getImsak() {
    return this.imsak;
  }

  public final String getIsha() {
    return this.isha;
  }

  public final String getMaghrib() {
    return this.maghrib;
  }

  public final String getSyuruk() {
    return this.syuruk;
  }

  public final String getZone() {
    return this.zone;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof PrayerTime))
      return false;
    PrayerTime prayerTime = (PrayerTime) other;
    if (!Intrinsics.areEqual(this.zone, prayerTime.zone))
      return false;
    if (!Intrinsics.areEqual(this.date, prayerTime.date))
      return false;
    if (!Intrinsics.areEqual(this.imsak, prayerTime.imsak))
      return false;
    if (!Intrinsics.areEqual(this.fajr, prayerTime.fajr))
      return false;
    if (!Intrinsics.areEqual(this.syuruk, prayerTime.syuruk))
      return false;
    if (!Intrinsics.areEqual(this.dhuhr, prayerTime.dhuhr))
      return false;
    if (!Intrinsics.areEqual(this.asr, prayerTime.asr))
      return false;
    if (!Intrinsics.areEqual(this.maghrib, prayerTime.maghrib))
      return false;
    if (!Intrinsics.areEqual(this.isha, prayerTime.isha))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from zone's hash times 31, folds date through maghrib in declaration order with
    // HashCodes.combine and multiplier 31, then adds isha's hash. zone and isha are dereferenced
    // directly, so both must be non-null before this is called.
    return this.isha.hashCode() + HashCodes.combine(this.maghrib, HashCodes.combine(this.asr, HashCodes.combine(this.dhuhr, HashCodes.combine(this.syuruk, HashCodes.combine(this.fajr, HashCodes.combine(this.imsak, HashCodes.combine(this.date, this.zone.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
  }

  @Override
  public final String toString() {
    // Lists all nine fields under their JSON key names.
    StringBuilder sb = new StringBuilder();
    sb.append("PrayerTime(zone=");
    sb.append(this.zone);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(", imsak=");
    sb.append(this.imsak);
    sb.append(", fajr=");
    sb.append(this.fajr);
    sb.append(", syuruk=");
    sb.append(this.syuruk);
    sb.append(", dhuhr=");
    sb.append(this.dhuhr);
    sb.append(", asr=");
    sb.append(this.asr);
    sb.append(", maghrib=");
    sb.append(this.maghrib);
    sb.append(", isha=");
    sb.append(this.isha);
    sb.append(')');
    return sb.toString();
  }
}

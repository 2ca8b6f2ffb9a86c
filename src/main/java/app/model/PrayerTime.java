package app.model;

import hashing.HashCodes;

import qa.Intrinsics;

/**
 * Each value is held as a plain string. There are no setters, and nothing here parses or checks
 * the times.
 */
public final class PrayerTime {
  @d9.b_2("zone")
  private String zone;
  @d9.b_2("date")
  private String date;
  @d9.b_2("imsak")
  private String imsak;
  @d9.b_2("fajr")
  private String fajr;
  @d9.b_2("syuruk")
  private String syuruk;
  @d9.b_2("dhuhr")
  private String dhuhr;
  @d9.b_2("asr")
  private String asr;
  @d9.b_2("maghrib")
  private String maghrib;
  @d9.b_2("isha")
  private String isha;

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
    // Fields are compared in declaration order, and all nine must match.
    if (!Intrinsics.a(this.zone, prayerTime.zone))
      return false;
    if (!Intrinsics.a(this.date, prayerTime.date))
      return false;
    if (!Intrinsics.a(this.imsak, prayerTime.imsak))
      return false;
    if (!Intrinsics.a(this.fajr, prayerTime.fajr))
      return false;
    if (!Intrinsics.a(this.syuruk, prayerTime.syuruk))
      return false;
    if (!Intrinsics.a(this.dhuhr, prayerTime.dhuhr))
      return false;
    if (!Intrinsics.a(this.asr, prayerTime.asr))
      return false;
    if (!Intrinsics.a(this.maghrib, prayerTime.maghrib))
      return false;
    if (!Intrinsics.a(this.isha, prayerTime.isha))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // zone and isha are dereferenced directly, so hashing throws NullPointerException if either is
    // null. The middle seven go through HashCodes.combine. Read inside out: zone comes first, each
    // step is multiplied by 31, and isha is added last.
    return this.isha.hashCode() + HashCodes.combine(this.maghrib, HashCodes.combine(this.asr, HashCodes.combine(this.dhuhr, HashCodes.combine(this.syuruk, HashCodes.combine(this.fajr, HashCodes.combine(this.imsak, HashCodes.combine(this.date, this.zone.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
  }

  @Override
  public final String toString() {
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

/*
 * Holds a state, zone and city, with Gson mapping them from JSON keys of the same names. Every
 * constructor path leaves all three non-null, and only zone can change afterwards, through
 * setZone. Equality compares all three fields, while toString prints only the city.
 */
package app.model;

import hashing.HashCodes;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Location2 {
  @SerializedName("state")
  private String state;
  @SerializedName("zone")
  private String zone;
  @SerializedName("city")
  private String city;

  public Location2() {
    // A defaults value of 7 is 1|2|4, so all three fields start as "".
    this(null, null, 7);
  }

  // Bits in defaults pick the fields that take the empty default: 1 state, 2 zone, 4 city.
  public Location2(String state, String city, int defaults) {
    // Example: new Location2("Selangor", null, 4) keeps the state, replaces the null city with "",
    // and sets zone to "".
    if ((defaults & 1) != 0)
      state = "";
    // zone is not a parameter, so it starts as "" whether or not bit 2 is set.
    String zone;
    if ((defaults & 2) != 0)
      zone = "";
    else
      zone = "";
    if ((defaults & 4) != 0)
      city = "";
    // Any field left null because its bit was clear makes these checks throw.
    Intrinsics.checkNotNullParameter(state, "state");
    Intrinsics.checkNotNullParameter(zone, "zone");
    Intrinsics.checkNotNullParameter(city, "city");
    this.state = state;
    this.zone = zone;
    this.city = city;
  }

  public final String getCity() {
    return this.city;
  }

  public final String getState() {
    return this.state;
  }

  public final String getZone() {
    return this.zone;
  }

  public final void setZone(String zone) {
    // Rejects null so that hashCode can keep dereferencing the fields.
    Intrinsics.checkNotNullParameter(zone, "<set-?>");
    this.zone = zone;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof Location2))
      return false;
    Location2 location2 = (Location2) other;
    if (!Intrinsics.areEqual(this.state, location2.state))
      return false;
    if (!Intrinsics.areEqual(this.zone, location2.zone))
      return false;
    if (!Intrinsics.areEqual(this.city, location2.city))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Seeds the hash with state's hash times 31, combines zone through HashCodes.combine, then
    // adds city's hash.
    return this.city.hashCode() + HashCodes.combine(this.zone, this.state.hashCode() * 31, 31);
  }

  @Override
  public final String toString() {
    // Returns only the city, so two locations that differ only in state or zone print the same
    // text.
    return this.city;
  }
}

/*
 * Immutable value holder for a datatransport LogEvent, with field-by-field equality, hashing and a
 * readable toString. equals reads the other side through LogEvent's getters, so an instance can
 * equal another LogEvent implementation holding the same values. hashCode uses the same seven
 * fields, keeping it consistent with equals. The nested builder holds boxed, nullable copies of
 * the fields for assembly.
 */
package log.model;

import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import java.util.Arrays;

public final class AutoValueLogEvent extends LogEvent {

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the LogEvent type, not this class. Object fields use null-safe equals,
    // and long fields use ==.
    if (o instanceof LogEvent) {
      LogEvent that = (LogEvent) o;
      // For sourceExtension, the array field is read directly when the other object is an
      // AutoValueLogEvent, otherwise through the getter. Arrays.equals compares contents, and two
      // null arrays count as equal.
      return (this.eventTimeMs == that.getEventTimeMs())
          && ((this.eventCode == null) ? (that.getEventCode() == null) : this.eventCode.equals(that.getEventCode()))
          && (this.eventUptimeMs == that.getEventUptimeMs())
          && (Arrays.equals(this.sourceExtension, (that instanceof AutoValueLogEvent) ? ((AutoValueLogEvent) that).sourceExtension : that.getSourceExtension()))
          && ((this.sourceExtensionJsonProto3 == null) ? (that.getSourceExtensionJsonProto3() == null) : this.sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3()))
          && (this.timezoneOffsetSeconds == that.getTimezoneOffsetSeconds())
          && ((this.networkConnectionInfo == null) ? (that.getNetworkConnectionInfo() == null) : this.networkConnectionInfo.equals(that.getNetworkConnectionInfo()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field in equals order multiplies by 1000003 and XORs in that
    // field's hash, with int overflow wrapping.
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded to int by XORing its high and low 32 bits, e.g. 0x100000002 gives 1 ^ 2 =
    // 3.
    h$ ^= (int) ((eventTimeMs >>> 32) ^ eventTimeMs);
    h$ *= 1000003;
    h$ ^= (eventCode == null) ? 0 : eventCode.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((eventUptimeMs >>> 32) ^ eventUptimeMs);
    h$ *= 1000003;
    // Hashes the array's contents, not its identity, to match Arrays.equals in equals.
    h$ ^= Arrays.hashCode(sourceExtension);
    h$ *= 1000003;
    h$ ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds);
    h$ *= 1000003;
    h$ ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // sourceExtension is printed through Arrays.toString, so the bytes appear, e.g. "[1, 2]",
    // instead of an array reference.
    return new StringBuilder("LogEvent{eventTimeMs=").append(eventTimeMs)
        .append(", eventCode=").append(eventCode)
        .append(", eventUptimeMs=").append(eventUptimeMs)
        .append(", sourceExtension=").append(Arrays.toString(sourceExtension))
        .append(", sourceExtensionJsonProto3=").append(sourceExtensionJsonProto3)
        .append(", timezoneOffsetSeconds=").append(timezoneOffsetSeconds)
        .append(", networkConnectionInfo=").append(networkConnectionInfo)
        .append("}")
        .toString();
  }

  @Override
  public final Integer getEventCode() {
    return eventCode;
  }

  @Override
  public final long getEventTimeMs() {
    return eventTimeMs;
  }

  @Override
  public final long getEventUptimeMs() {
    return eventUptimeMs;
  }

  @Override
  public final NetworkConnectionInfo getNetworkConnectionInfo() {
    return networkConnectionInfo;
  }

  @Override
  public final byte[] getSourceExtension() {
    // Returns the stored array itself, so changing it alters this event's equals, hashCode and
    // toString.
    return sourceExtension;
  }

  @Override
  public final String getSourceExtensionJsonProto3() {
    return sourceExtensionJsonProto3;
  }

  @Override
  public final long getTimezoneOffsetSeconds() {
    return timezoneOffsetSeconds;
  }

  public final long eventTimeMs;
  public final Integer eventCode;
  public final long eventUptimeMs;
  public final byte[] sourceExtension;
  public final String sourceExtensionJsonProto3;
  public final long timezoneOffsetSeconds;
  public final NetworkConnectionInfo networkConnectionInfo;

  public AutoValueLogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.eventUptimeMs = eventUptimeMs;
    // The array is kept as passed in, without a copy.
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
  }
  /**
   * Boxed types let every field stay null until it is set.
   * Abstract, since two of LogEvent.Builder's setters are package-private to the library.
   */
  public abstract static class AutoValueLogEventBuilder extends LogEvent.Builder {
    public Long eventTimeMs;
    public Integer eventCode;
    public Long eventUptimeMs;
    public byte[] sourceExtension;
    public String sourceExtensionJsonProto3;
    public Long timezoneOffsetSeconds;
    public NetworkConnectionInfo networkConnectionInfo;

  }
}

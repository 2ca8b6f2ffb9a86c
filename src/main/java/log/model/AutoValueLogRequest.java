/*
 * Immutable value holder for a datatransport LogRequest: request and uptime timestamps, client
 * info, log source id and name, the list of events, and the QoS tier. equals compares against any
 * LogRequest through its getters, using null-safe equals for object fields. hashCode mixes the
 * same seven fields in the same order, so equal requests hash equally. toString lists every field.
 */
package log.model;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.android.datatransport.cct.internal.QosTier;
import java.util.List;

public final class AutoValueLogRequest extends LogRequest {

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LogRequest implementation qualifies, not only this class.
    if (o instanceof LogRequest) {
      LogRequest that = (LogRequest) o;
      // logEvents relies on List.equals, so order and each event's equals both count. A null list
      // equals only a null list.
      return (this.requestTimeMs == that.getRequestTimeMs())
          && (this.requestUptimeMs == that.getRequestUptimeMs())
          && ((this.clientInfo == null) ? (that.getClientInfo() == null) : this.clientInfo.equals(that.getClientInfo()))
          && ((this.logSource == null) ? (that.getLogSource() == null) : this.logSource.equals(that.getLogSource()))
          && ((this.logSourceName == null) ? (that.getLogSourceName() == null) : this.logSourceName.equals(that.getLogSourceName()))
          && ((this.logEvents == null) ? (that.getLogEvents() == null) : this.logEvents.equals(that.getLogEvents()))
          && ((this.qosTier == null) ? (that.getQosTier() == null) : this.qosTier.equals(that.getQosTier()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same pattern as the other value classes: start at 1, then multiply by 1000003 and XOR in
    // each field's hash, wrapping on overflow.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long to int, e.g. 5 stays 5 because its high 32 bits are zero.
    h$ ^= (int) ((requestTimeMs >>> 32) ^ requestTimeMs);
    h$ *= 1000003;
    h$ ^= (int) ((requestUptimeMs >>> 32) ^ requestUptimeMs);
    h$ *= 1000003;
    h$ ^= (clientInfo == null) ? 0 : clientInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (logSource == null) ? 0 : logSource.hashCode();
    h$ *= 1000003;
    h$ ^= (logSourceName == null) ? 0 : logSourceName.hashCode();
    h$ *= 1000003;
    // List.hashCode depends on element order and each event's hashCode.
    h$ ^= (logEvents == null) ? 0 : logEvents.hashCode();
    h$ *= 1000003;
    h$ ^= (qosTier == null) ? 0 : qosTier.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // logEvents prints through List.toString, which calls toString on each event in turn.
    return new StringBuilder("LogRequest{requestTimeMs=").append(requestTimeMs)
        .append(", requestUptimeMs=").append(requestUptimeMs)
        .append(", clientInfo=").append(clientInfo)
        .append(", logSource=").append(logSource)
        .append(", logSourceName=").append(logSourceName)
        .append(", logEvents=").append(logEvents)
        .append(", qosTier=").append(qosTier)
        .append("}")
        .toString();
  }

  @Override
  public final ClientInfo getClientInfo() {
    return clientInfo;
  }

  @Override
  public final List<LogEvent> getLogEvents() {
    // Returns the list given to the constructor; it is not copied, so outside changes to it show
    // up here and in equals.
    return logEvents;
  }

  @Override
  public final Integer getLogSource() {
    return logSource;
  }

  @Override
  public final String getLogSourceName() {
    return logSourceName;
  }

  @Override
  public final QosTier getQosTier() {
    return qosTier;
  }

  @Override
  public final long getRequestTimeMs() {
    return requestTimeMs;
  }

  @Override
  public final long getRequestUptimeMs() {
    return requestUptimeMs;
  }

  public final long requestTimeMs;
  public final long requestUptimeMs;
  public final ClientInfo clientInfo;
  public final Integer logSource;
  public final String logSourceName;
  public final List<LogEvent> logEvents;
  public final QosTier qosTier;

  public AutoValueLogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List<LogEvent> logEvents, QosTier qosTier) {
    this.requestTimeMs = requestTimeMs;
    this.requestUptimeMs = requestUptimeMs;
    this.clientInfo = clientInfo;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    this.logEvents = logEvents;
    this.qosTier = qosTier;
  }
}

/*
 * Value holder for the datatransport LogResponse, carrying only the wait before the next request
 * in milliseconds. equals, hashCode and toString all work on that single field.
 */
package log.model;

import com.google.android.datatransport.cct.internal.LogResponse;


public final class AutoValueLogResponse extends LogResponse {

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogResponse) {
      LogResponse that = (LogResponse) o;
      // Any LogResponse with the same wait compares equal.
      return (this.nextRequestWaitMillis == that.getNextRequestWaitMillis());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For example, a wait of 1000 hashes to 1000003 ^ 1000 = 999851.
    h$ ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    return h$;
  }

  @Override
  public final String toString() {
    return new StringBuilder("LogResponse{nextRequestWaitMillis=").append(nextRequestWaitMillis)
        .append("}")
        .toString();
  }

  @Override
  public final long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  public final long nextRequestWaitMillis;

  public AutoValueLogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }
}

package hashing;

/**
 * One step of a Kotlin data class hashCode, which R8 outlined: the running hash plus the hash of a
 * nullable string (0 for null), times the multiplier.
 */
public final class HashCodes {
  public static int combine(String value, int hash, int multiplier) {
    return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
  }
}

package enums;

/**
 * hashCode of an enum value that R8 unboxed to an int (0 is null, n the constant of ordinal n-1).
 */
public final class EnumValues {
  public static int hashOf(int value) {
    return value;
  }
}

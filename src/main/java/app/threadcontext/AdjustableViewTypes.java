package app.threadcontext;

import java.util.Arrays;

/**
 * Category's view-type enum, which R8 unboxed to an int: 0 is null, n the constant of ordinal n-1.
 * These give the names it is parcelled and printed under. Value 4 marks the SDTV and report parents.
 */
public final class AdjustableViewTypes {
  private static final String[] NAMES = {"TYPE_1", "TYPE_2", "TYPE_3", "TYPE_4"};

  public static String name(int value) {
    return NAMES[value - 1];
  }

  public static int valueOf(String name) {
    int index = Arrays.asList(NAMES).indexOf(name);
    if (index < 0)
      throw new IllegalArgumentException("No enum constant " + name);
    return index + 1;
  }

  public static String toString(int value) {
    return value == 0 ? "null" : name(value);
  }
}

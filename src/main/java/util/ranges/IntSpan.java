/*
 * An inclusive integer range with step 1, extending Kotlin's IntProgression. It treats every span
 * whose first exceeds its last as empty, and all such spans as equal.
 */
package util.ranges;

import kotlin.ranges.IntProgression;

public final class IntSpan extends IntProgression {
   public static final Companion Companion = new Companion();
   /**
    * First 1 and last 0 make this span empty, so contains is false for every value.
    */
   public static final IntSpan EMPTY = new IntSpan(1, 0);

   public boolean contains(int value) {
      return this.getFirst() <= value && value <= this.getLast();
   }

   @Override
   public boolean isEmpty() {
      return this.getFirst() > this.getLast();
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof IntSpan) {
         // All empty spans are equal.
         if (!this.isEmpty() || !((IntSpan)other).isEmpty()) {
            // Reached only when at least one side is non-empty, so the spans must match bound for
            // bound.
            if (this.getFirst() != ((IntSpan)other).getFirst() || this.getLast() != ((IntSpan)other).getLast()) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Every empty span hashes to -1, which keeps hashCode consistent with equals. For example,
      // 2..7 gives 2*31+7 = 69.
      return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
   }

   @Override
   public String toString() {
      // Bounds are printed even for an empty span, so EMPTY prints as 1..0.
      return this.getFirst() + ".." + this.getLast();
   }

   public IntSpan(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }


   public static final class Companion {
   }
}

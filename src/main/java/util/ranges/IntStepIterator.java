/*
 * Iterates an arithmetic sequence from first toward last, in the direction given by the sign of
 * step. Iteration stops when nextValue reaches finalElement exactly, so last must equal first plus
 * a whole number of steps.
 */
package util.ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntStepIterator extends IntIterator {
   public final int step;
   public final int finalElement;
   public boolean hasNextElement;
   public int nextValue;

   public IntStepIterator(int first, int last, int step) {
      this.step = step;
      this.finalElement = last;
      // Decides up front whether there is any element: a positive step needs first <= last, a zero
      // or negative step needs first >= last.
      if (step > 0) {
         hasNextElement = first <= last;
      } else {
         hasNextElement = first >= last;
      }

      // When there is no element, nextValue is set to last, so the first nextInt call takes the
      // end branch and throws.
      nextValue = hasNextElement ? first : last;
   }

   @Override
   public boolean hasNext() {
      return this.hasNextElement;
   }

   @Override
   public int nextInt() {
      int value = this.nextValue;
      // The last element is returned once, then iteration ends.
      if (value == this.finalElement) {
         // For 1, 2, 3 with step 1: the call that returns 3 clears the flag, and the next call
         // sees 3 again and throws here.
         if (!this.hasNextElement) {
            throw new NoSuchElementException();
         }

         this.hasNextElement = false;
      } else {
         // Advances only while the end has not been reached. On an exact hit, nextValue stays at
         // finalElement.
         this.nextValue += this.step;
      }

      return value;
   }
}

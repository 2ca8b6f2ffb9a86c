package util.sequence;

import java.util.Iterator;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

/**
 * This file contains utility methods for {@link Sequence}.
 *
 * @see SequenceIterable
 */
public class SequenceFactory {

    /**
     * Returns a {@link Sequence} of the elements of the
     * given {@link Iterator}.
     *
     * @return a sequence that can only be iterated once.
     */
    public static final Sequence asSequence(Iterator iterator) {
        Sequence sequence = () -> iterator;
        // An iterator cannot be restarted, so the result is wrapped to allow only one iteration.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence<>(sequence);
    }

}

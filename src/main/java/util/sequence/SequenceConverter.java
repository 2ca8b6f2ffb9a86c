package util.sequence;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contains conversions for {@link Sequence}.
 */
public final class SequenceConverter extends SequenceFactory {

    /**
     * Converts a {@link Sequence} to a {@link List}.
     *
     * @param sequence - the {@link Sequence} to use.
     * @return list of all elements in the {@link Sequence}.
     */
    public static final List toList(Sequence sequence) {
        ArrayList result = new ArrayList();
        // Drains the iterator, so a sequence that can be iterated only once is used up after this
        // call.
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            result.add(item);
        }

        return CollectionsKt.optimizeReadOnlyList(result);
    }

}

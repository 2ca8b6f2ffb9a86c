/*
 * Lets Java for-each loops walk a Kotlin Sequence by forwarding iterator() to it. A sequence from
 * asSequence permits only one such pass.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * An {@link Iterable} view of a given {@link Sequence}.
 */
public final class SequenceIterable implements KMappedMarker, Iterable<Object> {

    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}

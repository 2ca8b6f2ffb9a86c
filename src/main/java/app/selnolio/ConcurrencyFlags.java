/*
 * A CategoryDao implementation that declares no fields and no methods of its own.
 */
package app.selnolio;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConcurrencyFlags implements CategoryDao {

    public ConcurrencyFlags() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}

package app.handlers;

/**
 * Base activity that creates its component manager on first use. SplashCallback injects it once.
 */
public abstract class HiltActivityBase extends h.j_2 implements ea.b_2 {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    public HiltActivityBase() {
        A(new SplashCallback(this));
    }

    @Override
    public final Object f() {
        // Double-checked locking: componentManager is volatile, so every thread sees a fully built
        // manager, and only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final androidx.lifecycle.k0_2.b_2 t() {
        return ca.a_2.a(this, super.t());
    }
}

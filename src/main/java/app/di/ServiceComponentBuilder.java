package app.di;

/**
 * Keeps only the singleton component, so services get no activity-scoped state.
 */
public final class ServiceComponentBuilder implements ba.b_2 {
    public final SingletonCImpl singletonCImpl;

    public ServiceComponentBuilder(
            SingletonCImpl singletonCImpl
    ) {
        this.singletonCImpl = singletonCImpl;
    }

}

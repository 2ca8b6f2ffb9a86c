/*
 * Builds service components from the singleton component. service() returns this builder for
 * chaining without keeping the service, and build() makes a new ServiceCImpl.
 */
package app.di;

import android.app.Service;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public ServiceComponentBuilder(
            SingletonCImpl singletonCImpl
    ) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public final ServiceCImpl build() {
        return new ServiceCImpl();
    }
}

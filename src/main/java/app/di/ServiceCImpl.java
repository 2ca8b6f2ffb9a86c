package app.di;

/**
 * Service component. No service of the app is injected, so it holds nothing.
 */
public final class ServiceCImpl implements dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
}

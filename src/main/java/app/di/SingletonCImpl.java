/*
 * Root singleton component. It keeps the application context module and creates service and
 * retained component builders. It also offers static providers for the Room database and the REST
 * API, which the ViewModel providers call each time they build a repository.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.network.RetrofitBuilder;
import com.wellavio.sinardaily.network.ArticleApi;
import com.wellavio.sinardaily.room.AppDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SingletonCImpl extends SingletonBase {
    public final ApplicationContextModule applicationModule;

    public final SingletonCImpl singletonCImpl = this;

    public SingletonCImpl(ApplicationContextModule applicationModuleParam) {
        this.applicationModule = applicationModuleParam;


    }

    @Override
    public final void inject() {

    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(singletonCImpl);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no value is contributed to the fragment context-fix flag.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedCBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(singletonCImpl);
    }

    public static AppDatabase providesAppDatabase(SingletonCImpl singletonCImpl) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationModule);
        // Fails with this message if the module yields a null context, before any database work
        // starts.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        Class<AppDatabase> lock = AppDatabase.class;
        // Double-checked locking on the AppDatabase class. The outer test skips the lock once the
        // instance exists. The inner test stops two threads that both passed the outer test from
        // building two databases.
        if (AppDatabase.INSTANCE == null) {
            synchronized (lock) {
                if (AppDatabase.INSTANCE == null) {
                    String packageName = context.getPackageName();
                    // The file name derives from the package; for example, package
                    // "com.example.app" gives "com.example.app.Database".
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, packageName + ".Database");
                    // When no migration path exists for a schema version change, Room drops and
                    // recreates the tables, losing stored data.
                    builder.fallbackToDestructiveMigration();
                    AppDatabase.INSTANCE = builder.build();
                }
            }
        }
        return AppDatabase.INSTANCE;
    }

    public static ArticleApi provideRestApi(SingletonCImpl singletonCImpl) {
        // Each call makes a new RetrofitBuilder and asks its Retrofit for an ArticleApi
        // implementation.
        Object restApi = new RetrofitBuilder().getRetrofit().create(ArticleApi.class);
        // Throws if create returned null, so the cast below never sees null.
        Intrinsics.checkNotNullExpressionValue(restApi, "restService.getRetrofit(\u2026eate(RestApi::class.java)");
        return (ArticleApi) restApi;
    }

}

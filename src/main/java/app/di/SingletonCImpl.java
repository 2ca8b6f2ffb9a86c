package app.di;

import android.content.Context;

import app.api.ArticleApi;
import app.network.RetrofitBuilder;
import com.wellavio.sinardaily.room.AppDatabase;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import app.ui.dispatch.b0_2;
import app.ui.dispatch.y_2;

public final class SingletonCImpl extends SingletonBase {
    public final da.a_2 applicationModule;

    public final SingletonCImpl singletonCImpl = this;

    public SingletonCImpl(da.a_2 applicationModuleParam) {
        this.applicationModule = applicationModuleParam;


    }

    @Override
    public final void inject() {

    }

    @Override
    public final ba.b_2 c() {
        return new ServiceComponentBuilder(singletonCImpl);
    }

    @Override
    public final Set<Boolean> a() {
        return Collections.emptySet();
    }

    /**
     * Returns the process-wide database and creates it at most once, using double-checked locking
     * on the AppDatabase class.
     */
    public static AppDatabase providesAppDatabase(SingletonCImpl singletonCImpl) {
        Context context = singletonCImpl.applicationModule.a;
        // Fails fast with this message when the module holds no context.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        Class<AppDatabase> lock = AppDatabase.class;
        if (AppDatabase.INSTANCE == null) {
            synchronized (lock) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (AppDatabase.INSTANCE == null) {
                    String packageName = context.getPackageName();
                    // The database name is the package name plus ".Database", so "org.example"
                    // gives "org.example.Database".
                    b0_2.a_2 builder = y_2.a(context, AppDatabase.class, packageName + ".Database");
                    builder.i = false;
                    builder.j = true;
                    AppDatabase.INSTANCE = (AppDatabase) builder.b();
                }
            }
        }
        return AppDatabase.INSTANCE;
    }

    public static ArticleApi provideRestApi(SingletonCImpl singletonCImpl) {
        // A new RetrofitBuilder is made on every call, and nothing here caches the resulting API
        // object.
        Object restApi = new RetrofitBuilder().getRetrofit().b();
        qa.f_2.f(restApi, "restService.getRetrofit(\u2026eate(RestApi::class.java)");
        return (ArticleApi) restApi;
    }

}

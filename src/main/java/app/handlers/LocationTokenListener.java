/*
 * Handles completion of a task whose string result is treated as a token. On success it registers
 * the token, the stored latitude and longitude, and the platform label "android" through
 * ArticleApi, and hands the reply to a TokenCallback carrying the same three values.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.network.RetrofitBuilder;
import com.wellavio.sinardaily.network.ArticleApi;

public final class LocationTokenListener implements OnCompleteListener<String> {

    public final double latitude;
    public final double longitude;

    public LocationTokenListener(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }


    @Override
    public final void onComplete( Task<String> task) {
        double latitude = this.latitude;
        double longitude = this.longitude;

        // A failed task is dropped: no registration call is made and nothing is retried.
        if(task.isSuccessful()) {
            // the task's result is the token
            String token = task.getResult();

            // A new Retrofit service is built on each completion. The coordinates are sent as
            // String.valueOf text, e.g. 3.1 becomes "3.1".
            ArticleApi api = (ArticleApi) new RetrofitBuilder().build().getService();
            api.registerToken(token,
                    String.valueOf(latitude),
                    String.valueOf(longitude),
                    "android").enqueue(new TokenCallback(token, latitude, longitude));

        }
    }
}

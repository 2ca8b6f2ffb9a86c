/*
 * Turns Firebase data messages about news articles into system notifications that open the
 * article. onMessageReceived pulls the fields out of the data map and checks that the id, article,
 * share link and date are present. It then hands them to showImageNotification when an image URL
 * is given, or to showTextNotification otherwise. The image path downloads the picture first and
 * drops back to the text path if that download fails or is interrupted. Both paths build the same
 * tap action, create the channel on Android 8+, post the notification under the news id and, on
 * Android 7+, post a shared group summary under id 0.
 */
package com.wellavio.sinardaily.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.activity.SelnoLioActivity;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.model.Article;


public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public final String logTag = "MyFirebaseMessagingService";

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(logTag, "data :: " + remoteMessage.getData());

        Map<String, String> data = remoteMessage.getData();
        // A null or empty data map ends handling with no notification.
        if (!(data == null || data.isEmpty())) {
            String newsId = remoteMessage.getData().get("news_id");
            Log.e(logTag, "news_id : " + newsId);

            String title = remoteMessage.getData().get("title");
            Log.e(logTag, "title : " + title);

            String body = remoteMessage.getData().get("body");
            Log.e(logTag, "body : " + body);

            String imageUrl = remoteMessage.getData().get("image_url");
            Log.e(logTag, "image_url : " + imageUrl);

            String selnoLio = remoteMessage.getData().get("mobile_article");
            Log.e(logTag, "mobile_article : " + selnoLio);

            String shareUrl = remoteMessage.getData().get("share_url");
            Log.e(logTag, "share_url : " + shareUrl);

            String postDate = remoteMessage.getData().get("post_date");
            Log.e(logTag, "post_date : " + postDate);

            // title, body and image_url may be missing; the other four must all be present or the
            // message is dropped without a notification. mobile_article is passed on as the
            // article URL.
            if (newsId != null && selnoLio != null && shareUrl != null && postDate != null) {
                // A news_id such as "12a" makes Long.parseLong throw NumberFormatException, which
                // is logged, and nothing is shown; the same exception raised while building a
                // notification is caught here too.
                try {
                    if (imageUrl != null) {
                        showImageNotification(title, body, imageUrl, Long.parseLong(newsId), selnoLio, shareUrl, postDate);
                    } else {
                        showTextNotification(title, body, Long.parseLong(newsId), selnoLio, shareUrl, postDate);
                    }
                } catch (NumberFormatException e) {
                    Log.e(logTag, e.toString());
                }
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
    }

    /**
     * Posts a big-picture notification. It must run off the main thread because the image is
     * fetched with a blocking get; onMessageReceived meets this because FirebaseMessagingService
     * calls it on a background thread. A failed or interrupted image load falls back to
     * showTextNotification with the same arguments.
     */
    public final void showImageNotification(String title, String body, String imageUrl, long newsId, String articleUrl, String shareUrl, String postDate) {
        String channelId = getString(R.string.default_notification_channel_id);
        // Both methods use the same group key, so text and image notifications collapse under one
        // summary.
        String notificationGroup = getPackageName() + "PushNotificationGroup";

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        NotificationCompat.Builder notificationBuilder;
        Notification notification;
        Bitmap bitmapImage;
        NotificationCompat.BigPictureStyle bigPictureStyle;
        NotificationChannel notificationChannel;

        // Only the push fields are filled in; the other text fields are empty strings and the last
        // argument is null.
        Article article = new Article(newsId, articleUrl, postDate, title, "", "",
                shareUrl, "", imageUrl, "", null);

        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // getActivities starts both intents with the detail screen on top, so Back from
        // SelnoLioActivity lands on MainActivity. NEW_TASK and CLEAR_TASK on the first intent
        // replace any existing task.
        Intent rowDetailIntent = new Intent(this, SelnoLioActivity.class).putExtra("article", article).putExtra("isActionPush", true);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // (int) newsId is the request code, so each news id gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes the extras when the same id arrives again. The cast
            // keeps only the low 32 bits, e.g. 4294967301 becomes 5. FLAG_IMMUTABLE is added only
            // from API 23, where it exists.
            pendingIntent = PendingIntent.getActivities(this, (int) newsId, new Intent[]{mainIntent, rowDetailIntent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivities(this, (int) newsId, new Intent[]{mainIntent, rowDetailIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        try {
            // Load the image synchronously as a bitmap
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().centerCrop().load(imageUrl);
            Objects.requireNonNull(requestBuilder);
            FutureTarget<Bitmap> future = requestBuilder.submit();
            // Blocks until Glide delivers the center-cropped bitmap; a download or decode error
            // surfaces as ExecutionException.
            bitmapImage = (Bitmap) future.get();

            notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setGroup(notificationGroup);
            notificationBuilder.setAutoCancel(true);
            // -1 is Notification.DEFAULT_ALL: default sound, vibration and lights.
            notificationBuilder.setDefaults(-1);
            // The same bitmap serves as the collapsed large icon and the expanded big picture.
            notificationBuilder.setLargeIcon(bitmapImage);
            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.bigPicture(bitmapImage);
            notificationBuilder.setStyle(pictureStyle);
            notificationBuilder.setContentIntent(pendingIntent);
            if (title != null) {
                notificationBuilder.setContentTitle(title);
            }
            if (body != null) {
                notificationBuilder.setContentText(body);
            }

            // Up to API 21 the branded drawable tinted with the toolbar colour is the small icon;
            // later versions use the launcher icon.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.sinar_daily_logo);
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.toolbar_color));
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }

            notification = notificationBuilder.build();

            // On Android 8+ a notification is only shown if its channel exists, so the channel is
            // created before notify. Re-creating an existing channel on each push leaves its
            // user-set importance unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = new NotificationChannel(channelId, "Push Notification", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The notification id is the truncated news id, so a second push for the same article
            // replaces the first instead of adding another.
            notificationManager.notify((int) newsId, notification);

            // Group summary notification on API 24 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // Create Grouping
                NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(this, channelId);
                summaryBuilder.setLargeIcon(bitmapImage);
                summaryBuilder.setDefaults(-1);
                summaryBuilder.setSmallIcon(R.mipmap.ic_launcher);
                bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmapImage);
                summaryBuilder.setStyle(bigPictureStyle);
                summaryBuilder.setGroup(notificationGroup);
                summaryBuilder.setGroupSummary(true);
                summaryBuilder.setAutoCancel(true);
                if (title != null) {
                    summaryBuilder.setContentTitle(title);
                }
                if (body != null) {
                    summaryBuilder.setContentText(body);
                }
                Notification summaryNotification = summaryBuilder.build();

                // Id 0 is shared by every push, so there is a single summary, overwritten each
                // time with the latest title, body and picture. setGroupSummary plus the common
                // group key makes the system bundle the individual notifications under it.
                notificationManager.notify(0, summaryNotification);
            }

        } catch (ExecutionException e) {
            e.printStackTrace();
            Log.e(logTag, e.toString());

            // Falls back to a text notification so the push still appears when the image cannot be
            // fetched.
            showTextNotification(title, body, newsId, articleUrl, shareUrl, postDate);

        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e(logTag, e.toString());

            // Same fallback when the waiting thread is interrupted.
            showTextNotification(title, body, newsId, articleUrl, shareUrl, postDate);

        }
    }

    /**
     * Posts a notification whose expanded form shows the full body. It is used when the push has
     * no image_url and as the fallback of the image path. Apart from the style, the launcher large
     * icon and the empty image field in the Article, it builds the tap action, channel, id and
     * group summary the same way as showImageNotification.
     */
    public final void showTextNotification(String title, String body, long newsId, String articleUrl, String shareUrl, String postDate) {
        String channelId = getString(R.string.default_notification_channel_id);
        String notificationGroup = getPackageName() + "PushNotificationGroup";

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        NotificationCompat.Builder notificationBuilder;
        Notification notification;
        NotificationCompat.BigTextStyle bigTextStyle;
        NotificationChannel notificationChannel;

        Article article = new Article(newsId, articleUrl, postDate, title, "", "",
                shareUrl, "", "", "", null);

        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent rowDetailIntent = new Intent(this, SelnoLioActivity.class)
                .putExtra("article", article).putExtra("isActionPush", true);
        // FLAG_IMMUTABLE is only available from API 23
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivities(this, (int) newsId, new Intent[]{mainIntent, rowDetailIntent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivities(this, (int) newsId, new Intent[]{mainIntent, rowDetailIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setGroup(notificationGroup);
        notificationBuilder.setAutoCancel(true);
        // Decodes the launcher mipmap into a bitmap for the large icon, since this path has no
        // article image.
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setDefaults(-1);
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        // BigTextStyle lets the whole body show when expanded, where content text alone is cut to
        // one line.
        textStyle.bigText(body);
        notificationBuilder.setStyle(textStyle);
        notificationBuilder.setContentIntent(pendingIntent);
        if (title != null) {
            notificationBuilder.setContentTitle(title);
        }
        if (body != null) {
            notificationBuilder.setContentText(body);
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.sinar_daily_logo);
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.toolbar_color));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        notification = notificationBuilder.build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(channelId, "Push Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Same truncated-id rule as the image path: a repeated news id replaces its earlier
        // notification.
        notificationManager.notify((int) newsId, notification);

        // Group summary notification on API 24 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(this, channelId);
            summaryBuilder.setDefaults(-1);
            summaryBuilder.setSmallIcon(R.mipmap.ic_launcher);
            summaryBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(body);
            summaryBuilder.setStyle(bigTextStyle);
            summaryBuilder.setGroup(notificationGroup);
            summaryBuilder.setGroupSummary(true);
            summaryBuilder.setAutoCancel(true);
            if (title != null) {
                summaryBuilder.setContentTitle(title);
            }
            if (body != null) {
                summaryBuilder.setContentText(body);
            }
            Notification summaryNotification = summaryBuilder.build();

            // Shares id 0 with the image path's summary, so whichever push came last defines the
            // single summary.
            notificationManager.notify(0, summaryNotification);
        }
    }
}

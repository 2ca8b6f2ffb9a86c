/*
 * Tests feed MyFirebaseMessagingService RemoteMessages built with article data through
 * onMessageReceived, then read the posted notifications back through Robolectric's shadow of
 * NotificationManager. A message with a numeric news_id must post the article notification and its
 * group summary, while a missing or non-numeric id must post nothing. The token test hands
 * FirebaseMessaging's token task to LocationTokenListener and waits on BackendRule for the
 * registration it sends.
 */
package com.wellavio.sinardaily.service;

import static com.wellavio.sinardaily.BackendRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.handlers.LocationTokenListener;
import app.model.Article;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.BackendRule;
import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.activity.SelnoLioActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(AppTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The service and the notification shadow are rebuilt for each test instance, so the
     * notification counts start from zero.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

    private static RemoteMessage message(String newsId) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("mobile_article", "https://sinardaily.newsportal.example/mobile-article/flood-relief-centres-open?articleid=101")
                .addData("share_url", "https://newsportal.example/news/flood-relief-centres-open")
                .addData("post_date", "2024-06-26 08:00:00")
                .addData("title", "Flood relief centres open")
                .addData("body", "In three states");
        // A null id leaves the news_id key out entirely, which lets one test cover both a missing
        // id and a non-numeric one.
        return (newsId == null ? message : message.addData("news_id", newsId)).build();
    }

    @Test
    public void aCompleteMessagePostsTheArticleNotification() {
        service.onMessageReceived(message("101"));
        // The notification is posted under the numeric news_id, which here is 101.
        Notification notification = notifications.getNotification(101);
        assertEquals("Flood relief centres open", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("In three states", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // besides it, only the group summary (id 0)
        assertNotNull(notifications.getNotification(0));
        assertEquals(2, notifications.size());

        // The pending intent carries two intents, MainActivity first and SelnoLioActivity last, so
        // the article screen opens with the main screen beneath it.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[0].getComponent().getClassName());
        assertEquals(SelnoLioActivity.class.getName(), opens[1].getComponent().getClassName());
        assertEquals(101, opens[1].<Article>getParcelableExtra("article").getId());
    }

    @Test
    public void aMessageWithoutANumericNewsIdPostsNothing() {
        service.onMessageReceived(message(null));
        // Neither the missing id nor the non-numeric id may produce a notification.
        service.onMessageReceived(message("flood"));
        assertEquals(0, notifications.size());
    }

    @Test
    public void theTokenReachesTheBackendWithTheCoordinates() throws Exception {
        // The listener sends the token with these coordinates once the token task completes.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new LocationTokenListener(3.139, 101.6869));
        Map<String, String> sent = until(() -> backend.backend.tokens.isEmpty() ? null : backend.backend.tokens.get(0));
        // getResult can be read here because the registration only arrives after the token task
        // has completed.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), sent.get("token"));
        assertEquals("3.139", sent.get("lat"));
        assertEquals("101.6869", sent.get("lon"));
        assertTrue(sent.get("token").length() > 0);
    }
}

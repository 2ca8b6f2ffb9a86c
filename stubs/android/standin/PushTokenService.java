/*
 * Stand-in for Google's push-token service. FirebaseMessaging.getToken() asks Google Play services
 * and Google's servers for this app instance's token; neither answers here. This Firebase component
 * (registered in the manifest) gives FirebaseMessaging the library's own seam for that, a
 * FirebaseInstanceIdInternal, which answers with a random token made for this app instance.
 */
package standin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class PushTokenService implements ComponentRegistrar {
  @Override
  public List<Component<?>> getComponents() {
    return Collections.singletonList(
        Component.builder(FirebaseInstanceIdInternal.class).factory(container -> new InstanceId()).build());
  }

  static final class InstanceId implements FirebaseInstanceIdInternal {
    private final String id = UUID.randomUUID().toString();
    private String token;

    @Override
    public String getId() {
      return id;
    }

    @Override
    public synchronized String getToken() {
      if (token == null)
        token = id + ":" + UUID.randomUUID().toString().replace("-", "");
      return token;
    }

    @Override
    public Task<String> getTokenTask() {
      return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
      token = null;
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
    }
  }
}

package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Okay" on the "Unable to connect to service center" dialog: the screen cannot go on without the
 * service, so it closes.
 */
public final class OkButtonListener implements DialogInterface.OnClickListener {
  private final Activity activity;

  public OkButtonListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}

/*
 * Extends ActionBase so that execute tells the MainActivity the dialog was confirmed and then
 * dismisses the AlertDialog.
 */
package app.handlers;

import androidx.appcompat.app.AlertDialog;
import com.wellavio.sinardaily.activity.MainActivity;
import location.ActionBase;

public final class ActivityCloseAction extends ActionBase {
    public final MainActivity activity;
    public final AlertDialog dialog;

    // --- Constructor
    public ActivityCloseAction(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        MainActivity activity = this.activity;
        // The activity is told first, so its confirm handling runs while the dialog is still
        // showing.
        activity.onDialogConfirmed();
        dialog.dismiss();
    }
}

/*
 * ActionBase whose execute only dismisses the AlertDialog it was built with and has no other side
 * effect.
 */
package app.handlers;

import androidx.appcompat.app.AlertDialog;
import location.ActionBase;

public final class DialogDismissAction extends ActionBase {
    public final AlertDialog dialog;

    // --- Constructor
    public DialogDismissAction(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        dialog.dismiss();
    }
}

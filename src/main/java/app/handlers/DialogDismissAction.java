package app.handlers;

import androidx.appcompat.app.d_2;
import location.ActionBase;

/**
 * Action that just dismisses the dialog it holds.
 */
public final class DialogDismissAction extends ActionBase {
    public final d_2 dialog;

    // --- Constructor
    public DialogDismissAction(d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        dialog.dismiss();
    }
}

package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The empty-state row of a listing (LayoutHolder).
 */
public final class ItemEmptyBinding {
    public final ConstraintLayout root;

    public ItemEmptyBinding(ConstraintLayout root) {
        this.root = root;
    }
}

package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.model.Article;

import com.google.android.material.imageview.ShapeableImageView;
import com.wellavio.sinardaily.BR;
import com.wellavio.sinardaily.R;

/**
 * Concrete data binding for the article card. VIEWS_WITH_IDS maps layout ids to slots in the array
 * that mapBindings fills, and the private constructor casts those slots into the parent's fields.
 * dirtyFlags records whether a rebind is pending: the constructor and invalidateAll set it and
 * request a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
public final class ArticleCardBindingImpl extends ArticleCardBinding {

  /**
   * Slots 1 to 7 come from these ids. Slot 0, the card, has no entry here, and the size 8 passed
   * to mapBindings covers slots 0 to 7.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.img, 1);

    VIEWS_WITH_IDS.put(R.id.txt_title, 2);

    VIEWS_WITH_IDS.put(R.id.ll_time, 3);

    VIEWS_WITH_IDS.put(R.id.txt_time, 4);

    VIEWS_WITH_IDS.put(R.id.iv_bookmark, 5);

    VIEWS_WITH_IDS.put(R.id.iv_share, 6);

    VIEWS_WITH_IDS.put(R.id.view_1, 7);
  }

  /**
   * The -1 stands only until the constructor replaces it with 0x2.
   */
  public long dirtyFlags = -1;

  public ArticleCardBindingImpl(
      DataBindingComponent bindingComponent,
      View root) {

    // 8 slots: the card at slot 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
  }

  private ArticleCardBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {

    // These indexes must match VIEWS_WITH_IDS: 1 img, 5 iv_bookmark, 6 iv_share, 2 txt_title, 4
    // txt_time, 7 view_1.
    super(bindingComponent, root, (CardView) bindings[0],
        (ShapeableImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6],
        (TextView) bindings[2], (TextView) bindings[4], (View) bindings[7]);

    // The time row has no field but is still type-checked.
    LinearLayout timeRow = (LinearLayout) bindings[3];

    this.card.setTag(null);

    // Storing the binding under R.id.dataBinding lets it be looked up again from the root view.
    root.setTag(R.id.dataBinding, this);

    synchronized (this) {

      // 0x2 is the same invalidate-all bit that invalidateAll sets; requestRebind then schedules
      // executeBindings.
      this.dirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  public final void executeBindings() {

    synchronized (this) {

      // Clearing the flags under the lock makes hasPendingBindings return false afterwards.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized (this) {

      // Any set bit counts as pending, including the 0x2 set at construction.
      if (dirtyFlags != 0) {

        return true;
      }
    }

    return false;
  }

  @Override
  public final void setItem(Article item) {
  }

  @Override
  public final void invalidateAll() {

    synchronized (this) {

      dirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {

    // Only BR.item is accepted; for any other id the method returns false, so the caller knows the
    // variable was not set.
    if (BR.item == variableId) {

      setItem((Article) variable);

      return true;
    }

    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // No fields are observed, so a field change never triggers a rebind.
    return false;
  }
}

package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Article;
import location.BindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;
import com.wellavio.sinardaily.BR;
import com.wellavio.sinardaily.R;

/**
 * Binds an Article to the item layout. setItem stores the article, sets dirty bit 0x1 and requests
 * a rebind; the constructor and invalidateAll set 0x2 instead. executeBindings takes the flags and
 * clears them under the lock. If either bit was set, it loads the article's thumbnail into the
 * image through BindingAdapters.loadImage, passing null when no article is set.
 */
public final class ArticleItemBindingImpl extends ArticleItemBinding {

  /**
   * Slots 2 to 4 come from these ids. Slot 1, the image, and slot 0, the root FrameLayout, have no
   * entry here; the size 5 passed to mapBindings covers slots 0 to 4.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.ic_play_ontop, 2);

    VIEWS_WITH_IDS.put(R.id.txt_article_title, 3);

    VIEWS_WITH_IDS.put(R.id.txt_article_time, 4);
  }

  public final FrameLayout rootLayout;

  /**
   * The -1 stands only until the constructor replaces it with 0x2.
   */
  public long dirtyFlags = -1;

  public ArticleItemBindingImpl(
      DataBindingComponent bindingComponent,
      View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
  }

  private ArticleItemBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {

    // Slot order: 2 is the icon (ic_play_ontop), 1 the image, 3 the title and 4 the time.
    super(bindingComponent, root, (ImageView) bindings[2],
        (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);

    this.image.setTag(null);

    // Slot 0 is the root FrameLayout; only this subclass keeps a field for it.
    this.rootLayout = (FrameLayout) bindings[0];

    this.rootLayout.setTag(null);

    root.setTag(R.id.dataBinding, this);

    synchronized (this) {

      // Setting 0x2 makes the first executeBindings call loadImage even if setItem is never
      // called; in that case the URL passed is null.
      this.dirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  public final void executeBindings() {

    long flags;

    synchronized (this) {

      // Copying and clearing in one locked step means that a setItem arriving during the bind sets
      // a fresh bit, and that change is not lost.
      flags = dirtyFlags;

      dirtyFlags = 0;
    }

    Article item = this.item;

    String imageUrl = null;

    // Either bit leads to the same work, because the one binding here depends only on item. For
    // example, flags is 0x1 after setItem and 0x2 after construction, and both pass the mask 0x3.
    if ((flags & (0x1L | 0x2L)) != 0) {

      if (item != null) {

        imageUrl = item.getThumbnail();
      }
    }

    if ((flags & (0x1L | 0x2L)) != 0) {

      // When item is null, imageUrl stays null and loadImage receives null.
      BindingAdapters.loadImage(this.image, imageUrl);
    }
  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized (this) {

      if (dirtyFlags != 0) {

        return true;
      }
    }

    return false;
  }

  @Override
  public final void setItem(Article item) {

    this.item = item;

    synchronized (this) {

      // OR keeps an earlier 0x2 pending if the first bind has not run yet.
      dirtyFlags |= 0x1L;
    }

    // Observers are told that the item property changed before the rebind is scheduled.
    notifyPropertyChanged(BR.item);

    requestRebind();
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

    // Only BR.item is handled; any other id returns false.
    if (BR.item == variableId) {

      setItem((Article) variable);

      return true;
    }

    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // No fields are observed, so no field change leads to a rebind.
    return false;
  }
}

/*
 * Binds the question dialog layout with no data variables. The public constructor maps four slots
 * (root CardView plus the three ids in sViewsWithIds), casts them into the base fields and
 * requests a rebind with the dirty flag set. executeBindings only clears that flag, as there are
 * no listeners or values to apply.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

public class QuestionDialogBindingImpl extends QuestionDialogBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final CardView mboundView0;

  /**
   * Starts as -1 (all bits set) until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the title, slot 2 the list and slot 3 the cancel button; the constructor passes
    // them to the base in reverse order, 3, 2, 1.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.question_lv, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
  }

  public QuestionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private QuestionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (ExpandableListView) bindings[2]
        , (TextView) bindings[1]
        );
    // The root must be a CardView for this cast to succeed.
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 1 is the only bit used; hasPendingBindings returns true until executeBindings sets
        // it to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

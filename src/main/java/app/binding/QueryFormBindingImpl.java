/*
 * Binds the query form layout by id alone: mapBindings fills nine slots, slot 0 being the root
 * LinearLayout and slots 1 to 8 taken from sViewsWithIds, and the constructor casts them into the
 * base fields. No variables, listeners or observed fields exist, so the dirty flag only records
 * whether executeBindings has run since the last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

public class QueryFormBindingImpl extends QueryFormBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts as -1 (all bits set) until invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes cast in the constructor; for example btnAsk is slot
    // 7, passed as the first Button argument.
    sViewsWithIds.put(R.id.ll_query, 1);
    sViewsWithIds.put(R.id.tvQueryCreditInfo, 2);
    sViewsWithIds.put(R.id.img_info, 3);
    sViewsWithIds.put(R.id.edtQuery, 4);
    sViewsWithIds.put(R.id.tv_max_length, 5);
    sViewsWithIds.put(R.id.chk_extend_length, 6);
    sViewsWithIds.put(R.id.btnAsk, 7);
    sViewsWithIds.put(R.id.btn_ideas_on_what_to_ask, 8);
  }

  public QueryFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root slot plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private QueryFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (Button) bindings[8]
        , (CheckBox) bindings[6]
        , (EditText) bindings[4]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    // The root must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 1 is the only bit this binding uses.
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
    boolean variableSet = true;
    // Returns true for any id without storing anything.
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

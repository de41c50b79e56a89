/*
 * Binds the options layout and routes its two button clicks to the ProfileViewModel. The
 * constructor maps five slots (root, the two buttons at 1 and 2 found through their binding tags,
 * the logo and row by id), builds two ClickCallback listeners with ids 1 and 2, and invalidates
 * with bit 0x2. executeBindings attaches the listeners only while that bit is pending, and onClick
 * reads mViewModel at click time, so a model set after attachment still receives clicks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

import callback.ClickCallback;
import profile.ProfileViewModel;

public class OptionsBindingImpl extends OptionsBindingBase implements ClickCallback.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Only the logo (slot 3) and row (slot 4) are found by id; slots 1 and 2 come from tags,
    // giving 5 slots with the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgLogo, 3);
    sViewsWithIds.put(R.id.llOption, 4);
  }

  public OptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.btnFirst.setTag(null);
    this.btnSecond.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickCallback(this, 2);
    mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-rebind bit that attaches listeners; setViewModel only adds bit 0x1.
        mDirtyFlags = 2;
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
    // 12 is the viewModel variable id, the same one passed to notifyPropertyChanged; any other id
    // returns false.
    if (12 == variableId) {
      setViewModel((ProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1 is added, so a model change alone never re-attaches listeners: flags 0 become
      // 1, and 1 & 0x2 is 0 in executeBindings.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a change arriving during binding sets a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // click listeners are only attached on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnFirst.setOnClickListener(mCallback1);
      this.btnSecond.setOnClickListener(mCallback2);
    }
  }

  // Dispatches a click by listener id to the view model, if one is set
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Id 1 (btnFirst) calls goBack and id 2 (btnSecond) calls goNext; other ids do nothing, as
    // does a null model. The model is copied to a local before the check.
    if (sourceId != 1) {
      if (sourceId == 2) {
        ProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.goNext();
        }
      }
    } else {
      ProfileViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.goBack();
      }
    }
  }
}

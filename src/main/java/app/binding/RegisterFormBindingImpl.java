/*
 * Binds the registration form and routes eight view clicks to the RegisterFormHandler. The
 * constructor maps 17 slots: the root, eight clickable views found through binding tags (slots 1
 * to 8), and eight fields by id (slots 9 to 16). It then builds eight ClickCallback listeners with
 * ids 1 to 8 and invalidates with bit 0x2. executeBindings attaches those listeners only while bit
 * 0x2 is pending, and onClick dispatches by id to the handler read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;
import com.google.android.material.textfield.TextInputEditText;

import callback.ClickCallback;
import register.RegisterFormHandler;

public class RegisterFormBindingImpl extends RegisterFormBindingBase implements ClickCallback.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ScrollView mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /**
   * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the eight fields without click handling are listed by id, as slots 9 to 16; the
    // clickable views in slots 1 to 8 are located by tag.
    sViewsWithIds.put(R.id.edtFirstName, 9);
    sViewsWithIds.put(R.id.edtLastName, 10);
    sViewsWithIds.put(R.id.textView, 11);
    sViewsWithIds.put(R.id.edtCountry, 12);
    sViewsWithIds.put(R.id.edtCity, 13);
    sViewsWithIds.put(R.id.edtEmail, 14);
    sViewsWithIds.put(R.id.edtPassword, 15);
    sViewsWithIds.put(R.id.edtConfirmPassword, 16);
  }

  public RegisterFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root, 8 tagged views and 8 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match the layout's slots: for example bindings[1] is rbMale,
    // bindings[3] rbFemale, bindings[7] btnSubmit and bindings[8] tvLogin.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (EditText) bindings[13]
        , (TextInputEditText) bindings[16]
        , (EditText) bindings[12]
        , (EditText) bindings[5]
        , (EditText) bindings[14]
        , (TextView) bindings[4]
        , (EditText) bindings[9]
        , (EditText) bindings[10]
        , (TextView) bindings[2]
        , (TextInputEditText) bindings[15]
        , (EditText) bindings[6]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        );
    // Clears the mapping tags on the tagged views (slots 1 to 8) and the root.
    this.btnSubmit.setTag(null);
    this.edtBirthDate.setTag(null);
    this.tvFemale.setTag(null);
    this.tvMale.setTag(null);
    this.edtBirthTime.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.rbFemale.setTag(null);
    this.rbMale.setTag(null);
    this.tvLogin.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickCallback(this, 3);
    mCallback8 = new ClickCallback(this, 8);
    mCallback4 = new ClickCallback(this, 4);
    mCallback5 = new ClickCallback(this, 5);
    mCallback6 = new ClickCallback(this, 6);
    mCallback7 = new ClickCallback(this, 7);
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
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
    // 11 is the viewModel variable id, also used in notifyPropertyChanged; any other id returns
    // false.
    if (11 == variableId) {
      setViewModel((RegisterFormHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RegisterFormHandler ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1 is added, so a handler change alone skips the listener block: flags 0 become
      // 1, and 1 & 0x2 is 0.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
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
      // Read and cleared under the lock, so a change made while bindings run sets a fresh bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // click listeners are only attached on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
      // Pairing: rbMale 1 and tvMale 2 both select male, rbFemale 3 and tvFemale 4 both select
      // female, edtBirthDate 5, edtBirthTime 6, btnSubmit 7, tvLogin 8.
      this.btnSubmit.setOnClickListener(mCallback7);
      this.edtBirthDate.setOnClickListener(mCallback5);
      this.tvFemale.setOnClickListener(mCallback4);
      this.tvMale.setOnClickListener(mCallback2);
      this.edtBirthTime.setOnClickListener(mCallback6);
      this.rbFemale.setOnClickListener(mCallback3);
      this.rbMale.setOnClickListener(mCallback1);
      this.tvLogin.setOnClickListener(mCallback8);
    }
  }

  // Dispatches a click by listener id to the view model, if one is set
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Each case copies mViewModel to a local and does nothing when it is null.
    switch(sourceId) {
      case 1: {
        RegisterFormHandler viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.selectMale();
        }
        break;
      }
      case 2: {
        RegisterFormHandler viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.selectMale();
        }
        break;
      }
      case 3: {
        RegisterFormHandler viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.selectFemale();
        }
        break;
      }
      case 4: {
        RegisterFormHandler viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.selectFemale();
        }
        break;
      }
      case 5: {
        RegisterFormHandler viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.pickBirthDate();
        }
        break;
      }
      case 6: {
        RegisterFormHandler viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.pickBirthTime();
        }
        break;
      }
      case 7: {
        RegisterFormHandler viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.submit();
        }
        break;
      }
      case 8: {
        RegisterFormHandler viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.login();
        }
        break;
      }
      // Ids outside 1 to 8 are ignored.
      default:
        break;
    }
  }
}

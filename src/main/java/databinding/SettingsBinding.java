/*
 * Binds the settings layout's six clickable views and routes their clicks to an optional
 * SettingsViewModel. The constructor maps the views by id into slots 1 to 6 and then invalidates,
 * so the first executeBindings attaches a ClickCallback to each view, numbered like its slot.
 * onClick switches on that number to call the matching view-model method; while no model is set,
 * clicks do nothing. mDirtyFlags, read and cleared under the instance lock, decides whether a
 * rebind has any work.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

import callback.ClickCallback;
import settings.SettingsViewModel;

/**
 * Binding for the settings screen (layout_settings): each entry's click goes, through a numbered
 * ClickCallback, to the SettingsViewModel set with setViewModel.
 */
public class SettingsBinding extends ViewDataBinding implements ClickCallback.Listener {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; these numbers must match
   * the indexes cast in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.tvAboutUs, 2);
    sViewsWithIds.put(R.id.tvPrivacyPolicy, 3);
    sViewsWithIds.put(R.id.tvWebsite, 4);
    sViewsWithIds.put(R.id.tvCompanionApp, 5);
    sViewsWithIds.put(R.id.tvRateApp, 6);
  }

  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView tvAboutUs;
  @NonNull
  public final TextView tvPrivacyPolicy;
  @NonNull
  public final TextView tvWebsite;
  @NonNull
  public final TextView tvCompanionApp;
  @NonNull
  public final TextView tvRateApp;

  @Nullable
  private SettingsViewModel mViewModel;

  /** Set at -1, so the binding counts as pending until its first rebind attaches the listeners. */
  private long mDirtyFlags = -1;

  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: slot 0 for the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.back = (ImageView) bindings[1];
    this.tvAboutUs = (TextView) bindings[2];
    this.tvPrivacyPolicy = (TextView) bindings[3];
    this.tvWebsite = (TextView) bindings[4];
    this.tvCompanionApp = (TextView) bindings[5];
    this.tvRateApp = (TextView) bindings[6];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, which is how the click listeners first get
    // attached.
    invalidateAll();
  }

  public void setViewModel(@Nullable SettingsViewModel viewModel) {
    // Listeners read mViewModel when clicked, so replacing it needs no reattachment.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any SettingsViewModel is taken whatever variableId is; other types return false, so the
    // caller sees that the variable was not accepted.
    if (variable instanceof SettingsViewModel) {
      setViewModel((SettingsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only zero versus non-zero matters here, as the flags carry no bits for single fields.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared in one locked step, so an invalidateAll that runs during the
    // bindings sets them again and gets its own pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags != 0) {
      // Each listener id equals the view's slot and its case in onClick: tvWebsite, for example,
      // gets 4, which calls onWebsiteClicked.
      back.setOnClickListener(new ClickCallback(this, 1));
      tvAboutUs.setOnClickListener(new ClickCallback(this, 2));
      tvPrivacyPolicy.setOnClickListener(new ClickCallback(this, 3));
      tvWebsite.setOnClickListener(new ClickCallback(this, 4));
      tvCompanionApp.setOnClickListener(new ClickCallback(this, 5));
      tvRateApp.setOnClickListener(new ClickCallback(this, 6));
    }
  }

  // Dispatches a click by listener id to the view model, if one is set.
  @Override
  public final void onClick(int sourceId, View view) {
    // Copied to a local, so one click works with one model even if setViewModel runs at the same
    // time.
    SettingsViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    switch (sourceId) {
      case 1: viewModel.onCloseClicked(); break;
      case 2: viewModel.onAboutUsClicked(); break;
      case 3: viewModel.onPrivacyPolicyClicked(); break;
      case 4: viewModel.onWebsiteClicked(); break;
      case 5: viewModel.onCompanionAppClicked(); break;
      case 6: viewModel.onRateAppClicked(); break;
      default: break;
    }
  }
}

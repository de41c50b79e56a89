/*
 * Keeps two text views in two-way sync with two MutableLiveData strings on a HoroscopeViewModel:
 * nameText with getErrorMessage2() and emailText with getStatusMessage(). On a binding pass each
 * LiveData is registered in an observer slot (0 and 1) and its current value written to its text
 * view; when a value changes, onFieldChange marks that view's bit and a new pass rewrites only
 * that view. The other direction runs through text watchers installed on the full-refresh pass,
 * whose InverseBindingListeners push typed text back into the LiveData with setValue.
 * setProfileData replaces the view model and refreshes both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralberia.app.R;

import app.horoscope.HoroscopeViewModel;

public class ZodiacAskBinding extends AbstractProfileHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 8 are found by id; slot 0 is the root and slots 1 and 2 are the two text views,
     * found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.imgZodiac, 6);
        sViewsWithIds.put(R.id.btnAsk, 7);
        sViewsWithIds.put(R.id.img_ads, 8);
    }

    /**
     * Runs after every edit of nameText; it copies the text into the view model's
     * getErrorMessage2() LiveData and does nothing if the view model or that LiveData is null.
     */
    private InverseBindingListener questionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String questionValue = TextViewBindingAdapter.getTextString(nameText);
            HoroscopeViewModel viewModel = ZodiacAskBinding.this.viewModel;

            final boolean
            viewModelJavaLangObjectNull = viewModel != null;

            boolean
            viewModelErrorMessage2JavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String>
            viewModelErrorMessage2 = null;

            if (viewModelJavaLangObjectNull) {

                viewModelErrorMessage2 = viewModel.getErrorMessage2();

                viewModelErrorMessage2JavaLangObjectNull = (viewModelErrorMessage2) != (null);
                if (viewModelErrorMessage2JavaLangObjectNull) {

                    // setValue notifies observers, including this binding, which marks bit 0x1 and
                    // rewrites nameText on the next pass; TextViewBindingAdapter.setText skips
                    // text equal to what is already shown, so the echo does not loop. setValue
                    // must run on the main thread, where text watchers fire.
                    viewModelErrorMessage2.setValue(((java.lang.String) (questionValue)));
                }
            }
        }
    };
    /**
     * Same pattern as questionListener, for emailText and getStatusMessage(); the resulting change
     * arrives in slot 1 and sets bit 0x2.
     */
    private InverseBindingListener answerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String answerValue = TextViewBindingAdapter.getTextString(emailText);
            HoroscopeViewModel viewModel = ZodiacAskBinding.this.viewModel;

            final boolean
            viewModelJavaLangObjectNull = viewModel != null;

            boolean
            viewModelStatusMessageJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String>
            viewModelStatusMessage = null;

            if (viewModelJavaLangObjectNull) {

                viewModelStatusMessage = viewModel.getStatusMessage();

                viewModelStatusMessageJavaLangObjectNull = (viewModelStatusMessage) != (null);
                if (viewModelStatusMessageJavaLangObjectNull) {

                    viewModelStatusMessage.setValue(((java.lang.String) (answerValue)));
                }
            }
        }
    };
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 error-message value changed, 0x2 status-message value changed, 0x4 new view model,
     * 0x8 full refresh; -1 holds all of them until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public ZodiacAskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 and 2 are nameText and emailText found by binding tag, 3 to 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private boolean onQuestionChanged(MutableLiveData<String> question, int fieldId) {
        // Field id 0 is the notice that the LiveData's value changed; returning true makes the
        // base class schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAnswerChanged(MutableLiveData<String> answer, int fieldId) {
        // Mirror of onQuestionChanged for slot 1, setting bit 0x2 so only the emailText path
        // reruns.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setProfileData(@Nullable HoroscopeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 selects both text paths in executeBindings, so each view is reread from the
            // new view model and its LiveData registration moves to the new instance.
            dirtyFlags |= 0x4L;
        }
        // 2 is the variable id setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared together under the lock; a LiveData change arriving mid-pass sets
            // fresh bits and earns its own pass.
            this.dirtyFlags = 0;
        }

        String viewModelErrorMessage2Get = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage2 = null;
        java.lang.String viewModelStatusMessageGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusMessage = null;
        HoroscopeViewModel viewModel = this.viewModel;

        // 0xf is any of the four bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the error-message path runs for its own value change, a new
            // view model or a full refresh, but not for a status-message change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorMessage2()
                        viewModelErrorMessage2 = viewModel.getErrorMessage2();
                    }
                // Registering in slot 0 replaces any earlier LiveData in that slot, and passing
                // null removes it, so a null view model stops observation; the library observes
                // LiveData only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelErrorMessage2);


                // Stays null when the view model or its LiveData is null, so nameText is set to
                // empty.
                if (viewModelErrorMessage2 != null) {
                    // read viewModel.getErrorMessage2().getValue()
                    viewModelErrorMessage2Get = viewModelErrorMessage2.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the mirror of the check above for the status message and
            // slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStatusMessage()
                        viewModelStatusMessage = viewModel.getStatusMessage();
                    }
                updateLiveDataRegistration(1, viewModelStatusMessage);


                if (viewModelStatusMessage != null) {
                    // read viewModel.getStatusMessage().getValue()
                    viewModelStatusMessageGet = viewModelStatusMessage.getValue();
                }
            }
        }
        // Example: if only the error-message value changed, the flags are 0x1; 0x1 & 0xd is
        // non-zero so nameText is rewritten, while 0x1 & 0xe and 0x1 & 0x8 are zero, so emailText
        // and the watchers are left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelErrorMessage2Get);
        }
        // Only a full refresh installs the watchers, so they are attached once per invalidateAll
        // rather than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, questionListener);
            TextViewBindingAdapter.setTextWatcher(this.emailText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, answerListener);
        }
        // With a new view model the flags hold 0x4, which passes both this check and the 0xd
        // check, so both views are refreshed.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.emailText, viewModelStatusMessageGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough: every mask in executeBindings includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the error-message
        // LiveData, 1 the status-message LiveData.
        switch (localFieldId) {
            case 0 :
                return onQuestionChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAnswerChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; the cast is unchecked, so a value that is not a
        // HoroscopeViewModel throws ClassCastException.
        if (2 == variableId) {
            setProfileData((HoroscopeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ZodiacAskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots, matching the two LiveData registrations.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding tags on the two text views are cleared once mapBindings has found them.
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass registers both LiveData, fills both views and installs the
        // watchers.
        invalidateAll();
    }

}

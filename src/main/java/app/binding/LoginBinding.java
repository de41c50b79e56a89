/*
 * Connects a login form to a LoginViewModel through two click listeners: the login button sends a
 * request built from the email and password fields to logIn, and the register link calls onNext.
 * Each listener is a ClickCallback carrying a source id, which routes clicks back to
 * _internalCallbackOnClick on this binding. The listeners are attached in the first binding pass
 * after construction; the view model is read only when a click arrives, so it can be set or
 * replaced at any time, and clicks while it is null do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

import com.ralberia.app.model.LogInRequest;

import callback.ClickCallback;
import login.LoginViewModel;

public class LoginBinding extends AbstractLoginBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 6 are found by id; slot 0 is the root and slots 1 and 2, the login button and
     * register link, come from binding tags that the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.edtPassword, 5);
        sViewsWithIds.put(R.id.tvRegisterInfo, 6);
    }

    private final android.widget.LinearLayout containerLayout;
    private final android.view.View.OnClickListener loginClickListener;
    private final android.view.View.OnClickListener registerClickListener;
    /**
     * 0x1 marks a new view model and 0x2 a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        LoginViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The request is built at click time, so it holds whatever the two fields
                    // contain at that moment.
                    viewModel.logIn(logInRequest());
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNext();
                }
                break;
            }
        }
    }
    // The login request from the two fields.
    private LogInRequest logInRequest() {
        LogInRequest request = new LogInRequest();
        request.setEmail(emailField.getText().toString());
        request.setPassword(String.valueOf(passwordField.getText()));
        return request;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only bit 0x1 is set, which executeBindings does not test: the listeners already read
            // viewModel on each click, so nothing needs rebinding.
            dirtyFlags |= 0x1L;
        }
        // 3 matches the variable id setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full refresh (0x2) attaches the listeners. Example: construction leaves 0x2, so
        // the first pass installs both; a later setViewModel leaves 0x1, and 0x1 & 0x2 is zero, so
        // they are not reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.loginButton.setOnClickListener(loginClickListener);
            this.registerLink.setOnClickListener(registerClickListener);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // The cast is unchecked, so a value for id 3 that is not a LoginViewModel throws
            // ClassCastException; any other id returns false.
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the login button and slot 2 the register link; the other casts follow
        // sViewsWithIds, in the superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.loginButton.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.registerLink.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 here must match the cases in _internalCallbackOnClick; both listeners exist
        // before invalidateAll requests the pass that attaches them.
        registerClickListener = new ClickCallback(this, 2);
        loginClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

}

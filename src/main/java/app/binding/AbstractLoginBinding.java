/*
 * Gives a login screen typed, final references to its button, email and password fields, register
 * link and title, plus a bindable view-model property. The subclass fills the view fields through
 * the constructor and implements setViewModel; its click handling reads viewModel at click time,
 * so the view model can be set after construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import login.LoginViewModel;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.EditText emailField;
    @NonNull
    public final TextInputEditText passwordField;
    @NonNull
    public final android.widget.TextView registerLink;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Has no getter here; the subclass reads it directly when a click arrives, and a null value
     * makes those clicks do nothing.
     */
    @Bindable
    protected LoginViewModel viewModel;

    protected AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.Button loginButton
        , android.widget.EditText emailField
        , TextInputEditText passwordField
        , android.widget.TextView registerLink
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.registerLink = registerLink;
        this.titleText = titleText;
    }

    /**
     * Stores the view model and marks it changed; passing null detaches it so later clicks are
     * ignored.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}

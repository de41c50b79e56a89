/*
 * Base binding for a registration form layout: its text fields, gender radio buttons with labels,
 * a submit button, a login label, and a bindable RegisterFormHandler. Views are fixed at
 * construction; the handler is swapped through setViewModel and is what the subclass's click
 * dispatch calls into.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import register.RegisterFormHandler;

public abstract class RegisterFormBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtBirthDate;

  @NonNull
  public final EditText edtBirthTime;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMale;

  /**
   * May be null; the subclass reads it afresh on each click, so replacing it takes effect without
   * re-attaching listeners.
   */
  @Bindable
  protected RegisterFormHandler mViewModel;

  /**
   * Parameter order differs from field order (edtCity is second, edtBirthDate fifth), and
   * assignment is by position, so several EditText or TextView arguments could be swapped without
   * a compile error.
   */
  protected RegisterFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText edtCity, TextInputEditText edtConfirmPassword,
      EditText edtCountry, EditText edtBirthDate, EditText edtEmail, TextView tvFemale,
      EditText edtFirstName, EditText edtLastName, TextView tvMale,
      TextInputEditText edtPassword, EditText edtBirthTime, RadioButton rbFemale,
      RadioButton rbMale, TextView textView, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtCity = edtCity;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCountry = edtCountry;
    this.edtBirthDate = edtBirthDate;
    this.edtEmail = edtEmail;
    this.tvFemale = tvFemale;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.tvMale = tvMale;
    this.edtPassword = edtPassword;
    this.edtBirthTime = edtBirthTime;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.textView = textView;
    this.tvLogin = tvLogin;
  }

  /**
   * The implementation stores the handler, marks bit 0x1 dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable RegisterFormHandler viewModel);
}

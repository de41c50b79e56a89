/*
 * Base binding for a query form: ask and suggestion buttons, an extend-length checkbox, the query
 * text field, an info icon, its container and two labels. A subclass resolves the views and passes
 * them in constructor order, which differs from the slot order it maps them from. All fields are
 * final and the class holds no data variable.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QueryFormBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnAsk;

  @NonNull
  public final Button btnIdeasOnWhatToAsk;

  @NonNull
  public final CheckBox chkExtendLength;

  @NonNull
  public final EditText edtQuery;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final TextView tvMaxLength;

  @NonNull
  public final TextView tvQueryCreditInfo;

  /**
   * Parameters are matched by position, so swapping two of the same type, such as the two Buttons
   * or the two TextViews, still compiles but wires the wrong view.
   */
  protected QueryFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAsk, Button btnIdeasOnWhatToAsk, CheckBox chkExtendLength, EditText edtQuery,
      ImageView imgInfo, LinearLayout llQuery, TextView tvMaxLength, TextView tvQueryCreditInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAsk = btnAsk;
    this.btnIdeasOnWhatToAsk = btnIdeasOnWhatToAsk;
    this.chkExtendLength = chkExtendLength;
    this.edtQuery = edtQuery;
    this.imgInfo = imgInfo;
    this.llQuery = llQuery;
    this.tvMaxLength = tvMaxLength;
    this.tvQueryCreditInfo = tvQueryCreditInfo;
  }
}

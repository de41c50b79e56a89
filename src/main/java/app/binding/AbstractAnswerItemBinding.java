/*
 * Holds the views of one answered-query row as public final fields, set once by the constructor
 * from views a subclass passes in. Nothing here looks views up or binds data. The ViewDataBinding
 * superclass gets the binding component, root view and local field count, and the thirteen view
 * fields follow in the constructor's parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class that holds an answered query row's views (AnswerItemBinding passes them in, already
 * cast from its mapped bindings array, in the order of the constructor).
 */
public abstract class AbstractAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMore;
  @NonNull
  public final LinearLayout llAnswered;
  @NonNull
  public final LinearLayout llMain;
  @NonNull
  public final LinearLayout llQueryMain;
  @NonNull
  public final LinearLayout llQueryOnly;
  @NonNull
  public final RatingBar rbRate;
  @NonNull
  public final RelativeLayout rlRate;
  @NonNull
  public final TextView tvAnswer;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvQuery;
  @NonNull
  public final TextView tvQueryDate;
  @NonNull
  public final TextView tvQueryOnly;
  @NonNull
  public final TextView tvRate;

  /**
   * Arguments are assigned by position, so a subclass that passes two views of the same type in
   * the wrong order, such as tvDate and tvQuery, gets swapped fields with no error.
   */
  protected AbstractAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMore, LinearLayout llAnswered, LinearLayout llMain, LinearLayout llQueryMain,
      LinearLayout llQueryOnly, RatingBar rbRate, RelativeLayout rlRate, TextView tvAnswer,
      TextView tvDate, TextView tvQuery, TextView tvQueryDate, TextView tvQueryOnly, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMore = imgMore;
    this.llAnswered = llAnswered;
    this.llMain = llMain;
    this.llQueryMain = llQueryMain;
    this.llQueryOnly = llQueryOnly;
    this.rbRate = rbRate;
    this.rlRate = rlRate;
    this.tvAnswer = tvAnswer;
    this.tvDate = tvDate;
    this.tvQuery = tvQuery;
    this.tvQueryDate = tvQueryDate;
    this.tvQueryOnly = tvQueryOnly;
    this.tvRate = tvRate;
  }
}

/*
 * Holds final references to the views of a query entry: query and date text, rating text, and
 * three linear layouts for the main block, the answer section and the query-only section. It
 * declares no bindable variables, so subclasses only supply these views through the constructor,
 * and any change to their contents is made by code that uses the fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractQueryInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView queryText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout answerLayout;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final LinearLayout queryOnlyLayout;
    @NonNull
    public final TextView rateText;

    /**
     * No lookup or null check happens here; the caller decides which view goes to each field by
     * argument order.
     */
    protected AbstractQueryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView queryText
        , android.widget.TextView dateText
        , android.widget.LinearLayout answerLayout
        , android.widget.LinearLayout mainLayout
        , android.widget.LinearLayout queryOnlyLayout
        , android.widget.TextView rateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.queryText = queryText;
        this.dateText = dateText;
        this.answerLayout = answerLayout;
        this.mainLayout = mainLayout;
        this.queryOnlyLayout = queryOnlyLayout;
        this.rateText = rateText;
    }
}

/*
 * Carries the views of a screen with a query panel and a history panel, each with a label and a
 * container, plus a toolbar and a credit text. A subclass supplies them in constructor order and
 * may store a HistoryViewModel in queryModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.query.HistoryViewModel;

public abstract class AbstractQueryScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView queryLabel;
    @NonNull
    public final TextView historyLabel;
    @NonNull
    public final LinearLayout queryContainer;
    @NonNull
    public final LinearLayout historyContainer;

    @NonNull
	public final FrameLayout queryContainerFrame;

	@NonNull
	public final LinearLayout historyLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView creditText;

	/**
	 * This is only a bindable slot; this class gives it no setter, so the subclass assigns it.
	 */
	@Bindable
	protected HistoryViewModel queryModel;

	/**
	 * Several parameters share a type, so arguments passed in the wrong order would still compile;
	 * keep the subclass's call in this order.
	 */
	protected AbstractQueryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView queryLabel, TextView historyLabel, LinearLayout queryContainer, LinearLayout historyContainer,
			FrameLayout queryContainerFrame, LinearLayout historyLayout, Toolbar toolbar,
			TextView creditText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.queryLabel = queryLabel;
		this.historyLabel = historyLabel;
		this.queryContainer = queryContainer;
		this.historyContainer = historyContainer;
		this.queryContainerFrame = queryContainerFrame;
		this.historyLayout = historyLayout;
		this.toolbar = toolbar;
		this.creditText = creditText;
	}
}

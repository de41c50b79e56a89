/*
 * onCreateView registers the binding table, inflates the layout, creates the loader, starts
 * observing loadingObservable and only then calls initView. The loader therefore exists before any
 * subclass can set loadingObservable to true. onDestroyView dismisses a loader that is still
 * showing.
 */
package com.ralberia.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.ralberia.app.base.CustomDialog;

/**
 * The older fragments' base: the view is the data-binding layout of getLayoutId(), handed to
 * initView with its binding. While loadingObservable holds true a loader is shown.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * Starts at false, so the first observed value neither shows the loader nor tries to dismiss
     * it.
     */
    protected final MutableLiveData<Boolean> loadingObservable = new MutableLiveData<>(false);

    @Nullable
    private CustomDialog loader;

    public abstract int getLayoutId();

    public abstract void initView(View rootView, ViewDataBinding viewDataBinding);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Runs before inflate so the layout resolves to its registered binding class; after the
        // first call, register returns at once.
        DataBindingLayouts.register();
        B binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        loader = new CustomDialog(requireContext(), true);
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so a recreated view observes once again, with its new loader.
        loadingObservable.observe(getViewLifecycleOwner(), loading -> {
            if (Boolean.TRUE.equals(loading)) {
                loader.show();
            } else if (loader.isShowing()) {
                loader.dismiss();
            }
        });
        initView(binding.getRoot(), binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing would outlive its view, so it is dismissed here, before the view
        // goes.
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        super.onDestroyView();
    }
}

package com.ralberia.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The older screens' base: the content view is the data-binding layout of getLayoutId(), and its
 * binding is handed to initView. Written in Java so that subclasses may take the binding as
 * ViewDataBinding or ViewDataBinding?.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView(ViewDataBinding viewDataBinding);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingLayouts.register();
        B binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        initView(binding);
    }
}

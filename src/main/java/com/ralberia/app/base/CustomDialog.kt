/*
 * Provides a loader dialog without a title that the user can't dismiss, whose layout is inflated
 * from CustomDialogBinding when the dialog is first created.
 */
package com.ralberia.app.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.ralberia.app.databinding.CustomDialogBinding

class CustomDialog : Dialog {
    private var enableLottie = false
    private lateinit var mCustomDialogBinding: CustomDialogBinding

    constructor(context: Context) : super(context)
    /**
     * Calls the one-argument constructor first, then records the flag.
     */
    constructor(context: Context, enableLottie: Boolean = false) : this(context) {
        this.enableLottie = enableLottie
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mCustomDialogBinding = CustomDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mCustomDialogBinding.root)
        // Back presses and outside touches won't close the loader; it closes only through code, as
        // the base classes' hideLoading does with cancel.
        setCancelable(false)
    }



}

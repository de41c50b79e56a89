/*
 * Fills DataBindingUtil's table of layout ids and binding constructors once per class loading.
 * BaseActivity and BaseFragment both call register before they inflate. Whichever screen opens
 * first fills the table, and every later call returns straight away. The class is final and has a
 * private constructor, so it is used only through the static method.
 */
package com.ralberia.base.base;

import androidx.databinding.DataBindingUtil;

import com.ralberia.app.R;

import app.binding.AskQueryBinding;
import app.binding.BirthtimeRectificationBinding;
import app.binding.FeedbackBinding2;
import app.binding.MainTabsBindingImpl;
import app.binding.MessageListBinding;
import app.binding.MyProfileBindingImpl;
import app.binding.OptionsBindingImpl;
import app.binding.PagerBindingImpl;
import app.binding.ProfileBinding;
import app.binding.QuestionDialogBindingImpl;
import app.binding.StartScreenBinding;
import app.binding.SupportBinding;
import app.binding.TheirProfileBindingImpl;
import app.binding.WebBinding;
import app.binding.ZodiacAskBinding;
import databinding.SettingsBinding;

/**
 * The layout -> binding class table of the older screens, which the data-binding compiler would
 * have generated; the bases register it before the first layout is bound.
 */
final class DataBindingLayouts {

    /**
     * Read and written only inside the synchronized register, so two threads calling it together
     * cannot both fill the table.
     */
    private static boolean registered;

    private DataBindingLayouts() {
    }

    /**
     * Being static and synchronized, register locks on the class, which serialises every caller.
     */
    static synchronized void register() {
        if (registered) {
            return;
        }
        // The flag is set before the registrations, so everything below runs at most once.
        registered = true;
        // Binding class names do not follow layout names (layout_splash pairs with
        // OptionsBindingImpl, activity_main with MainTabsBindingImpl), so look the pairing up here
        // rather than guessing it from a name.
        DataBindingUtil.register(R.layout.layout_splash, OptionsBindingImpl::new);
        DataBindingUtil.register(R.layout.layout_about_us, SupportBinding::new);
        DataBindingUtil.register(R.layout.layout_privacy_policy, WebBinding::new);
        DataBindingUtil.register(R.layout.layout_welcome, StartScreenBinding::new);
        DataBindingUtil.register(R.layout.activity_main, MainTabsBindingImpl::new);
        DataBindingUtil.register(R.layout.birthtime_rectification_layout, BirthtimeRectificationBinding::new);
        DataBindingUtil.register(R.layout.my_birthtime_rectification, MyProfileBindingImpl::new);
        DataBindingUtil.register(R.layout.others_birthtime_rectification, TheirProfileBindingImpl::new);
        DataBindingUtil.register(R.layout.profile_layout, ProfileBinding::new);
        DataBindingUtil.register(R.layout.layout_settings, SettingsBinding::new);
        DataBindingUtil.register(R.layout.activity_main_screen, PagerBindingImpl::new);
        DataBindingUtil.register(R.layout.query_main_fragment, AskQueryBinding::new);
        DataBindingUtil.register(R.layout.question_dialog, QuestionDialogBindingImpl::new);
        DataBindingUtil.register(R.layout.layout_horoscope, ZodiacAskBinding::new);
        DataBindingUtil.register(R.layout.layout_messages, MessageListBinding::new);
        DataBindingUtil.register(R.layout.layout_feedback, FeedbackBinding2::new);
    }
}

/*
 * Declares the Hilt component tree as nested Dagger types. SingletonC is the root, with ServiceC
 * and ActivityRetainedC beneath it. ActivityC and ViewModelC sit beneath ActivityRetainedC,
 * FragmentC and ViewC beneath ActivityC, and ViewWithFragmentC beneath FragmentC. Parent and child
 * are linked only through the small builder modules at the end: each names one child subcomponent
 * and binds its Builder to Hilt's generic builder type. Hilt's managers reach those builders
 * through the entry-point interfaces each parent implements, and reach inject methods through the
 * injector interfaces each component implements.
 */
package com.ralberia.app;

import com.ralberia.app.di.RepositoryModule;
import com.ralberia.app.di.RetrofitModule;
import com.ralberia.app.ui.about.AboutActivity_GeneratedInjector;
import com.ralberia.app.ui.about.AboutViewModel_HiltModules;
import com.ralberia.app.ui.birthdayPuja.BirthdayPujaActivity_GeneratedInjector;
import com.ralberia.app.ui.birthdayPuja.BirthdayPujaViewModel_HiltModules;
import com.ralberia.app.ui.chakrahealing.ChakraHealingActivity_GeneratedInjector;
import com.ralberia.app.ui.completebirthprofile.BirthProfileEmailActivity_GeneratedInjector;
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity_GeneratedInjector;
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileViewModel_HiltModules;
import com.ralberia.app.ui.completebirthprofile.ConnectEmailActivity_GeneratedInjector;
import com.ralberia.app.ui.completebirthprofile.CountryListPopUp_GeneratedInjector;
import com.ralberia.app.ui.completebirthprofile.LoginActivity_GeneratedInjector;
import com.ralberia.app.ui.dashboard.MainActivityNew_GeneratedInjector;
import com.ralberia.app.ui.dashboard.MainActivity_GeneratedInjector;
import com.ralberia.app.ui.dashboard.MainViewModel_HiltModules;
import com.ralberia.app.ui.dashboard.SubscriptionInfoActivity_GeneratedInjector;
import com.ralberia.app.ui.dashboard.fragments.QueryInfoGoldActivity_GeneratedInjector;
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel_HiltModules;
import com.ralberia.app.ui.dashboard.fragments.SubscriptionViewModel_HiltModules;
import com.ralberia.app.ui.feedback.FeedbackActivity_GeneratedInjector;
import com.ralberia.app.ui.feedback.FeedbackViewModel_HiltModules;
import com.ralberia.app.ui.horoscope.WeeklyHoroscopeActivity_GeneratedInjector;
import com.ralberia.app.ui.horoscope.WeeklyHoroscopeViewModel_HiltModules;
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeActivity_GeneratedInjector;
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeViewModel_HiltModules;
import com.ralberia.app.ui.horoscope.dailyhoroscope.page.TodayFragment_GeneratedInjector;
import com.ralberia.app.ui.horoscope.dailyhoroscope.page.TomorrowFragment_GeneratedInjector;
import com.ralberia.app.ui.hotQuestions.HotQuestionActivity_GeneratedInjector;
import com.ralberia.app.ui.hotQuestions.HotQuestionDetailActivity_GeneratedInjector;
import com.ralberia.app.ui.hotQuestions.HotQuestionViewModel_HiltModules;
import com.ralberia.app.ui.luckyGemstone.LuckyGemstoneActivity_GeneratedInjector;
import com.ralberia.app.ui.notification.NotificationActivity_GeneratedInjector;
import com.ralberia.app.ui.notification.NotificationViewModel_HiltModules;
import com.ralberia.app.ui.offers.BirthTimeRectificationActivity_GeneratedInjector;
import com.ralberia.app.ui.offers.NavagrahaPujaActivity_GeneratedInjector;
import com.ralberia.app.ui.offers.OffersActivity_GeneratedInjector;
import com.ralberia.app.ui.profile.BirthProfileActivity_GeneratedInjector;
import com.ralberia.app.ui.profile.BirthProfileViewModel_HiltModules;
import com.ralberia.app.ui.profile.EditProfileActivity_GeneratedInjector;
import com.ralberia.app.ui.profile.SubscribedInfoActivity_GeneratedInjector;
import com.ralberia.app.ui.quote.QuoteActivity_GeneratedInjector;
import com.ralberia.app.ui.quote.QuoteViewModel_HiltModules;
import com.ralberia.app.ui.romancecompatibility.RomanceCompatibilityActivity_GeneratedInjector;
import com.ralberia.app.ui.specialoffer.SpecialOfferActivity_GeneratedInjector;
import com.ralberia.app.ui.specialoffer.SpecialOfferViewModel_HiltModules;
import com.ralberia.app.ui.splash.InAppMessageDialog_GeneratedInjector;
import com.ralberia.app.ui.splash.SplashActivity_GeneratedInjector;
import com.ralberia.app.ui.splash.SplashViewModel_HiltModules;
import com.ralberia.app.ui.transits.TransitsActivity_GeneratedInjector;
import com.ralberia.app.ui.transits.TransitsDetailActivity_GeneratedInjector;
import com.ralberia.app.ui.transits.TransitsViewModel_HiltModules;
import com.ralberia.app.ui.vedicMantra.VedicMantraActivity_GeneratedInjector;
import com.ralberia.app.ui.welcome.ActivityWelcome_GeneratedInjector;
import com.ralberia.app.ui.welcome.WelcomeFragmentOne_GeneratedInjector;
import com.ralberia.app.ui.welcome.WelcomeFragmentThree_GeneratedInjector;
import com.ralberia.app.ui.welcome.WelcomeFragmentTwo_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only static nested component and module types; the private constructor keeps it from being
 * instantiated.
 */
public final class RalberiaApplication_HiltComponents {
  private RalberiaApplication_HiltComponents() {
  }

  /**
   * Innermost subcomponent, used for views built with a fragment context. It has no modules or
   * injectors of its own, so it only inherits bindings from FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this to ViewWithFragmentComponentBuilder, and Hilt
     * reaches it through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-scoped child of ActivityC, which lists FragmentCBuilderModule among its modules. Each
   * injector interface adds one inject method for a fragment or dialog class, so a fragment type
   * that should receive injection must appear here. Its module makes ViewWithFragmentC its child.
   * FragmentEntryPoint lets fragments obtain the default view model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CountryListPopUp_GeneratedInjector,
      TodayFragment_GeneratedInjector,
      TomorrowFragment_GeneratedInjector,
      InAppMessageDialog_GeneratedInjector,
      WelcomeFragmentOne_GeneratedInjector,
      WelcomeFragmentThree_GeneratedInjector,
      WelcomeFragmentTwo_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Hilt reaches this through the FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-scoped child of ActivityC, linked by ViewCBuilderModule; with no injector interfaces, it
   * gives views only the bindings inherited from above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through the ViewComponentBuilderEntryPoint implemented by ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, linked by ViewModelCBuilderModule. Each BindsModule here supplies
   * the binding that creates one view model, and the matching KeyModule sits on ActivityRetainedC;
   * the two lists pair up one to one across all 16 view models. HiltViewModelFactory pulls those
   * bindings out of this component through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
        AboutViewModel_HiltModules.BindsModule.class,
        BirthProfileViewModel_HiltModules.BindsModule.class,
        BirthdayPujaViewModel_HiltModules.BindsModule.class,
        CompleteBirthProfileViewModel_HiltModules.BindsModule.class,
        DailyHoroscopeViewModel_HiltModules.BindsModule.class,
        FeedbackViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        HotQuestionViewModel_HiltModules.BindsModule.class,
        MainViewModel_HiltModules.BindsModule.class,
        NotificationViewModel_HiltModules.BindsModule.class,
        QueryViewModel_HiltModules.BindsModule.class,
        QuoteViewModel_HiltModules.BindsModule.class,
        SpecialOfferViewModel_HiltModules.BindsModule.class,
        SplashViewModel_HiltModules.BindsModule.class,
        SubscriptionViewModel_HiltModules.BindsModule.class,
        TransitsViewModel_HiltModules.BindsModule.class,
        WeeklyHoroscopeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder, which HiltViewModelFactory uses to build one ViewModelC
    // per view model instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-scoped child of ActivityRetainedC. Its modules make FragmentC and ViewC its children
   * and add Hilt's activity bindings and default view model factories. Each injector interface
   * adds an inject method for one activity, so an activity class absent from this list has no
   * inject method here. The two builder entry points expose the child builders to Hilt's fragment
   * and view managers.
   */
  @Subcomponent(
      modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AboutActivity_GeneratedInjector,
      BirthdayPujaActivity_GeneratedInjector,
      ChakraHealingActivity_GeneratedInjector,
      BirthProfileEmailActivity_GeneratedInjector,
      CompleteBirthProfileActivity_GeneratedInjector,
      ConnectEmailActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivityNew_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SubscriptionInfoActivity_GeneratedInjector,
      QueryInfoGoldActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      WeeklyHoroscopeActivity_GeneratedInjector,
      DailyHoroscopeActivity_GeneratedInjector,
      HotQuestionActivity_GeneratedInjector,
      HotQuestionDetailActivity_GeneratedInjector,
      LuckyGemstoneActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector,
      BirthTimeRectificationActivity_GeneratedInjector,
      NavagrahaPujaActivity_GeneratedInjector,
      OffersActivity_GeneratedInjector,
      BirthProfileActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      SubscribedInfoActivity_GeneratedInjector,
      QuoteActivity_GeneratedInjector,
      RomanceCompatibilityActivity_GeneratedInjector,
      SpecialOfferActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TransitsActivity_GeneratedInjector,
      TransitsDetailActivity_GeneratedInjector,
      VedicMantraActivity_GeneratedInjector,
      ActivityWelcome_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through ActivityRetainedC's ActivityComponentBuilderEntryPoint, so every ActivityC
    // is built from an ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that outlives an activity's configuration changes. ActivityC and
   * ViewModelC become its children through the builder modules listed, so both share its bindings.
   * Each KeyModule adds one view model's key to the set telling the factory which view models Hilt
   * may create. LifecycleModule backs the retained lifecycle exposed via
   * ActivityRetainedLifecycleEntryPoint.
   */
  @Subcomponent(
      modules = {
        AboutViewModel_HiltModules.KeyModule.class,
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        BirthProfileViewModel_HiltModules.KeyModule.class,
        BirthdayPujaViewModel_HiltModules.KeyModule.class,
        CompleteBirthProfileViewModel_HiltModules.KeyModule.class,
        DailyHoroscopeViewModel_HiltModules.KeyModule.class,
        FeedbackViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HotQuestionViewModel_HiltModules.KeyModule.class,
        MainViewModel_HiltModules.KeyModule.class,
        NotificationViewModel_HiltModules.KeyModule.class,
        QueryViewModel_HiltModules.KeyModule.class,
        QuoteViewModel_HiltModules.KeyModule.class,
        SpecialOfferViewModel_HiltModules.KeyModule.class,
        SplashViewModel_HiltModules.KeyModule.class,
        SubscriptionViewModel_HiltModules.KeyModule.class,
        TransitsViewModel_HiltModules.KeyModule.class,
        WeeklyHoroscopeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The root exposes this through ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-scoped child of SingletonC, linked by ServiceCBuilderModule; with no service injectors
   * listed, services get only bindings inherited from the root.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through the ServiceComponentBuilderEntryPoint implemented by SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
        ApplicationContextModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        RepositoryModule.class,
        RetrofitModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements RalberiaApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * There is no body to write; Dagger returns the subcomponent builder itself whenever the
     * generic type is requested.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included only by ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to the type FragmentComponentManager requests.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included only by ActivityC, making ViewC its child alongside FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewC.Builder to the type ViewComponentManager requests.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included only by ActivityRetainedC, so ViewModelC sees retained and root bindings but none
   * from ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelC.Builder to the type HiltViewModelFactory uses.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included only by ActivityRetainedC, making ActivityC a sibling of ViewModelC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Maps ActivityC.Builder to the type ActivityComponentManager requests.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included only by SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedC.Builder to ActivityRetainedComponentBuilder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included only by SingletonC, making ServiceC a direct child of the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Maps ServiceC.Builder to the type ServiceComponentManager requests.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

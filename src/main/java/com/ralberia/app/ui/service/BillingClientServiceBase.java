package com.ralberia.app.ui.service;

import android.app.Service;
import android.os.Binder;

import com.android.billingclient.api.BillingClient;

/**
 * The getters that BillingClientService's clients call in both forms: as properties
 * ({@code binder.service}, {@code mService.billingClientInstance}) and as methods
 * ({@code binder.getService()}, {@code mService.getBillingClientInstance()}). Declared in Java, one
 * getter serves both; BillingClientService implements them.
 */
public abstract class BillingClientServiceBase extends Service {

    public abstract BillingClient getBillingClientInstance();

    public abstract static class ServiceBinder extends Binder {
        public abstract BillingClientService getService();
    }
}

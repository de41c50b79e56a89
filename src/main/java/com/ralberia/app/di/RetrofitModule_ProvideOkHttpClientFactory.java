/*
 * Dagger factory that supplies the OkHttpClient built by RetrofitModule.provideOkHttpClient. get()
 * and the static provideOkHttpClient take the same path, and create() only wraps the module so the
 * component can hold it.
 */
package com.ralberia.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never get a null
    // client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}

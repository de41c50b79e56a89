/*
 * Lets a Dagger component inject dependencies into a QuoteActivity.
 */
package com.ralberia.app.ui.quote;

public interface QuoteActivity_GeneratedInjector {
  void injectQuoteActivity(QuoteActivity quoteActivity);
}

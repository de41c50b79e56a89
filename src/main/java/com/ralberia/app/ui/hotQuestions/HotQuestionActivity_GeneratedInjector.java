/*
 * Declares the member-injection call that fills a HotQuestionActivity's injected fields.
 */
package com.ralberia.app.ui.hotQuestions;

public interface HotQuestionActivity_GeneratedInjector {
  void injectHotQuestionActivity(HotQuestionActivity hotQuestionActivity);
}

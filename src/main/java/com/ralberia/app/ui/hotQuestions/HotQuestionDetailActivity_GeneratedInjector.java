/*
 * Declares the member-injection call that fills a HotQuestionDetailActivity's injected fields.
 */
package com.ralberia.app.ui.hotQuestions;

public interface HotQuestionDetailActivity_GeneratedInjector {
  void injectHotQuestionDetailActivity(HotQuestionDetailActivity hotQuestionDetailActivity);
}

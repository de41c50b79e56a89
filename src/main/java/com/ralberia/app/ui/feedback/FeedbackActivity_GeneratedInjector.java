/*
 * Declares one method that supplies dependencies into a given FeedbackActivity instance.
 */
package com.ralberia.app.ui.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}

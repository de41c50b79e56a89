package com.ralberia.app.model;

/**
 * Holds only the feedback text, which is null until set.
 * Java, so that Kotlin callers can use both the property form (feedback = …) and the setter
 * (setFeedback).
 */
public class FeedbackRequest {

    private String feedback;

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}

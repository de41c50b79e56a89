package com.ralberia.app.model;

/**
 * Java, so that Kotlin callers can use both the property form and setId/setRating. id is
 * QueryDetail.id, and the same type reaches the API's path.
 */
public class RateQueryRequest {
    private int id;
    private float rating;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}

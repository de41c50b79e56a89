/*
 * A request body of four strings (the query text, an extension marker, a category and a
 * senior-astrologer marker), each null until set.
 */
package com.ralberia.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Java, so that Kotlin callers can use both the property form (query = …, _extension = …) and the
 * setters (setQuery, set_extension, …).
 */
public class QueryPlaceRequest {
    private String query;
    /**
     * Gson reads and writes this field under the JSON key is_extension, so renaming the Java field
     * would leave the wire name as it is.
     */
    @SerializedName("is_extension")
    private String is_extension;
    private String category;
    private String for_senior_astrologer;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String get_extension() {
        return is_extension;
    }

    public void set_extension(String is_extension) {
        this.is_extension = is_extension;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFor_senior_astrologer() {
        return for_senior_astrologer;
    }

    public void setFor_senior_astrologer(String for_senior_astrologer) {
        this.for_senior_astrologer = for_senior_astrologer;
    }
}

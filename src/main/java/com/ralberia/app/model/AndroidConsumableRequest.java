package com.ralberia.app.model;

/**
 * Every field is mutable and starts null, so instances can be filled field by field.
 * Java, so that Kotlin callers can use both the property form (sku = …, query_id = …) and the
 * setters (setSku, setQuery_id, …).
 */
public class AndroidConsumableRequest {
    private String app_package_name;
    private ExtraData extra_data;
    private String purchase_token;
    private String sku;
    private Integer query_id;

    public String getApp_package_name() {
        return app_package_name;
    }

    public void setApp_package_name(String app_package_name) {
        this.app_package_name = app_package_name;
    }

    public ExtraData getExtra_data() {
        return extra_data;
    }

    public void setExtra_data(ExtraData extra_data) {
        this.extra_data = extra_data;
    }

    public String getPurchase_token() {
        return purchase_token;
    }

    public void setPurchase_token(String purchase_token) {
        this.purchase_token = purchase_token;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getQuery_id() {
        return query_id;
    }

    public void setQuery_id(Integer query_id) {
        this.query_id = query_id;
    }
}

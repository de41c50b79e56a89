/*
 * Callback that CountryAdapter invokes with the name of the tapped country.
 */
package com.ralberia.app.ui.completebirthprofile;

public interface OnCountrySelectedListener {
    void onCountrySelected(String country);
}

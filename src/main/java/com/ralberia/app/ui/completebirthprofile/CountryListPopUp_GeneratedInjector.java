/*
 * Declares the method a component implements to inject CountryListPopUp's members.
 */
package com.ralberia.app.ui.completebirthprofile;

public interface CountryListPopUp_GeneratedInjector {
  void injectCountryListPopUp(CountryListPopUp countryListPopUp);
}

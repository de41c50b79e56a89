/*
 * One-method injection contract, implemented by SingletonC, which injects the application object.
 */
package com.ralberia.app;

public interface RalberiaApplication_GeneratedInjector {
  void injectRalberiaApplication(RalberiaApplication ralberiaApplication);
}

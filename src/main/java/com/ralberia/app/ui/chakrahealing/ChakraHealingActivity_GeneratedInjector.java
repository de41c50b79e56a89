/*
 * Declares the method a component implements to inject ChakraHealingActivity's members.
 */
package com.ralberia.app.ui.chakrahealing;

public interface ChakraHealingActivity_GeneratedInjector {
  void injectChakraHealingActivity(ChakraHealingActivity chakraHealingActivity);
}

/*
 * Declares the method a component implements to inject ConnectEmailActivity's members.
 */
package com.ralberia.app.ui.completebirthprofile;

public interface ConnectEmailActivity_GeneratedInjector {
  void injectConnectEmailActivity(ConnectEmailActivity connectEmailActivity);
}

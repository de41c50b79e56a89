/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing each changed value to it
 * unchanged, null included.
 */
package com.ralberia.app.ui.completebirthprofile

import androidx.lifecycle.Observer

internal class CompleteBirthProfileActivityObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {

  override fun onChanged(obj: Any?) {
    function.invoke(obj)
  }

  // observers wrapping the same function are treated as equal
  override fun equals(other: Any?): Boolean {
    return other is CompleteBirthProfileActivityObserver && function == other.function
  }

  /**
   * Hashes only the wrapped function, so observers that compare equal also hash alike.
   */
  override fun hashCode(): Int {
    return function.hashCode()
  }
}

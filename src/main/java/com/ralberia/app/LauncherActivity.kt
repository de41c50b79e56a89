/*
 * Declares an empty launcher class with no members or behaviour.
 */
package com.ralberia.app

class LauncherActivity {
}

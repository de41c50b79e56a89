/*
 * Declares the callback a transit list uses to report which item was tapped.
 */
package com.ralberia.app.ui.transits

import com.ralberia.app.model.Data

interface OnTransitClickedListener {
    fun gotoDetail(transit: Data)
}

/*
 * Declares a view model with no members of its own, typed on Any.
 */
package app.query

import com.ralberia.base.base.BaseViewModel

class HistoryViewModel : BaseViewModel<Any>() {

}

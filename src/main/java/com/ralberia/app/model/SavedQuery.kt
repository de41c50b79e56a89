/*
 * Links a query_id to an AskQuery; both stay null until assigned.
 */
package com.ralberia.app.model

class SavedQuery {
    var query_id: String? = null
    var askQuery: AskQuery? = null
}

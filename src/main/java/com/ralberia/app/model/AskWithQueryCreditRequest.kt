/*
 * Holds only the query text, with none of AskQuery's payment fields.
 */
package com.ralberia.app.model

class AskWithQueryCreditRequest {

    var query: String? = null
}

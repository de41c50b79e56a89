/*
 * Holds a quote, quote_for and its author, all nullable strings.
 */
package com.ralberia.app.model

class QuoteModel {
    var quote : String ? = null

    var quote_for : String ? = null

    var author : String ? = null
}

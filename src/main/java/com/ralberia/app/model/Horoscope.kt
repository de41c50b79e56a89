/*
 * Holds a zodiac string and its prediction text, both nullable.
 */
package com.ralberia.app.model

class Horoscope {
    var zodiac: String? = null
    var prediction: String? = null

}

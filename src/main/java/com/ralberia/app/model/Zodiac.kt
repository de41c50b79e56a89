package com.ralberia.app.model

/**
 * id is the sign's number, 1 (Aries) to 12 (Pisces).
 */
class Zodiac {
    var id: Int = 0
}

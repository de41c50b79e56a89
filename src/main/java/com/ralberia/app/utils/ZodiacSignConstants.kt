/*
 * Twelve Int constants numbered 1 to 12 in one object, giving each name a distinct value for
 * comparisons or when branches.
 */
package com.ralberia.app.utils

object ZodiacSignConstants {
    const val STRING_MESH = 1
    const val STRING_BRISH = 2
    const val STRING_MITHUN = 3
    const val STRING_KARKAT = 4
    const val STRING_SIMHA = 5
    const val STRING_KANYA = 6
    const val STRING_TULA = 7
    const val STRING_BRISCHIK = 8
    const val STRING_DHANU = 9
    const val STRING_MAKAR = 10
    const val STRING_KUMBHA = 11
    const val STRING_MIN = 12
}

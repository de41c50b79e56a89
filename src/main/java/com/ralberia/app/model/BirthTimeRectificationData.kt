/*
 * Holds two matching sets of eight free-text answers, hobbies through career, all null until set.
 */
package com.ralberia.app.model

class BirthTimeRectificationData {

    var hobbies: String? = null

    var attributes: String? = null

    var parents: String? = null

    var relative: String? = null

    var birthMark: String? = null

    var tentative: String? = null

    var events: String? = null

    var career: String? = null


    /**
     * This their-prefixed set mirrors the first eight fields one for one, in the same order.
     */
    var theirHobbies: String? = null

    var theirAttributes: String? = null

    var theirParents: String? = null

    var theirRelative: String? = null

    var theirBirthMark: String? = null

    var theirTentative: String? = null

    var theirEvents: String? = null

    var theirCareer: String? = null
}

/*
 * Holds one review's rating, name and message as mutable properties.
 */
package com.ralberia.app.ui.notification

class ReviewData(var rating: Float, var name: String, var message: String)

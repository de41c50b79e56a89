/*
 * Bundles the four transit sections of one response, none of them nullable, into one object.
 */
package com.ralberia.app.model

data class TransitsResponse(
    val current_conjunctions: CurrentConjunctions,
    val recent_transits: RecentTransits,
    val transit_happening_today: TransitHappeningToday,
    val upcoming_transits: UpcomingTransits
)

/*
 * Wraps a single integer count named query_credit in an immutable record.
 */
package com.ralberia.app.model

data class Meta(
    val query_credit: Int
)

/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.ralberia.app.data.repository

interface ISignupRepository {
}

/*
 * Declares SignUpRepository as an empty class with no constructor parameters, members or
 * supertypes.
 */
package com.ralberia.app.data.repository

class SignUpRepository

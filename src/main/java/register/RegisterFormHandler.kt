package register

/**
 * What the sign-up form's clicks call (app/binding/RegisterFormBindingImpl): the gender choice,
 * the birth date and time pickers, submitting the form, and the switch to logging in.
 */
interface RegisterFormHandler {
    fun selectMale()

    fun selectFemale()

    fun pickBirthDate()

    fun pickBirthTime()

    fun submit()

    fun login()
}

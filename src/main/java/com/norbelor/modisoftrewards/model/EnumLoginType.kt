/*
 * Lists login methods, each carrying a value and a separate sign-in code.
 */
package com.norbelor.modisoftrewards.model

enum class EnumLoginType(var value: Int) {
    Credential(1),

    Google(2),

    Facebook(3),

    Apple(4);

    /**
     * Uses a different numbering from value: Credential 0, Apple 1, Google 2, and the else branch
     * gives Facebook 3. Apple has value 4 but yields 1.
     */
    val signInTypeValue: Int get() {
        var signupValue: Int = 0;
        when (this) {
            Apple -> {
                signupValue = 1;
            }
            Google -> {
                signupValue = 2;
            }
            Credential -> {
                signupValue = 0;
            }
            else -> {
                signupValue = 3;
            }
        }
        return signupValue
    }
}

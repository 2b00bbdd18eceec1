// Part of the Facebook login stand-in: the one account it hands out, a clearly fake demo identity.
package com.facebook

import java.util.Base64
import org.json.JSONObject

/**
 * The stand-in account. Its access token is an unsigned JWT-shaped string, "header.payload.", whose
 * payload carries the account's id ("sub"), email and name, so the Firebase Auth stand-in can tell who
 * signs in (a real token is opaque and Firebase asks Facebook).
 */
internal object StandInFacebookAccount {
    const val EMAIL = "facebook.user@example.com"
    const val NAME = "Facebook Stand-in User"
    const val USER_ID = "stand-in-facebook-user"

    fun accessToken(): AccessToken {
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val payload = JSONObject()
            .put("iss", "facebook-login-stand-in")
            .put("sub", USER_ID)
            .put("email", EMAIL)
            .put("name", NAME)
        return AccessToken("${encode(header)}.${encode(payload)}.", USER_ID)
    }

    private fun encode(json: JSONObject): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(json.toString().toByteArray(Charsets.UTF_8))
}

// Stand-in for com.facebook.AccessToken (facebook-core): the token of a Facebook login.
package com.facebook

/** Made only by the login stand-in; [token] is what FacebookAuthProvider.getCredential takes. */
class AccessToken internal constructor(
    val token: String,
    val userId: String,
)

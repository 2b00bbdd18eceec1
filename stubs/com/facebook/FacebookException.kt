// Stand-in for com.facebook.FacebookException (facebook-core): the error handed to FacebookCallback.onError.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)

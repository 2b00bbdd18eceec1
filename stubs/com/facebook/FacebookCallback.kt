// Stand-in for com.facebook.FacebookCallback (facebook-core): the callback that receives a login result.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}

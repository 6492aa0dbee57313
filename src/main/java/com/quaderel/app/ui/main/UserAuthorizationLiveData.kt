package com.quaderel.app.ui.main

import androidx.lifecycle.MutableLiveData
import repository.AuthorizationRepository

/**
 * Whether a user is signed in: the value MainViewModel posts when it changes, and isAuthorized()
 * for a synchronous answer from the stored session.
 */
class UserAuthorizationLiveData(private val authorizationRepository: AuthorizationRepository) :
    MutableLiveData<Boolean>() {

    fun isAuthorized(): Boolean = authorizationRepository.isAuthorized()
}

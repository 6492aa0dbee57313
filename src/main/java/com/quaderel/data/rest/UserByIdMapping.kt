/*
 * Wraps one UserResponse into FullUserWithIsFriendDB. The user goes through
 * RestModelMapper.toFullUserWrapper, while isFriend is copied straight from the response.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.user.UserResponse
import user.FullUserWithIsFriendDB

internal class UserByIdMapping : (Any?) -> Any? {

    override fun invoke(restResponse: Any?): Any? = (restResponse as UserResponse)
        .run {
            FullUserWithIsFriendDB(
                fullUserDB = RestModelMapper.toFullUserWrapper(this),
                isFriend = isFriend,
            )
        }
}

package com.quaderel.domain.settings.email

import com.quaderel.domain.user.UserDomainModel
import emailupdate.EmailNotUpdated
import emailupdate.EmailUpdated
import emailupdate.UpdateEmailResult
import io.reactivex.Single
import login.LoginEmailDomainBody
import params.ChangeEmailParams
import profileparams.UpdateMyProfileParams

/**
 * ChangeEmailUseCase's first step (ChangeEmailUseCase$execute$1): the password is checked by
 * signing in again with the stored e-mail and it, then the profile is saved with the new e-mail.
 */
class ChangeEmailUseCaseExecute1(
    private val useCase: ChangeEmailUseCase,
    private val argument: ChangeEmailParams
) : (UserDomainModel) -> Single<Boolean> {

    override fun invoke(user: UserDomainModel): Single<Boolean> =
        (useCase.loginUserWithEmailUseCase.execute(LoginEmailDomainBody(user.email ?: "", argument.password, null)) as Single<*>)
            .flatMap { useCase.updateMyProfileUseCase.execute(UpdateMyProfileParams(user.copy(email = argument.email))) }
}

/**
 * ChangeEmailUseCase's second step (ChangeEmailUseCase$execute$2): whether the profile was saved.
 */
object ChangeEmailUseCaseExecute2 : (Boolean) -> Single<UpdateEmailResult> {

    override fun invoke(saved: Boolean): Single<UpdateEmailResult> =
        Single.just(if (saved) EmailUpdated else EmailNotUpdated)
}

package attachment

import com.quaderel.data.rest.RestApiManager
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Uploads a picked image as an attachment (AppComponent's agendaFactory15, handed to the feed-wall
 * thread view model and the photo booth); none of its members is called yet.
 */
class UploadAttachmentUseCase(
    @JvmField val restApiManager: RestApiManager,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0)

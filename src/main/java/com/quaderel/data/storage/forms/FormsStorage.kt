package com.quaderel.data.storage.forms

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import chat.ChatDao
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.forms.FormDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.forms.model.FormDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import repositories.FormsRepository

/**
 * The forms repository: the forms of the forms components from the server, kept in the forms
 * table (formDao = RoomDB.chatDao, AppComponent's table21) and read back from it. AppComponent
 * hands it (database, service4, table21) in that order.
 */
class FormsStorage(
    @JvmField val roomDB: RoomDB,
    @JvmField val restApiManager: RestApiManager,
    @JvmField val formDao: ChatDao,
) : FormsRepository {

    override fun loadForms(eventId: Int, componentId: Int): Single<Boolean> =
        restApiManager.getForms(eventId, componentId).map {
            formDao.replaceForms(componentId, it)
            true
        }

    override fun observeForms(componentId: Int): Observable<List<FormDomainModel>> =
        formDao.observeForms(componentId).map { forms -> forms.map(::toDomain) }

    override fun observeForm(formId: Int): Observable<FormDomainModel> =
        formDao.observeForm(formId).filter { it.isNotEmpty() }.map { toDomain(it[0]) }

    /** The server's answer is the form; it is stored completed even if the answer does not say. */
    override fun submitForm(eventId: Int, componentId: Int, formId: Int, responses: Map<String, String>): Single<Boolean> =
        restApiManager.submitForm(eventId, componentId, formId, responses).map {
            formDao.setFormCompleted(formId)
            true
        }

    override fun isComponentDataLoaded(body: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        formDao.countForms(body.component.id).map { it > 0 }

    private fun toDomain(form: FormDB) =
        FormDomainModel(form.id, form.componentId, form.order, form.title, form.subtitle, form.jsonConfig, form.completed)
}

package com.quaderel.data.storage.leadscan

import com.quaderel.data.database.model.leadscan.LeadScanDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.leadscan.EditLeadRequestBody
import com.quaderel.data.rest.model.leadscan.LeadScanFormAnswerResponse
import com.quaderel.data.rest.model.leadscan.LeadScanFormRequestBody
import com.quaderel.data.rest.model.leadscan.SaveLeadRequestBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.leadscan.model.LeadScanDomainModel
import com.quaderel.domain.leadscan.model.LeadScanFormDomainModel
import data.database.leadscan.LeadScanConverter
import io.reactivex.Observable
import io.reactivex.Single
import leadscan.LeadScanFormWrapper

/**
 * The leads an exhibitor scanned at a lead scan component, and its lead forms: the server's list
 * stored in lead_scans and observed from there; a new, changed or deleted lead goes to the server
 * first and then to the stored rows.
 */
class LeadScanStorage(
    private val leadScanDao: LeadScanConverter,
    private val restApi: RestApiManager,
) {

    fun observeLeadScans(component: ComponentDomainModel): Observable<List<LeadScanDomainModel>> =
        leadScanDao.observeLeadScans(component.id).map { leads -> leads.map(::toDomainLead) }

    /** The server's leads of the component, in place of the stored ones. */
    fun loadLeadScans(component: ComponentDomainModel): Single<Boolean> =
        restApi.getLeadScans(component.eventId, component.id)
            .doOnSuccess { leadScanDao.replaceLeadScans(component.id, it) }
            .map { true }

    /**
     * The stored row is read on subscription, not at call time; an id with no stored row fails the
     * Single with NoSuchElementException instead of emitting.
     */
    fun getLeadScan(leadId: Int): Single<LeadScanDomainModel> =
        Single.fromCallable { toDomainLead(leadScanDao.getLeadScan(leadId) ?: throw NoSuchElementException("lead $leadId")) }

    /** Saves the lead of the scanned person ([userIdentityToken]) with the form's [answers]. */
    fun saveLeadScan(component: ComponentDomainModel, userIdentityToken: String, answers: Map<String, String>): Single<LeadScanDomainModel> =
        restApi.saveLeadScan(component.eventId, component.id, SaveLeadRequestBody(userIdentityToken, toAnswers(answers)))
            .doOnSuccess { leadScanDao.insertLeadScan(it) }
            .map(::toDomainLead)

    /**
     * Same path as saveLeadScan for an existing lead id: the server's updated lead goes through
     * the same insertLeadScan call and is then mapped.
     */
    fun updateLeadScan(component: ComponentDomainModel, leadId: Int, answers: Map<String, String>): Single<LeadScanDomainModel> =
        restApi.updateLeadScan(component.eventId, component.id, leadId, EditLeadRequestBody(toAnswers(answers)))
            .doOnSuccess { leadScanDao.insertLeadScan(it) }
            .map(::toDomainLead)

    /**
     * The stored row is looked up first because deleteLeadScan takes the row, not the id; a lead
     * with no stored row is skipped, and the server's Boolean passes through unchanged.
     */
    fun deleteLeadScan(component: ComponentDomainModel, leadId: Int): Single<Boolean> =
        restApi.deleteLeadScan(component.eventId, component.id, leadId)
            .doOnSuccess { leadScanDao.getLeadScan(leadId)?.let(leadScanDao::deleteLeadScan) }

    /**
     * Nothing stored is read or written; the CSV text is whatever the server returns.
     */
    fun exportLeadScansCsv(component: ComponentDomainModel): Single<String> =
        restApi.exportLeadScansCsv(component.eventId, component.id)

    /** The component's lead forms, in their order. */
    fun getLeadForms(component: ComponentDomainModel): Single<List<LeadScanFormDomainModel>> =
        restApi.getLeadScanForms(component.eventId, component.id).map(::toDomainForms)

    /** A new lead form ([formId] null) or the changed one; the component's forms afterwards. */
    fun saveLeadForm(component: ComponentDomainModel, formId: Int?, title: String, formConfig: String): Single<List<LeadScanFormDomainModel>> {
        // One body serves both branches, since create and update send the same title and config.
        val body = LeadScanFormRequestBody(title, formConfig)
        return (if (formId == null) restApi.createLeadScanForm(component.eventId, component.id, body)
        else restApi.updateLeadScanForm(component.eventId, component.id, formId, body)).map(::toDomainForms)
    }

    /**
     * Server only, like deleteLeadForm: nothing is stored, so the new default appears only in a
     * form list fetched again, such as from getLeadForms.
     */
    fun setDefaultLeadForm(component: ComponentDomainModel, formId: Int): Single<Boolean> =
        restApi.setDefaultLeadScanForm(component.eventId, component.id, formId)

    fun deleteLeadForm(component: ComponentDomainModel, formId: Int): Single<Boolean> =
        restApi.deleteLeadScanForm(component.eventId, component.id, formId)

    /**
     * Sorts before mapping, so forms with orders 2, 0, 1 come out as 0, 1, 2; sortedBy is stable,
     * so equal orders keep the server's order.
     */
    private fun toDomainForms(wrapper: LeadScanFormWrapper) = wrapper.formsDB.sortedBy { it.order }.map {
        // A form whose id is null gets id 0.
        LeadScanFormDomainModel(it.id ?: 0, it.componentId, it.order, it.title, it.formConfig, it.isDefault)
    }

    /**
     * Each map entry becomes one answer, key first, in the map's iteration order; a map holds each
     * key once, so no key is sent twice.
     */
    private fun toAnswers(answers: Map<String, String>) = answers.map { LeadScanFormAnswerResponse(it.key, it.value) }

    /**
     * A field-by-field copy with renames: the five ...Url fields become ...Profile, rating becomes
     * priority and responses becomes answers.
     */
    private fun toDomainLead(lead: LeadScanDB) = LeadScanDomainModel(
        leadId = lead.id,
        componentId = lead.componentId,
        userIdentityToken = lead.userIdentityToken,
        email = lead.email,
        firstName = lead.firstName,
        lastName = lead.lastName,
        position = lead.position,
        company = lead.company,
        country = lead.country,
        biography = lead.biography,
        phoneNumber = lead.phoneNumber,
        whatIOffer = lead.whatIOffer,
        whatINeed = lead.whatINeed,
        facebookProfile = lead.facebookUrl,
        twitterProfile = lead.twitterUrl,
        linkedInProfile = lead.linkedInUrl,
        youtubeProfile = lead.youtubeUrl,
        instagramProfile = lead.instagramUrl,
        createdAtTimestamp = lead.createdAtTimestamp,
        note = lead.note,
        priority = lead.rating,
        answers = lead.responses,
    )
}

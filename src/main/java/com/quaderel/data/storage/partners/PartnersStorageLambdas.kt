/*
 * Maps partner data between the server's category tree, the stored rows and the domain models. The
 * read functions turn stored PartnerDB, PartnerContactPersonDB and PartnersCategoryDB lists into
 * models, one row to one model, and three of them share toPartnerDomainModel. On load,
 * PartnersStorageLoadPartners1 flattens the answer into three row lists, sets each row's parent id
 * from the tree, and runs PartnersSyncTask with them in the database's transaction;
 * PartnersStorageLoadPartners2 then yields true.
 */
package com.quaderel.data.storage.partners

import app.partners.storage.PartnersSyncTask
import com.quaderel.data.database.model.partners.PartnerContactPersonDB
import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.database.model.partners.PartnersCategoryDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse
import com.quaderel.domain.user.UserDomainModel
import partners.LoadPartnersDomainBody
import partners.PartnerDomainModel
import partners.PartnersCategoryDomainModel
import syncdata.PartnersData

/*
 * The lambdas of PartnersStorage (the first commit's PartnersStorage$<method>$<n>), under readable
 * names: the mappings of stored rows to domain models and the store step of loadPartners.
 */

/** A stored partner as the partner screens read it. */
internal fun PartnerDB.toPartnerDomainModel() = PartnerDomainModel(
    id = id,
    categoryId = partnersCategoryId,
    order = order,
    name = name,
    subname = subname,
    description = description,
    hideContactDetails = forLoggedContact,
    phone = phone,
    email = email,
    website = www,
    hideSocialMedia = forLoggedSocialMedia,
    facebook = facebookProfile,
    twitter = twitterProfile,
    linkedIn = linkedProfile,
    youtube = youtubeProfile,
    instagram = instagramProfile,
    logo = BookingReservationMapper.toDomainAttachment(picture),
)

/** A partner's contact persons as persons (the contact person screen takes an IPerson). */
class PartnersStorageGetContactPersonsForPartner1 : (List<PartnerContactPersonDB>) -> List<UserDomainModel> {
    // One UserDomainModel per contact person, in row order; the numeric id becomes a string, so 42
    // becomes "42".
    override fun invoke(rows: List<PartnerContactPersonDB>) = rows.map {
        // A null lastName becomes an empty string, qrCode is always empty, and the filter tags and
        // external uuid are always null.
        UserDomainModel(
            id = it.id.toString(),
            firstName = it.firstName,
            lastName = it.lastName ?: "",
            email = it.email,
            avatarAttachment = BookingReservationMapper.toDomainAttachment(it.attachment),
            biography = it.description,
            phoneNumber = it.phone,
            pelraVanFilterTags = null,
            qrCode = "",
            externalUuid = null,
        )
    }
}

class PartnersStorageGetPartnerFromDatabase1 : (PartnerDB) -> PartnerDomainModel {
    /**
     * The same mapping as the partner lists, applied to a single row.
     */
    override fun invoke(row: PartnerDB) = row.toPartnerDomainModel()
}

class PartnersStorageGetPartners2 : (List<PartnerDB>) -> List<PartnerDomainModel> {
    /**
     * Keeps row order and count.
     */
    override fun invoke(rows: List<PartnerDB>) = rows.map { it.toPartnerDomainModel() }
}

class PartnersStorageSearchPartnersFromComponent1 : (List<PartnerDB>) -> List<PartnerDomainModel> {
    override fun invoke(rows: List<PartnerDB>) = rows.map { it.toPartnerDomainModel() }
}

/** A component's data is loaded when categories of it are stored. */
object PartnersStorageIsComponentDataLoaded1 : (List<PartnersCategoryDB>) -> Boolean {
    /**
     * Zero stored categories gives false; one or more gives true.
     */
    override fun invoke(categories: List<PartnersCategoryDB>) = categories.isNotEmpty()
}

class PartnersStorageObservePartnerCategories1 : (List<PartnersCategoryDB>) -> List<PartnersCategoryDomainModel> {
    override fun invoke(rows: List<PartnersCategoryDB>) = rows.map {
        // Copies id, component id, level, order and name unchanged; a category model carries no
        // partners.
        PartnersCategoryDomainModel(it.id, it.partnersComponentId, it.level, it.order, it.name)
    }
}

/**
 * The store step of loadPartners: the server's categories of the component, with their partners
 * and contact persons, replace the stored ones in one transaction (PartnersSyncTask).
 */
class PartnersStorageLoadPartners1(
    private val storage: PartnersStorage,
    private val domainBody: LoadPartnersDomainBody,
) : (List<PartnersCategoryResponse>) -> Unit {
    override fun invoke(response: List<PartnersCategoryResponse>) {
        // The rows are built before the transaction starts, so the transaction only writes.
        val data = toPartnersData(domainBody.componentId, response)
        // PartnersSyncTask receives the storage, the request body and the prepared rows.
        storage.database.runInTransaction(PartnersSyncTask(storage, domainBody, data))
    }

    private fun toPartnersData(componentId: Int, response: List<PartnersCategoryResponse>): PartnersData {
        // Every category takes componentId from domainBody, the request, rather than a value from
        // the answer.
        val categories = response.map { PartnersCategoryDB(it.id, componentId, it.level, it.order, it.name) }
        // Partners are flattened out of their categories, and each takes its category's id; a null
        // partners list counts as empty. Category 3 with partners 10 and 11 gives two PartnerDB
        // rows with partnersCategoryId 3.
        val partners = response.flatMap { category ->
            category.partners.orEmpty().map {
                PartnerDB(
                    id = it.id,
                    partnersCategoryId = category.id,
                    order = it.order,
                    name = it.name,
                    subname = it.subname,
                    description = it.description,
                    forLoggedContact = it.forLoggedContact,
                    phone = it.phone,
                    email = it.email,
                    www = it.www,
                    forLoggedSocialMedia = it.forLoggedSocialMedia,
                    facebookProfile = it.facebookProfile,
                    twitterProfile = it.twitterProfile,
                    googleProfile = it.googleProfile,
                    linkedProfile = it.linkedProfile,
                    youtubeProfile = it.youtubeProfile,
                    instagramProfile = it.instagramProfile,
                    picture = RestModelMapper.toAttachmentDB(it.picture),
                )
            }
        }
        // Contact persons are flattened one level deeper in the same way, each taking its
        // partner's id: partner 10 with two contact persons gives two rows with partnerId 10, in
        // answer order.
        val contactPersons = response.flatMap { it.partners.orEmpty() }.flatMap { partner ->
            partner.contactPersons.orEmpty().map {
                PartnerContactPersonDB(
                    id = it.id,
                    partnerId = partner.id,
                    order = it.order,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    description = it.description,
                    phone = it.phone,
                    email = it.email,
                    attachment = RestModelMapper.toAttachmentDB(it.picture),
                )
            }
        }
        // The three lists keep answer order: categories, then partners, then contact persons.
        return PartnersData(categories, partners, contactPersons)
    }
}

/** loadPartners emits true once stored. */
object PartnersStorageLoadPartners2 : (Any) -> Boolean {
    /**
     * The value is ignored; any successful load yields true.
     */
    override fun invoke(ignored: Any) = true
}

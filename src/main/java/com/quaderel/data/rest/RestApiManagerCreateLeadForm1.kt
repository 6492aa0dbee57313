/*
 * Takes the whole list of LeadScanFormResponse items and maps it in one call to
 * RestModelMapper.toLeadScanForms, yielding a single LeadScanFormWrapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.leadscan.LeadScanFormResponse
import leadscan.LeadScanFormWrapper

internal class RestApiManagerCreateLeadForm1 : Function1<List<LeadScanFormResponse>,LeadScanFormWrapper> {

  override operator fun invoke(list: List<LeadScanFormResponse>): LeadScanFormWrapper =
    RestModelMapper.toLeadScanForms(response = list)

}

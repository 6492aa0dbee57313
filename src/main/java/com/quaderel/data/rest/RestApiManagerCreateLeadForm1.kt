package com.quaderel.data.rest

import com.quaderel.data.database.model.leadscan.LeadScanFormInsertModel
import com.quaderel.data.mapper.RestModelMapper

internal class RestApiManagerCreateLeadForm1 : Function1<List<LeadScanFormResponse>,LeadScanFormInsertModel> {

  /**
   * The whole list of forms goes to the mapper in one call, giving one insert model.
   */
  override operator fun invoke(list: List<LeadScanFormResponse>): LeadScanFormInsertModel =
    RestModelMapper.toLeadScanFormsDB(leadScanFormResponses = list)

}

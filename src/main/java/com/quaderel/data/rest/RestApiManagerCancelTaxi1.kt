/*
 * Converts a TaxiOrderResponse to a TaxiOrderDomainModel by delegating entirely to
 * RestModelMapper.toTaxiOrder; no state is held between calls.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel

internal class RestApiManagerCancelTaxi1 : Function1<TaxiOrderResponse, TaxiOrderDomainModel> {
  override operator fun invoke(response: TaxiOrderResponse): TaxiOrderDomainModel = RestModelMapper.toTaxiOrder(response = response)
}

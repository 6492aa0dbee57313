/*
 * Maps taxi orders through RestModelMapper.toTaxiOrder in reverse, so responses A, B, C come out
 * as C, B, A.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse

internal class TaxiOrdersMapping : (Any?) -> Any? {

    override fun invoke(restListResponse: Any?): Any? =
        (restListResponse as List<TaxiOrderResponse>).reversed().map { RestModelMapper.toTaxiOrder(it) }
}

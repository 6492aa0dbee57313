/*
 * Maps each TaxiDestinationResponse through RestModelMapper.toTaxiDestination, keeping list order.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.taxi.TaxiDestinationResponse

internal class TaxiDestinationsMapping : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        (p1 as List<TaxiDestinationResponse>).map(RestModelMapper::toTaxiDestination)
}

package taxiorder

import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel

/** A destination is chosen (its marker on the map, or the picker). */
data class DestinationSelectedState(val destination: TaxiDestinationDomainModel) : TaxiOrderViewState()

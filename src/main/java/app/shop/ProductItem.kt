package app.shop

import app.items.IdItem

/** A product row with its quantity; a row is the same product in the same quantity (ItemDiffCallback type 25). */
interface ProductItem {
    val product: IdItem
    val quantity: Int
}

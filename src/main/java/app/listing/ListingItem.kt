package app.listing

/** A list row told apart by its id (ItemDiffCallback type 9; content compares the whole row). */
interface ListingItem {
    val id: Int
}

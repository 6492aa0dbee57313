package app.items

/** A list row told apart by its id (ItemDiffCallback type 22; content compares the whole row). */
interface IdItem {
    val id: Int
}

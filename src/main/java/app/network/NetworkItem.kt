package app.network

/** A list row told apart by its id (ItemDiffCallback type 26; content compares the whole row). */
interface NetworkItem {
    val id: Int
}

package rating

import ratingmodel.RatingResponse

/** A question's input view of the rating form: the user's response, or null while unanswered. */
interface RatingInput {
    val response: RatingResponse?
}

package rating

/** A tapped answer of a rating question (ClickHandler 10 passes its id on). */
typealias RatingAnswer = fj.AgendaBrileTiaAnswerDomainModel

package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

/** Body of the user's answers to a survey quiz: one item per chosen answer, with its typed text. */
data class SubmitQuizRequestBody(
    @SerializedName("responses") val responses: List<Item>,
) {
    data class Item(
        @SerializedName("question_id") val questionId: Int,
        @SerializedName("answer_id") val answerId: Int,
        @SerializedName("text") val text: String?,
    )
}

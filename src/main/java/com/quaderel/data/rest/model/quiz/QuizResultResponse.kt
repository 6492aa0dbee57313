package com.quaderel.data.rest.model.quiz

/**
 * The user's results of a survey quiz. The app reads nothing from it yet.
 */
class QuizResultResponse

package com.quaderel.data.rest.model.quiz

/**
 * A survey quiz of a quiz component. The app reads nothing from it yet.
 */
class QuizResponse

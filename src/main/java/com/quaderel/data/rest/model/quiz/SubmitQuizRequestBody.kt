package com.quaderel.data.rest.model.quiz

/**
 * Body of the user's answers to a survey quiz. No code builds one yet.
 */
class SubmitQuizRequestBody

package com.quaderel.domain.quiz

/**
 * The answer mode of a quiz question or answer, stored as its integer code. The modes themselves
 * are added with the quiz screens that name them.
 */
abstract class QuizQuestionModeDomainModel(val code: Int)

package com.quaderel.domain.jalvetec.model

/**
 * Kind of an audio-visual item: a link to open, or a file to play.
 */
enum class AudioVisualType {
    URL,
    FILE
}

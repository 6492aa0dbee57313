package com.quaderel.app.ui.widget.meetingappbar

import java.io.Serializable

/**
 * Holds configuration for a MeetingAppBar;
 */
class MeetingAppBarConfig : Serializable {
    var titleRes : Int = NONE               // Resource id for title string res. Use NONE of no title should be displayed
    var imageRes : Int = NONE               // Resource id for image. Use NONE of no image should be displayed
    var exitIconMode : Int = EXIT_ICON_NONE // Mode of exit icon
    var buttonsMask : Int = BUTTONS_NONE    // Mask of buttons. Sum of (eg. BUTTON_SEARCH and BUTTON_QR)
    var showTabs : Boolean = false          // If set to true, tab layout w ill be visible
    var enabled : Boolean = true            // Initial visibility of the component

    fun enableFilterButton(){
        // Using or makes repeated calls harmless, whereas adding the flag twice would corrupt
        // other bits.
        buttonsMask = buttonsMask or BUTTON_FILTER
    }

    fun enableSearchButton(){
        buttonsMask = buttonsMask or BUTTON_SEARCH
    }

    companion object {
        /**
         * Must stay equal to MeetingAppBar.NONE, which titleRes and imageRes are compared against.
         */
        const val NONE                  = 0

        /**
         * Each flag must be a distinct power of two so they can be combined with or and tested
         * with and. For example, BUTTON_SEARCH or BUTTON_QR = 4 + 128 = 132. Int allows bits up to
         * 1 shl 30 before the sign bit.
         */
        const val BUTTON_FILTER         = 1
        const val BUTTON_EDIT           = 1 shl 1
        const val BUTTON_SEARCH         = 1 shl 2
        const val BUTTON_INFO           = 1 shl 3
        const val BUTTON_DOTS           = 1 shl 4
        const val BUTTON_SETTINGS       = 1 shl 5
        const val BUTTON_SAVE           = 1 shl 6

        const val BUTTON_QR             = 1 shl 7
        const val BUTTON_TICKET         = 1 shl 8
        const val BUTTON_AVAILABILITY   = 1 shl 9
        const val BUTTON_SORT           = 1 shl 10
        const val BUTTON_AVATAR         = 1 shl 11
        const val BUTTON_VIDEO_CALL     = 1 shl 12
        const val BUTTON_ARCHIVE        = 1 shl 13
        const val BUTTON_VIEW_TYPE      = 1 shl 14
        const val BUTTON_DOWNLOAD       = 1 shl 15
        const val BUTTON_CANCEL         = 1 shl 16

        const val BUTTONS_NONE          = 0

        /**
         * These modes are plain values, not flags. Any value other than the two below hides the
         * exit button.
         */
        const val EXIT_ICON_NONE                = 0
        const val EXIT_ICON_LEFT_BACK           = 1
        const val EXIT_ICON_X                   = 2
    }
}

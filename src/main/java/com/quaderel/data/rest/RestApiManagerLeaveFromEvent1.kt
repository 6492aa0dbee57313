package com.quaderel.data.rest

import ft.VideoCallState

internal object RestApiManagerLeaveFromEvent1 :
    Function1<VideoCallState, Any> {

    /**
     * The VideoCallState is ignored; any emitted state maps to true.
     */
    override fun invoke(videoCallState: VideoCallState) = true
}

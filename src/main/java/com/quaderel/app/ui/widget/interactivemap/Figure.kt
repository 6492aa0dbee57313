package com.quaderel.app.ui.widget.interactivemap

import app.map.shape.MapShape

/** What the map widget draws: the map picture and its locations' shapes. */
typealias Figure = MapShape

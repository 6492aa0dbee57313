package com.quaderel.app.ui.global.settings.licenses

import analytics.AnalyticsExtensions
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.clicks.ClickDispatcher
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.instytutwolnosci.R
import tracking.ViewTagTracker

class LicensesFragment : Fragment() {

    /**
     * Maps view ids to views. getCachedView fills it lazily and onDestroyView clears it, so no
     * entry outlives the view hierarchy it came from.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns null while the fragment has no view. A missing id is not cached, so a later call
     * searches again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache[id] == null) {
            view?.findViewById<View>(id)?.let {
                viewCache[id] = it
            }
        }
        return viewCache[id]
    }

    /**
     * Tracking is attached and the view tag logged before super.onAttach, on every attach, so
     * attaching the same fragment again logs again.
     */
    override fun onAttach(context: Context) {
        val viewTag = ViewTag.LicensesViewTag
        ViewTagTracker(viewTag, null, null).attachTo(this)
        AnalyticsExtensions.logViewTag(viewTag)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_licenses, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After a return from the back stack, onCreateView builds new views. Clearing here stops
        // getCachedView from handing back the old, detached ones.
        viewCache.clear()
    }

    /**
     * Every entry is filled again each time a view is created. Each lookup below is cast without a
     * null check, so a missing id or a view of another type throws here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(R.id.android_licenses_button) as MaterialButton).setOnClickListener(ClickDispatcher(this, 11))

        (getCachedView(R.id.dagger_license_view) as LicenseView).apply {
            // Each entry follows the same order: the title, then an optional header, then exactly
            // one description setter, which decides the text shown.
            setTitle("Dagger 2:")
            setHeader("Copyright 2012 The Dagger Authors")
            // setApacheDescription loads the shared Apache string resource, so every entry using
            // it changes together when that resource changes.
            setApacheDescription()
        }
        (getCachedView(R.id.okhttp_license_view) as LicenseView).apply {
            setTitle("OkHttp:")
            setHeader("Copyright 2016 Square, Inc.")
            setApacheDescription()
        }
        (getCachedView(R.id.retrofit_license_view) as LicenseView).apply {
            setTitle("Retrofit:")
            setHeader("Copyright 2013 Square, Inc.")
            setApacheDescription()
        }
        (getCachedView(R.id.gson_license_view) as LicenseView).apply {
            setTitle("GSON:")
            setHeader("Copyright 2008 Google Inc.")
            setApacheDescription()
        }
        (getCachedView(R.id.ahbottomnavigation_license_view) as LicenseView).apply {
            setTitle("AHBottomNavigation:")
            // This header spans two lines through an embedded newline.
            setHeader(
                "AHBottomNavigation library for Android\n" +
                        "Copyright (c) 2018 Jordan Example (http://jordanexample.example)."
            )
            setApacheDescription()
        }
        (getCachedView(R.id.crashlytics_license_view) as LicenseView).apply {
            setTitle("Crashlytics:")
            setHeader("Copyright (c) 2008 Logical Awesome, LLC")
            // Five entries use the shared MIT string resource: this one, Stetho, Smart Location,
            // TouchImageView and Pusher. The rest use the Apache resource or inline text.
            setMitDescription()
        }
        (getCachedView(R.id.downloadprogressbar_license_view) as LicenseView).apply {
            setTitle("DownloadProgressBar:")
            setHeader("Copyright 2015 Alex Sample")
            setApacheDescription()
        }
        (getCachedView(R.id.easypermissions_license_view) as LicenseView).apply {
            setTitle("Easy Permissions:")
            // The leading tab is part of the header text and is kept in what is displayed.
            setHeader("\tCopyright 2017 Google")
            setApacheDescription()
        }
        (getCachedView(R.id.facebook_license_view) as LicenseView).apply {
            setTitle("Facebook SDK:")
            setHeader("Copyright (c) 2014-present, Facebook, Inc. All rights reserved.")
            // Licenses without a shared resource get their full text inline through
            // setCustomDescription. Here the explicit newlines fix every line break.
            setCustomDescription(
                "You are hereby granted a non-exclusive, worldwide, royalty-free license to use,\n" +
                        "copy, modify, and distribute this software in source code or binary form for use\n" +
                        "in connection with the web services and APIs provided by Facebook.\n" +
                        "\n" +
                        "As with any software that integrates with the Facebook platform, your use of\n" +
                        "this software is subject to the Facebook Developer Principles and Policies\n" +
                        "[http://developers.facebook.com/policy/]. This copyright notice shall be\n" +
                        "included in all copies or substantial portions of the software.\n" +
                        "\n" +
                        "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR\n" +
                        "IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS\n" +
                        "FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE AUTHORS OR\n" +
                        "COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER\n" +
                        "IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN\n" +
                        "CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE SOFTWARE."
            )
        }
        (getCachedView(R.id.googlevision_license_view) as LicenseView).apply {
            setTitle("Google Vision:")
            setHeader("Copyright 2015 Google, Inc. All Rights Reserved.")
            // In this text, sentences are joined with trailing spaces so the TextView wraps them
            // itself, and only the paragraph breaks are explicit newlines.
            setCustomDescription(
                "Licensed to the Apache Software Foundation (ASF) under one or more " +
                        "contributor license agreements. See the NOTICE file distributed with " +
                        "this work for additional information regarding copyright ownership. " +
                        "The ASF licenses this file to you under the Apache License, Version 2.0 " +
                        "(the \"License\"); you may not use this file except in compliance with " +
                        "the License. You may obtain a copy of the License at\n" +
                        "\n" +
                        "http://www.apache.org/licenses/LICENSE-2.0\n" +
                        "\n" +
                        "Unless required by applicable law or agreed to in writing, software " +
                        "distributed under the License is distributed on an \"AS IS\" BASIS, " +
                        "WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or " +
                        "implied. See the License for the specific language governing " +
                        "permissions and limitations under the License."
            )
        }
        (getCachedView(R.id.jodatime_license_view) as LicenseView).apply {
            // There is no setHeader call, so this entry's header keeps the visibility and text
            // from the layout. The same holds for QRGen, Material Components and TouchImageView.
            setTitle("joda-time-android:")
            setApacheDescription()
        }
        (getCachedView(R.id.materialedittext_license_view) as LicenseView).apply {
            setTitle("MaterialEditText:")
            setHeader("Copyright 2014 devuser")
            setApacheDescription()
        }
        (getCachedView(R.id.readmoretextview_license_view) as LicenseView).apply {
            setTitle("ReadMoreTextView:")
            setHeader("Copyright 2016 Casey Sample")
            setApacheDescription()
        }
        (getCachedView(R.id.picasso_license_view) as LicenseView).apply {
            setTitle("Picasso:")
            setHeader("Copyright 2013 Square, Inc.")
            setApacheDescription()
        }
        (getCachedView(R.id.qrreader_license_view) as LicenseView).apply {
            setTitle("QrReader:")
            setHeader("Copyright 2016 Morgan Example")
            setApacheDescription()
        }
        (getCachedView(R.id.stetho_license_view) as LicenseView).apply {
            setTitle("Stetho:")
            setHeader("Copyright (c) Facebook, Inc. and its affiliates.")
            setMitDescription()
        }
        (getCachedView(R.id.timber_license_view) as LicenseView).apply {
            setTitle("Timber:")
            setHeader("Copyright 2013 Taylor Sample")
            setApacheDescription()
        }
        (getCachedView(R.id.shimmer_license_view) as LicenseView).apply {
            setTitle("ShimmerRecyclerView:")
            setHeader("Copyright 2017 Riley Example")
            setApacheDescription()
        }
        (getCachedView(R.id.pageindicatorview_license_view) as LicenseView).apply {
            setTitle("PageIndicatorView:")
            setHeader("Copyright 2017 Jamie Sample")
            setApacheDescription()
        }
        (getCachedView(R.id.qrgen_license_view) as LicenseView).apply {
            setTitle("QRGen:")
            setApacheDescription()
        }
        (getCachedView(R.id.materialcomponent_license_view) as LicenseView).apply {
            setTitle("Material Components for Android:")
            setApacheDescription()
        }
        (getCachedView(R.id.simpleratingbar_license_view) as LicenseView).apply {
            setTitle("SimpleRatingBar:")
            setHeader("Copyright 2016 Drew Example")
            setApacheDescription()
        }
        (getCachedView(R.id.paginate_license_view) as LicenseView).apply {
            setTitle("Paginate:")
            setHeader("Copyright 2015 Sam Sample")
            setApacheDescription()
        }
        (getCachedView(R.id.roundcornerprogressbar_license_view) as LicenseView).apply {
            setTitle("RoundCornerProgressBar:")
            setHeader("Copyright 2015 sampledev")
            setApacheDescription()
        }
        (getCachedView(R.id.smartlocation_license_view) as LicenseView).apply {
            setTitle("Smart Location Library:")
            setHeader("Copyright (c) 2013-2017 Robin Example")
            setMitDescription()
        }
        (getCachedView(R.id.rxandroid_license_view) as LicenseView).apply {
            setTitle("RxAndroid:")
            setHeader("Copyright 2015 The RxAndroid authors")
            setApacheDescription()
        }
        (getCachedView(R.id.rxjava_license_view) as LicenseView).apply {
            setTitle("RxJava:")
            setHeader("Copyright (c) 2016-present, RxJava Contributors.")
            setApacheDescription()
        }
        (getCachedView(R.id.rxbinding_license_view) as LicenseView).apply {
            setTitle("RxBinding:")
            setHeader("Copyright (C) 2015 Taylor Sample")
            setApacheDescription()
        }
        (getCachedView(R.id.touchimageview_license_view) as LicenseView).apply {
            setTitle("TouchImageView:")
            setMitDescription()
        }
        (getCachedView(R.id.pusher_license_view) as LicenseView).apply {
            setTitle("Pusher Java Library:")
            setHeader("Copyright 2013, Pusher")
            setMitDescription()
        }
        (getCachedView(R.id.android_svg_license_view) as LicenseView).apply {
            // Any further entry needs a LicenseView with a matching id in this fragment's view, or
            // the cast at the start of its block throws.
            setTitle("Android SVG:")
            setHeader("Copyright 2013-2018 Cave Rock Software Ltd")
            setApacheDescription()
        }
    }

    companion object {
        // Moved here from CompatHelpers, the outlined-helper bucket: it is this screen's code.
        @JvmStatic
        fun setupLicenseView(licenseView: LicenseView, title: String, header: String, fragment: LicensesFragment, viewId: Int): View? {
            licenseView.setTitle(title)
            licenseView.setHeader(header)
            licenseView.setApacheDescription()
            // The returned view comes from a separate lookup by viewId in the fragment's cache and
            // need not be licenseView. It is null when the fragment has no view yet.
            return fragment.getCachedView(viewId)
        }
    }
}

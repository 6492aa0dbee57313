package com.quaderel.app.ui.camera

import android.content.Context
import androidx.lifecycle.ViewModel
import repository.StorageRepository

/**
 * The camera screen's view model in the DI graph (AppComponent: CheckInFactory(context, storage,
 * 0)). The screen keeps its picture in the injected cache itself, so no caller reads a member.
 */
class CameraViewModel(
    context: Context,
    private val _storageRepository: StorageRepository
) : ViewModel()

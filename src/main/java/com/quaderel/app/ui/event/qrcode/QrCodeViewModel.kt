package com.quaderel.app.ui.event.qrcode

import androidx.lifecycle.ViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData
import qrcode.QrCodeUtils
import qrcodescan.ScanQrCodeUseCase
import qrcodestate.QrCodeError
import qrcodestate.QrCodeLoaded
import qrcodestate.QrCodeState

/**
 * Backs the QR code component (QrCodeFragment): a scanned code is sent to the server, which adds
 * the user to the code's user groups. UnaryFactory case 4 passes the use case.
 */
class QrCodeViewModel(private val _scanQrCodeUseCase: ScanQrCodeUseCase) : ViewModel() {

    val stateLiveData = StateLiveData<QrCodeState>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    private val _compositeDisposable = CompositeDisposable()

    /** The scanned [code]: its last path segment is the code's uuid. */
    fun scanQrCode(component: ComponentDomainModel, code: String) {
        val uuid = QrCodeUtils.normalize(code).trimEnd('/').substringAfterLast('/')
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _scanQrCodeUseCase.execute(component.eventId, component.id, uuid).subscribe({
                loadingScreenLiveData.postValue(false)
                stateLiveData.postValue(QrCodeLoaded(it))
            }, {
                loadingScreenLiveData.postValue(false)
                stateLiveData.postValue(QrCodeError(it))
            })
        )
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}

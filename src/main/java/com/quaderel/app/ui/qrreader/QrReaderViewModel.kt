/*
 * Turns scanned QR codes into check-in, coupon, self check-in and treasure-hunt requests, and
 * keeps the badge printer configuration that decides whether a check-in leads to printing. Each
 * scan string is normalized by QrCodeUtils and classified, first as global or event code, then by
 * kind. Only a matching code starts a use case, wrapped in applySchedulers and subscribed with a
 * callback that receives this view model and the shared networkLiveData and loadingScreenLiveData.
 * Two pieces of shared state order the calls: _validationDisposable lets only one scan request run
 * at a time, and eventBadgeConfigLiveData must hold a value before the check-in, check-out and
 * print methods do anything, so observeEventBadgeConfig has to have emitted first.
 * observePrinterSettings writes local printer preferences and pushes refreshEventBadgeConfig,
 * which makes observeEventBadgeConfig rebuild and repost the merged config.
 */
package com.quaderel.app.ui.qrreader

import agendamodel.AgendaSessionSelfCheckInDomainBody
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel as EventBadgeConfig
import app.event.factories.ViewModelResultCallback
import checkin.AgendaSessionSelfCheckInUseCase
import checkin.CheckInAgendaSessionTicketUseCase
import checkin.CheckInEventTicketUseCase
import checkin.CheckOutAgendaSessionTicketUseCase
import checkin.CheckOutEventTicketUseCase
import checkin.GetAgendaCheckInUserTicketsUseCase
import checkin.GetCheckInUserTicketsUseCase
import checkin.GetUserForAgendaCheckInUseCase
import checkin.GetUserForCheckInByTicketUseCase
import checkin.PrintAgendaTicketReservationUseCase
import checkin.PrintEventTicketReservationUseCase
import checkin.PrintTestBadgeUseCase
import app.domain.ticket.CheckInAgendaSessionTicketDomainBody
import app.domain.ticket.CheckOutAgendaSessionTicketDomainBody
import app.domain.ticket.CheckOutEventTicketDomainBody
import app.domain.ticket.GetUserAgendaTicketsDomainBody
import app.domain.ticket.TicketReservationDomainBody
import app.domain.ticket.UserCredentialsDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import connection.ConnectionLiveData
import couponscan.ScanEventCouponDomainBody
import meldedor.GetMeldeDorUseCase
import meldedor.SyncMeldeDorUseCase
import app.domain.event.EventIdDomainBody
import eventcoupon.RedeemEventCouponUseCase
import eventcoupon.ScanEventCouponUseCase
import eventcouponmodel.RedeemUserCouponDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import observer.EventLiveData
import livedata.StateLiveData
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import storage.StorageRepositoryImpl
import preferences.PrinterSharedPreferencesRepository
import qrcode.QrCodeUtils
import app.checkin3.AgendaCheckInCallback
import app.checkin3.PrintingDisabled
import app.checkin3.CheckInSuccess
import app.checkin3.ClosedState
import app.checkin3.EventTicketCheckInCallback
import app.checkin3.EventTicketCheckInSuccess
import scanner.HideEventCouponFrameState
import scanner.HideScanErrorFrameState
import scanner.HideUserFrameState
import scanner.InvalidEventCouponState
import scanner.InvalidRedeemCouponState
import scanner.InvalidTreasureHuntQrState
import app.checkin3.QrReaderCallback
import app.checkin3.QrReaderUiModel
import app.checkin3.ResetState
import repository.StorageRepository
import treasurehunt.ValidateTreasureHuntQrCodeUseCase
import treasurehuntmodel.ValidateTreasureHuntQrCodeDomainBody

/**
 * Every collaborator comes in through the constructor. Results reach the UI only through the
 * LiveData fields below, always with postValue, because some values are produced on RxJava's
 * computation thread by Single.delay rather than on the main thread.
 */
class QrReaderViewModel constructor(
    @JvmField val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _printerSharedPreferencesRepository: PrinterSharedPreferencesRepository,
    private val _loadEventBadgeConfigUseCase: GetMeldeDorUseCase,
    private val _observeEventBadgeConfigUseCase: SyncMeldeDorUseCase,
    private val _printTestBadgeUseCase: PrintTestBadgeUseCase,
    private val _printEventTicketReservationUseCase: PrintEventTicketReservationUseCase,
    private val _printAgendaTicketReservationUseCase: PrintAgendaTicketReservationUseCase,
    private val _checkInEventTicketUseCase: CheckInEventTicketUseCase,
    private val _checkOutEventTicketUseCase: CheckOutEventTicketUseCase,
    private val _getCheckInUserTickets: GetCheckInUserTicketsUseCase,
    private val _getUserForCheckInByTicketUseCase: GetUserForCheckInByTicketUseCase,
    private val _checkInAgendaSessionTicketUseCase: CheckInAgendaSessionTicketUseCase,
    private val _checkOutAgendaSessionTicketUseCase: CheckOutAgendaSessionTicketUseCase,
    private val _getAgendaCheckInUserTicketsUseCase: GetAgendaCheckInUserTicketsUseCase,
    private val _getUserForAgendaCheckInUseCase: GetUserForAgendaCheckInUseCase,
    private val _validateTreasureHuntQrCodeUseCase: ValidateTreasureHuntQrCodeUseCase,
    private val _redeemEventCouponUseCase: RedeemEventCouponUseCase,
    private val _scanEventCouponUseCase: ScanEventCouponUseCase,
    private val _agendaSessionSelfCheckInUseCase: AgendaSessionSelfCheckInUseCase
) : ViewModel() {

    // Holds the long-lived subscriptions: badge config, printer settings, check-outs, lookups and
    // printing. It is disposed in onCleared; in RxJava, anything added to a disposed
    // CompositeDisposable is disposed at once.
    private val _compositeDisposable = CompositeDisposable()
    private var _eventCouponFrameHidingDisposable: Disposable? = null
    // Holds at most one pending 12-second timer that posts HideScanErrorFrameState. Each
    // hideScanErrorFrameWithDelay call replaces it, and stopScanFrameHiding cancels it.
    private var _treasureHuntScanFrameHidingDisposable: Disposable? = null
    // Holds at most one pending 12-second timer that posts HideUserFrameState.
    // hideUserFrameWithDelay replaces it; hideUserFrame and stopHideUserFrame cancel it.
    private var _userFrameHidingDisposable: Disposable? = null
    // Gate for the scan-driven requests. A coupon, redeem, self check-in, treasure-hunt or
    // check-in request starts only while this is null or disposed, and the gate reopens only once
    // the stored subscription reports isDisposed.
    private var _validationDisposable: Disposable? = null
    // Carries frame hide states, ResetState from self check-in rejections and ClosedState from
    // deep-link rejections.
    val stateLiveData = StateLiveData<QrReaderUiModel>()
    // Carries the check-in outcomes posted here: ClosedState for codes that are not accepted,
    // PrintingDisabled, CheckInSuccess and EventTicketCheckInSuccess.
    val checkInUserLiveData = StateLiveData<QrReaderUiModel>()
    // Receives InvalidEventCouponState and InvalidRedeemCouponState when a code fails the local
    // checks, before any request is sent.
    val eventCouponLiveData = StateLiveData<QrReaderUiModel>()
    val leadLiveData = StateLiveData<QrReaderUiModel>()
    // Holds the source badge config with the local printer preferences laid over it. Many methods
    // read .value and return early when it is null. Because it is filled by postValue, a new value
    // is visible only after the main thread has run the posted task.
    val eventBadgeConfigLiveData = MutableLiveData<EventBadgeConfig>()

    // Emits whenever a printer setting is stored so the badge config gets rebuilt; it keeps its
    // first value for the badge config's subscription, so the config is built once on load
    private val refreshEventBadgeConfig: BehaviorSubject<Any> = BehaviorSubject.create<Any>().also { it.onNext(Any()) }
    val connectionLiveData = ConnectionLiveData(_context)
    // Every callback and NetworkObserver in this class gets this field and loadingScreenLiveData,
    // so all requests share one network event stream and one loading indicator.
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    // Receives InvalidTreasureHuntQrState when validateTreasureHuntQrCode rejects a code locally.
    val treasureHuntQrCodeValidationLiveData = MutableLiveData<QrReaderUiModel>()

    // Cancels any pending coupon-frame timer first, so no delayed hide can arrive after this
    // immediate one.
    fun hideEventCouponFrame() {
        _eventCouponFrameHidingDisposable?.let {
            if (!it.isDisposed) { it.dispose() }
        }
        stateLiveData.postValue(HideEventCouponFrameState)
    }

    // Restarts rather than stacks the timer. The previous timer is disposed, so only the last call
    // fires: calls at 0 s and at 5 s hide the frame at 17 s, not at 12 s.
    fun hideScanErrorFrameWithDelay() {
        _treasureHuntScanFrameHidingDisposable?.let {
            if (!it.isDisposed) { it.dispose() }
        }

        // Single.delay runs on RxJava's computation scheduler by default, so the state is posted
        // instead of set. The empty error handler ignores errors.
        _treasureHuntScanFrameHidingDisposable = Single.just(HideScanErrorFrameState)
            .delay(12L, TimeUnit.SECONDS)
            .subscribe({ stateLiveData.postValue(it) }, { })
    }

    // Disposing the delayed hide before hiding now keeps an earlier timer from posting a second
    // HideUserFrameState later.
    fun hideUserFrame() {
        _userFrameHidingDisposable?.let {
            if (!it.isDisposed) { it.dispose() }
        }
        stateLiveData.postValue(HideUserFrameState)
    }

    // Follows the same restart rule as hideScanErrorFrameWithDelay: only the last call's timer can
    // post, 12 seconds after that call.
    fun hideUserFrameWithDelay() {
        _userFrameHidingDisposable?.let {
            if (!it.isDisposed) { it.dispose() }
        }

        _userFrameHidingDisposable = Single.just(HideUserFrameState)
            .delay(12L, TimeUnit.SECONDS)
            .subscribe({ stateLiveData.postValue(it) }, { })
    }

    // Uses the same test as the gate in the scan methods. When this returns true, those methods
    // drop a new scan rather than queue it.
    fun isTreasureHuntQrScanRequestPending(): Boolean {
        return    _validationDisposable != null
                && _validationDisposable?.isDisposed == false
    }

    // Redeems a coupon code for the given agenda session. agendaSessionId is passed into the
    // request body unchanged, and no local check looks at it.
    fun redeemEventCoupon(qrCode: String, agendaSessionId: Int) {
        val validQrCode = QrCodeUtils.normalize(qrCode)
        val isGlobalDeepLink = QrCodeUtils.isGlobalQr(validQrCode)

        // Global codes are never treated as coupons. They, and codes failing isEventCouponCode, post
        // InvalidRedeemCouponState without any request being sent.
        if (isGlobalDeepLink || !QrCodeUtils.isEventCouponCode(validQrCode)) {
            eventCouponLiveData.postValue(InvalidRedeemCouponState)
            return
        }

        // isEventCouponCode passing is not enough. If either extracted part is null, the code is
        // still rejected.
        val eventId = QrCodeUtils.eventIdOf(validQrCode)
        val couponUuid = QrCodeUtils.couponUuidOf(validQrCode)

        if (eventId == null || couponUuid == null) {
            eventCouponLiveData.postValue(InvalidRedeemCouponState)
            return
        }

        // While a request is running, the call returns without posting anything, so the scan
        // leaves no trace in the UI.
        if (  _validationDisposable == null
            || _validationDisposable?.isDisposed == true) {
            _validationDisposable = _redeemEventCouponUseCase.applySchedulers(
                _redeemEventCouponUseCase.redeemUserCoupon(
                    RedeemUserCouponDomainBody(eventId, agendaSessionId, couponUuid)
                )
            ).subscribeWith(
                QrReaderCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ONLY_LOADING,
                    7
                )
            )
        }
    }

    // Cancels the delayed hide without posting a state, so the user frame stays as it is.
    fun stopHideUserFrame() {
        _userFrameHidingDisposable?.let {
            if (!it.isDisposed) { it.dispose() }
        }
    }

    // Cancels the delayed error-frame hide without posting a state.
    fun stopScanFrameHiding() {
        _treasureHuntScanFrameHidingDisposable?.let {
            if (!it.isDisposed) { it.dispose() }
        }
    }

    // Sends a self check-in for an agenda session built from three parts of the code: event id,
    // component id and self check-in hash. Every local rejection posts ResetState, not an error
    // state.
    fun validateAgendaSessionSelfCheckIn(qrCode: String) {
        val validQrCode = QrCodeUtils.normalize(qrCode)
        val isGlobalDeepLink = QrCodeUtils.isGlobalQr(validQrCode)

        if (isGlobalDeepLink || !QrCodeUtils.isSelfCheckInCode(validQrCode)) {
            stateLiveData.postValue(ResetState.INSTANCE)
            return
        }

        val eventId = QrCodeUtils.eventIdOf(validQrCode)
        val agendaId = QrCodeUtils.componentIdOf(validQrCode)
        val token = QrCodeUtils.selfCheckInHashOf(validQrCode)

        // A null for any of the three parts rejects the code, even after isSelfCheckInCode
        // accepted it.
        if (eventId == null || agendaId == null || token == null) {
            stateLiveData.postValue(ResetState.INSTANCE)
            return
        }

        if (  _validationDisposable == null
            || _validationDisposable?.isDisposed == true) {
            _validationDisposable = _agendaSessionSelfCheckInUseCase.applySchedulers(
                _agendaSessionSelfCheckInUseCase.selfCheckIn(
                    AgendaSessionSelfCheckInDomainBody(eventId, agendaId, token)
                )
            ).subscribeWith(
                QrReaderCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ONLY_LOADING,
                    8
                )
            )
        }
    }

    // Unlike the other scan methods, this checks the raw code with isValidDeepLink before
    // normalizing, and a failure posts ClosedState. The current event id is read from storage on
    // every call, may be null, and is passed to the handler.
    fun validateAnyDeepLink(qrCode: String) {

        if (!QrCodeUtils.isValidDeepLink(qrCode)) {
            stateLiveData.postValue(ClosedState.INSTANCE)
            return
        }

        val currentEventId = _storageRepository.getCurrentEventId()
        val validQrCode = QrCodeUtils.normalize(qrCode)
        val isGlobalDeepLink = QrCodeUtils.isGlobalQr(validQrCode)

        val validDeepLink = validQrCode

        // Global codes go to one handler and all other valid deep links to the other. The split
        // depends only on isGlobalQr of the normalized code.
        if (isGlobalDeepLink) {
            handleGlobalDeepLink(validDeepLink, currentEventId)
        } else {
            handleEventDeepLink(validDeepLink, currentEventId)
        }
    }

    // Runs the same local checks as redeemEventCoupon but looks the coupon up by uuid instead of
    // redeeming it. Its rejections post InvalidEventCouponState, not InvalidRedeemCouponState.
    fun validateEventCoupon(qrCode: String) {

        val validQrCode = QrCodeUtils.normalize(qrCode)
        val isGlobalDeepLink = QrCodeUtils.isGlobalQr(validQrCode)

        if (isGlobalDeepLink || !QrCodeUtils.isEventCouponCode(validQrCode)) {
            eventCouponLiveData.postValue(InvalidEventCouponState)
            return
        }

        val eventId = QrCodeUtils.eventIdOf(validQrCode)
        val couponUuid = QrCodeUtils.couponUuidOf(validQrCode)

        if (eventId == null || couponUuid == null) {
            eventCouponLiveData.postValue(InvalidEventCouponState)
            return
        }

        if (  _validationDisposable == null
            || _validationDisposable?.isDisposed == true) {
            _validationDisposable = _scanEventCouponUseCase.applySchedulers(
                _scanEventCouponUseCase.getEventCouponByUuid(
                    ScanEventCouponDomainBody(eventId, 1, couponUuid)
                )
            ).subscribeWith(
                QrReaderCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ONLY_LOADING,
                    9
                )
            )
        }
    }

    // Accepts only codes whose second "/" segment, after normalization, is exactly
    // "treasure_hunt_component". The ticket id is the fourth segment, kept as a string. For
    // example, "a/treasure_hunt_component/b/c" splits into [a, treasure_hunt_component, b, c], so
    // getOrNull(1) matches and ticketId is "c". A code with fewer than four segments gets null
    // from getOrNull(3) and is rejected.
    fun validateTreasureHuntQrCode(qrCode: String) {

        val validQrCode = QrCodeUtils.normalize(qrCode)
        val isGlobalDeepLink = QrCodeUtils.isGlobalQr(validQrCode)

        if (isGlobalDeepLink) {
            treasureHuntQrCodeValidationLiveData.postValue(InvalidTreasureHuntQrState)
            return
        } else {
            val qrCodeSplit = validQrCode.split("/")
            if (qrCodeSplit.getOrNull(1) != "treasure_hunt_component") {
                treasureHuntQrCodeValidationLiveData.postValue(InvalidTreasureHuntQrState)
                return
            }

            val event = QrCodeUtils.eventIdOf(validQrCode)
            val agendaId = QrCodeUtils.componentIdOf(validQrCode)
            val ticketId = qrCodeSplit.getOrNull(3)

            if (event == null || agendaId == null || ticketId == null) {
                treasureHuntQrCodeValidationLiveData.postValue(InvalidTreasureHuntQrState)
                return
            }

            // This has the same effect as the gate in the other scan methods: a scan arriving
            // while a request runs is dropped and nothing is posted.
            if (  _validationDisposable != null
                && _validationDisposable?.isDisposed == false) {
                return
            }

            _validationDisposable = _validateTreasureHuntQrCodeUseCase.applySchedulers(
                _validateTreasureHuntQrCodeUseCase.validateTreasureHuntQrCode(
                    ValidateTreasureHuntQrCodeDomainBody(event, agendaId, ticketId)
                )
            ).subscribeWith(
                QrReaderCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ONLY_LOADING,
                    10
                )
            )
        }
    }

    private fun handleGlobalDeepLink(validDeepLink: String, currentEventId: Int?) {

        if (QrCodeUtils.isGlobalUserCode(validDeepLink) && currentEventId != null) {
            val userUuid = QrCodeUtils.globalUserUuidOf(validDeepLink)
            val userHash = QrCodeUtils.globalUserHashOf(validDeepLink)
        }
    }

    private fun handleEventDeepLink(validDeepLink: String, currentEventId: Int?) {

    }

    // Fetches the badge config once for eventId. The subscriber is a bare NetworkObserver that
    // reports only network and loading events. This method puts nothing into
    // eventBadgeConfigLiveData; only observeEventBadgeConfig posts to it.
    fun loadEventBadgeConfig(eventId: Int) {
        _compositeDisposable.add(
            _loadEventBadgeConfigUseCase.getMeldeDor(EventIdDomainBody(eventId))
                .subscribeWith<NetworkObserver>(
                    object : NetworkObserver(
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ONLY_LOADING
                    ) {}
                )
        )
    }

    // Rebuilds the merged badge config whenever the source config, a reset click or a refresh
    // arrives. Each call adds a new subscription to _compositeDisposable and replaces none, so
    // calling it twice leaves two subscriptions posting.
    fun observeEventBadgeConfig(eventId: Int, resetButtonObservable: Observable<Any>) {
        val meldeDorObservable: Observable<EventBadgeConfig> = _observeEventBadgeConfigUseCase.applySchedulers(
            _observeEventBadgeConfigUseCase.observeEventBadgeConfig(EventIdDomainBody(eventId)) as Observable<EventBadgeConfig>
        )

        // Only the initial value is a Boolean; every reset button emission resets the printer settings
        val clicks = Observable.merge(
            Observable.just(true),
            resetButtonObservable
        ).doAfterNext(
            Consumer<Any> {
                // The reset runs in doAfterNext, which means it happens after that click's
                // emission has been passed on downstream.
                if (it !is Boolean) {
                    _printerSharedPreferencesRepository.resetPrinter()
                }
            }
        )

        // combineLatest emits only once every source has emitted at least once.
        // refreshEventBadgeConfig is a BehaviorSubject and replays the value pushed in its
        // initializer to this subscription. After that, each refresh re-reads the preferences and
        // rebuilds the config.
        _compositeDisposable.add(
            Observable.combineLatest(
                meldeDorObservable,
                clicks,
                refreshEventBadgeConfig,
                Function3<EventBadgeConfig, Any, Any, EventBadgeConfig> { eventBadgeConfig, reset, reset2 ->
                    eventBadgeConfig
                }
            ).subscribe(
                { eventBadgeConfig ->
                    // Locally stored printer settings override the ones from the event badge config
                    val preferences = (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences
                    // The stored label size wins over the config's label size. A missing key gives
                    // null, which falls back to eventBadgeConfig.labelSize.
                    val labelSize = preferences.getString("_printer_label_size_key", null)
                        ?: eventBadgeConfig.labelSize
                    // contains() separates "never set" from a stored value. The getBoolean default
                    // is used only if the key is present yet unreadable as a boolean. With the key
                    // absent, automaticPrinting is null and the copy keeps
                    // eventBadgeConfig.automaticPrinting.
                    val automaticPrinting: Boolean? = if (preferences.contains("_automatic_printing_key")) {
                        preferences.getBoolean("_automatic_printing_key", true)
                    } else {
                        null
                    }
                    // The font sizes are stored as Float by observePrinterSettings and truncated
                    // by toInt in the copy below: a stored 36.0 becomes 36, and 12.9 becomes 12.
                    val userNameFontSize: Float? = if (preferences.contains("_printer_user_name_font_size_key")) {
                        preferences.getFloat("_printer_user_name_font_size_key", 36.0F)
                    } else {
                        null
                    }
                    val userPositionFontSize: Float? = if (preferences.contains("_printer_user_position_font_size_key")) {
                        preferences.getFloat("_printer_user_position_font_size_key", 36.0F)
                    } else {
                        null
                    }
                    val userCompanyFontSize: Float? = if (preferences.contains("_printer_user_company_font_size_key")) {
                        preferences.getFloat("_printer_user_company_font_size_key", 36.0F)
                    } else {
                        null
                    }
                    // qrCodeSize is stored as Int, so it needs no conversion. A missing key keeps
                    // the config's value.
                    val qrCodeSize: Int? = if (preferences.contains("_printer_qr_code_size_key")) {
                        preferences.getInt("_printer_qr_code_size_key", 300)
                    } else {
                        null
                    }
                    // These two have no fallback. A missing key puts null into the merged config,
                    // replacing whatever the source config held.
                    val bluetoothChannel = preferences.getString("_printer_bluetooth_channel_key", null)
                    val ipAddress = preferences.getString("_printer_ip_address_key", null)
                    // The visibility flags come from the repository getters rather than from raw
                    // keys. A null result means the config's flag is used.
                    val userFirstNameVisible = _printerSharedPreferencesRepository.getUserFirstNameVisible()
                        ?: eventBadgeConfig.userFirstNameVisible
                    val userLastNameVisible = _printerSharedPreferencesRepository.getUserLastNameVisible()
                        ?: eventBadgeConfig.userLastNameVisible
                    val userCompanyVisible = _printerSharedPreferencesRepository.getUserCompanyVisible()
                        ?: eventBadgeConfig.userCompanyVisible
                    val userPositionVisible = _printerSharedPreferencesRepository.getUserPositionVisible()
                        ?: eventBadgeConfig.userPositionVisible
                    // A missing key keeps eventBadgeConfig.numberOfCopies. A stored value,
                    // including 0, replaces it.
                    val numberOfCopies: Int? = if (preferences.contains("_printer_number_of_copies_key")) {
                        preferences.getInt("_printer_number_of_copies_key", 1)
                    } else {
                        null
                    }

                    // Fields not listed here, such as eventId, printEnabled and labelSize's
                    // neighbours, are carried over from the source config. The check-in and print
                    // methods read eventId and printEnabled from this result.
                    val updatedEventBadgeConfig = eventBadgeConfig.copy(
                        labelSize = labelSize,
                        automaticPrinting = automaticPrinting ?: eventBadgeConfig.automaticPrinting,
                        userNameFontSize = userNameFontSize?.toInt() ?: eventBadgeConfig.userNameFontSize,
                        userPositionFontSize = userPositionFontSize?.toInt() ?: eventBadgeConfig.userPositionFontSize,
                        userCompanyFontSize = userCompanyFontSize?.toInt() ?: eventBadgeConfig.userCompanyFontSize,
                        qrCodeSize = qrCodeSize ?: eventBadgeConfig.qrCodeSize,
                        userPositionVisible = userPositionVisible,
                        userCompanyVisible = userCompanyVisible,
                        userFirstNameVisible = userFirstNameVisible,
                        userLastNameVisible = userLastNameVisible,
                        bluetoothChannel = bluetoothChannel,
                        ipAddress = ipAddress,
                        numberOfCopies = numberOfCopies ?: eventBadgeConfig.numberOfCopies
                    )
                    // Posts only when the merged result differs by equals from the current value,
                    // so a refresh that changes nothing posts nothing. Because .value lags behind
                    // postValue, two quick equal results can both be posted.
                    if (updatedEventBadgeConfig != eventBadgeConfigLiveData.value) {
                        eventBadgeConfigLiveData.postValue(updatedEventBadgeConfig)
                    }
                },
                { }
            )
        )
    }

    // Binds each settings stream to one preference key. Each value is written with commit(), which
    // writes synchronously, before refreshEventBadgeConfig is pushed, so the rebuild reads the new
    // value. For example, qrCodeSizeObservable emitting 250 stores 250, triggers a refresh, and
    // the merged config gets qrCodeSize 250.
    fun observePrinterSettings(
        sendAutomaticallyObservable: Observable<Boolean>,
        bluetoothChannelObservable: Observable<String>,
        userNameFontObservable: Observable<Int>,
        userPositionFontObservable: Observable<Int>,
        userCompanyFontObservable: Observable<Int>,
        qrCodeSizeObservable: Observable<Int>,
        printerIpAddressObservable: Observable<String>,
        userFirstNameVisibleObservable: Observable<Boolean>,
        userLastNameVisibleObservable: Observable<Boolean>,
        userCompanyVisibleObservable: Observable<Boolean>,
        userPositionVisibleObservable: Observable<Boolean>,
        numberOfCopiesObservable: Observable<Int>
    ) {

        // The five Boolean streams skip their first value and store only later ones. The other
        // seven streams store every value, including the first.
        _compositeDisposable.add(
            sendAutomaticallyObservable.skip(1).subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putBoolean("_automatic_printing_key", it).commit()
                // The refresh has to follow the commit. Pushing it first would rebuild the config
                // from the old preference value.
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            userFirstNameVisibleObservable.skip(1).subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putBoolean("__printer_user_first_name_visible_key", it).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            userLastNameVisibleObservable.skip(1).subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putBoolean("__printer_user_last_name_visible_key", it).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            userCompanyVisibleObservable.skip(1).subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putBoolean("__printer_user_company_visible_key", it).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            userPositionVisibleObservable.skip(1).subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putBoolean("__printer_user_position_visible_key", it).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            bluetoothChannelObservable.subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putString("_printer_bluetooth_channel_key", it).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        // The Int font size is stored as Float, so the merge step reads it with getFloat and turns
        // it back into Int.
        _compositeDisposable.add(
            userNameFontObservable.subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putFloat("_printer_user_name_font_size_key", it.toFloat()).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            userPositionFontObservable.subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putFloat("_printer_user_position_font_size_key", it.toFloat()).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            userCompanyFontObservable.subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putFloat("_printer_user_company_font_size_key", it.toFloat()).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            qrCodeSizeObservable.subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putInt("_printer_qr_code_size_key", it).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        _compositeDisposable.add(
            numberOfCopiesObservable.subscribe {
                (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                    .putInt("_printer_number_of_copies_key", it).commit()
                refreshEventBadgeConfig.onNext(Any())
            }
        )

        // In SharedPreferences, putString with null removes the key. After that the merge reads
        // null and the merged config's ipAddress becomes null. Both "" and "   " count as blank.
        _compositeDisposable.add(
            printerIpAddressObservable.subscribe {
                // A blank address clears the stored one
                if (it.isBlank()) {
                    (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                        .putString("_printer_ip_address_key", null).commit()
                } else {
                    (_printerSharedPreferencesRepository as StorageRepositoryImpl).preferences.edit()
                        .putString("_printer_ip_address_key", it).commit()
                }
                refreshEventBadgeConfig.onNext(Any())
            }
        )
    }

    // The single disposables are disposed one by one because they are not in the
    // CompositeDisposable. Null ones are skipped by the safe calls.
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
        _validationDisposable?.dispose()
        _treasureHuntScanFrameHidingDisposable?.dispose()
        _userFrameHidingDisposable?.dispose()
        _eventCouponFrameHidingDisposable?.dispose()
    }

    // Needs a loaded config for the event id. It does not test the gate itself; it overwrites
    // _validationDisposable, so the gate then tracks this request. checkInUser tests the gate
    // before calling it.
    fun checkInEventUserByTicket(ticketReservationId: Int, ticketReservationUuid: String) {
        val eventBadgeConfig = eventBadgeConfigLiveData.value ?: return

        _validationDisposable = _checkInEventTicketUseCase.applySchedulers(
            _checkInEventTicketUseCase.checkInEventTicketWithReservationToken(
                TicketReservationDomainBody(eventBadgeConfig.eventId, ticketReservationId, ticketReservationUuid)
            )
        ).subscribeWith(
            EventTicketCheckInCallback(
                this,
                ticketReservationId,
                ticketReservationUuid,
                networkLiveData,
                loadingScreenLiveData
            )
        )
    }

    // Check-outs go into _compositeDisposable rather than the gate, so several can run at once,
    // and they run even while a scan request is pending.
    fun checkOutEventTicket(eventTicket: CheckInEventTicketDomainModel) {
        val eventBadgeConfig = eventBadgeConfigLiveData.value ?: return

        _compositeDisposable.add(
            _checkOutEventTicketUseCase.applySchedulers(
                _checkOutEventTicketUseCase.checkOutEventTicket(
                    CheckOutEventTicketDomainBody(eventBadgeConfig.eventId, eventTicket.uuid)
                )
            ).subscribeWith(
                QrReaderCallback(this, networkLiveData, loadingScreenLiveData, 4)
            )
        )
    }

    // The whole method does nothing while a scan request is pending. Codes are tried in a fixed
    // order: global first, then event user code, then ticket codes. A code matching an earlier
    // kind is never checked against a later one.
    fun checkInUser(qrCode: String, source: CheckInUserSourceDomainModel) {
        if (_validationDisposable == null || _validationDisposable?.isDisposed == true) {
            val normalizedQrCode = QrCodeUtils.normalize(qrCode)

            if (QrCodeUtils.isGlobalQr(normalizedQrCode)) {
                // A global code that is not a user code ends in ClosedState, whatever the source.
                if (QrCodeUtils.isGlobalUserCode(normalizedQrCode)) {
                    // The !! assume that isGlobalUserCode accepts only codes for which globalUserUuidOf and globalUserHashOf both
                    // return a value. If either returns null, a NullPointerException is thrown
                    // here.
                    val uuid = QrCodeUtils.globalUserUuidOf(normalizedQrCode)!!
                    val hash = QrCodeUtils.globalUserHashOf(normalizedQrCode)!!

                    // The source picks the lookup: event-wide tickets for Event, and the session's
                    // tickets for AgendaSession.
                    when (source) {
                        is CheckInUserSourceDomainModel.Event -> {
                            checkInUserByUuid(uuid, hash)
                        }

                        is CheckInUserSourceDomainModel.AgendaSession -> {
                            agendaCheckInUser(source, uuid, hash)
                        }
                    }

                } else {
                    checkInUserLiveData.postValue(ClosedState.INSTANCE)
                }
            } else if (QrCodeUtils.isEventUserCode(normalizedQrCode)) {
                // Same rule as above: isEventUserCode must imply that eventUserUuidOf and eventUserHashOf are non-null, or the
                // !! throws.
                val uuid = QrCodeUtils.eventUserUuidOf(normalizedQrCode)!!
                val hash = QrCodeUtils.eventUserHashOf(normalizedQrCode)!!

                when (source) {
                    is CheckInUserSourceDomainModel.Event -> {
                        checkInUserByUuid(uuid, hash)
                    }

                    is CheckInUserSourceDomainModel.AgendaSession -> {
                        agendaCheckInUser(source, uuid, hash)
                    }
                }

            } else {
                // A ticket code is accepted only when it matches the source: isEventTicketCode for Event,
                // isAgendaTicketCode for AgendaSession. A code that passes the other check, or neither, ends in
                // ClosedState.
                if (QrCodeUtils.isEventTicketCode(normalizedQrCode) &&
                    source is CheckInUserSourceDomainModel.Event) {
                    // For example, a normalized "x/y/42/abc" gives reservation id 42 from the
                    // third segment and uuid "abc" from the fourth. A third segment such as "4x"
                    // makes toIntOrNull return null, and the !! throws a NullPointerException.
                    val qrCodeSplit = normalizedQrCode.split("/")
                    val ticketReservationUuid = qrCodeSplit.getOrNull(3)!!
                    val ticketReservationId = qrCodeSplit.getOrNull(2)?.let {
                        it.toIntOrNull()
                    }!!

                    checkInEventUserByTicket(ticketReservationId, ticketReservationUuid)
                } else if (source is CheckInUserSourceDomainModel.AgendaSession &&
                    QrCodeUtils.isAgendaTicketCode(normalizedQrCode)) {
                    // Uses the same segment layout and the same !! rule as the event ticket branch
                    // above.
                    val qrCodeSplit = normalizedQrCode.split("/")
                    val ticketReservationUuid = qrCodeSplit.getOrNull(3)!!
                    val ticketReservationId = qrCodeSplit.getOrNull(2)?.let {
                        it.toIntOrNull()
                    }!!

                    agendaCheckInTicket(source, ticketReservationId, ticketReservationUuid)
                } else {
                    checkInUserLiveData.postValue(ClosedState.INSTANCE)
                }
            }
        }
    }

    // Looks up the user behind a ticket through getUserForCheckInByTicket, using the config's
    // event id. It does nothing until a config is loaded and is not gated.
    fun getUserForCheckOutByTicket(ticketReservationId: Int, ticketReservationUuid: String) {
        val eventBadgeConfig = eventBadgeConfigLiveData.value ?: return

        _compositeDisposable.add(
            _getUserForCheckInByTicketUseCase.applySchedulers(
                _getUserForCheckInByTicketUseCase.getUserForCheckInByTicket(
                    TicketReservationDomainBody(
                        eventBadgeConfig.eventId,
                        ticketReservationId,
                        ticketReservationUuid
                    )
                )
            ).subscribeWith(
                QrReaderCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    5
                )
            )
        )
    }

    // Fetches the user's event tickets and takes over the gate like checkInEventUserByTicket. It
    // returns silently when no config is loaded.
    fun checkInUserByUuid(userUuid: String, userHash: String) {
        val eventBadgeConfig = eventBadgeConfigLiveData.value ?: return

        _validationDisposable = _getCheckInUserTickets.applySchedulers(
            _getCheckInUserTickets.getCheckInUserTickets(
                UserCredentialsDomainBody(eventBadgeConfig.eventId, userUuid, userHash)
            )
        ).subscribeWith(
            QrReaderCallback(
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ONLY_LOADING,
                3
            )
        )
    }

    // Returns false until a config has been posted and read back, not only when printing is
    // switched off.
    fun isPrintingEnabled(): Boolean {
        return eventBadgeConfigLiveData.value?.printEnabled ?: false
    }

    // Uses the eventId argument, not the config's event id. The config only decides whether
    // printing is on, and a missing config counts as off, so PrintingDisabled is posted.
    fun printTestBadge(eventId: Int) {
        if (eventBadgeConfigLiveData.value?.printEnabled == true) {
            _compositeDisposable.add(
                _printTestBadgeUseCase.applySchedulers(
                    _printTestBadgeUseCase.printTestBadge(eventId)
                ).subscribeWith(
                    QrReaderCallback(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        6
                    )
                )
            )
            return
        }

        checkInUserLiveData.postValue(PrintingDisabled)
    }

    // A missing config or printing switched off both post PrintingDisabled. The event id comes
    // from the same config that passed the check.
    fun printEventTicketReservation(eventTicket: CheckInEventTicketDomainModel) {
        if (eventBadgeConfigLiveData.value?.printEnabled == true) {
            eventBadgeConfigLiveData.value?.let { eventBadgeConfig ->
                _compositeDisposable.add(
                    _printEventTicketReservationUseCase.applySchedulers(
                        _printEventTicketReservationUseCase.printEventTicket(
                            eventBadgeConfig.eventId,
                            eventTicket
                        )
                    ).subscribeWith(
                        ViewModelResultCallback(
                            this,
                            eventTicket,
                            networkLiveData,
                            loadingScreenLiveData,
                            13
                        )
                    )
                )
            }
        } else {
            checkInUserLiveData.postValue(PrintingDisabled)
        }
    }

    // Follows the same rule as printEventTicketReservation, but for agenda tickets and with the
    // agenda print use case.
    fun printAgendaTicket(agendaTicket: CheckInAgendaTicketDomainModel) {
        if (eventBadgeConfigLiveData.value?.printEnabled == true) {
            eventBadgeConfigLiveData.value?.let { eventBadgeConfig ->
                _compositeDisposable.add(
                    _printAgendaTicketReservationUseCase.applySchedulers(
                        _printAgendaTicketReservationUseCase.printAgendaTicket(
                            eventBadgeConfig.eventId,
                            agendaTicket
                        )
                    ).subscribeWith(
                        ViewModelResultCallback(
                            this,
                            agendaTicket,
                            networkLiveData,
                            loadingScreenLiveData,
                            12
                        )
                    )
                )
            }
        } else {
            checkInUserLiveData.postValue(PrintingDisabled)
        }
    }

    // The request body carries both the config's event id and source.eventId, in the order config
    // event id, component id, source event id, reservation id, uuid. Like the other check-in
    // starters, it overwrites the gate without testing it.
    fun agendaCheckInTicket(
        source: CheckInUserSourceDomainModel.AgendaSession,
        ticketReservationId: Int,
        ticketReservationUuid: String
    ) {
        val eventBadgeConfig = eventBadgeConfigLiveData.value ?: return

        _validationDisposable = _checkInAgendaSessionTicketUseCase.applySchedulers(
            _checkInAgendaSessionTicketUseCase.checkInAgendaTicket(
                CheckInAgendaSessionTicketDomainBody(
                    eventBadgeConfig.eventId,
                    source.agendaComponentId,
                    source.eventId,
                    ticketReservationId,
                    ticketReservationUuid
                )
            )
        ).subscribeWith(
            AgendaCheckInCallback(
                this,
                source,
                ticketReservationId,
                ticketReservationUuid,
                networkLiveData,
                loadingScreenLiveData
            )
        )
    }

    // Has three outcomes. With printing on and automaticPrinting on, it prints and posts no
    // success state here. With printing on and automaticPrinting off, it posts
    // CheckInSuccess(model, true). Otherwise it posts CheckInSuccess(model, false), and a missing
    // config also lands here.
    fun agendaCheckInSuccess(model: CheckInAgendaTicketDomainModel) {
        if (eventBadgeConfigLiveData.value?.printEnabled == true) {
            if (eventBadgeConfigLiveData.value?.automaticPrinting == true) {
                printAgendaTicket(model)
            } else {
                checkInUserLiveData.postValue(CheckInSuccess(model, true))
            }
        } else {
            checkInUserLiveData.postValue(CheckInSuccess(model, false))
        }
    }

    // Chooses between the same three outcomes as agendaCheckInSuccess. For example, printEnabled
    // true and automaticPrinting null gives EventTicketCheckInSuccess(model, true).
    fun onCheckInEventTicketSuccess(model: CheckInEventTicketDomainModel) {
        if (eventBadgeConfigLiveData.value?.printEnabled == true) {
            if (eventBadgeConfigLiveData.value?.automaticPrinting == true) {
                printEventTicketReservation(model)
            } else {
                checkInUserLiveData.postValue(
                    EventTicketCheckInSuccess(
                        model,
                        true
                    )
                )
            }
        } else {
            checkInUserLiveData.postValue(
                EventTicketCheckInSuccess(
                    model,
                    false
                )
            )
        }
    }

    // Runs outside the gate like checkOutEventTicket. The agenda ticket is identified only by its
    // uuid, next to the config's and the source's event ids.
    fun agendaCheckOut(
        source: CheckInUserSourceDomainModel.AgendaSession,
        agendaTicket: CheckInAgendaTicketDomainModel
    ) {
        val eventBadgeConfig = eventBadgeConfigLiveData.value ?: return

        _compositeDisposable.add(
            _checkOutAgendaSessionTicketUseCase.applySchedulers(
                _checkOutAgendaSessionTicketUseCase.checkOutAgendaTicket(
                    CheckOutAgendaSessionTicketDomainBody(
                        eventBadgeConfig.eventId, source.agendaComponentId, source.eventId, agendaTicket.uuid
                    )
                )
            ).subscribeWith(
                QrReaderCallback(this, networkLiveData, loadingScreenLiveData, 2)
            )
        )
    }

    // Fetches the user's tickets for the source's agenda component and takes over the gate. It
    // returns silently when no config is loaded.
    fun agendaCheckInUser(
        source: CheckInUserSourceDomainModel.AgendaSession,
        userUuid: String,
        userHash: String
    ) {
        val eventBadgeConfig = eventBadgeConfigLiveData.value ?: return

        _validationDisposable = _getAgendaCheckInUserTicketsUseCase.applySchedulers(
            _getAgendaCheckInUserTicketsUseCase.getAgendaCheckInUserTickets(
                GetUserAgendaTicketsDomainBody(
                    eventBadgeConfig.eventId,
                    userUuid,
                    source.agendaComponentId,
                    userHash,
                    source.eventId
                )
            )
        ).subscribeWith(
            QrReaderCallback(
                this,
                networkLiveData,
                loadingScreenLiveData,
                NetworkObserverMode.ONLY_LOADING,
                1
            )
        )
    }

    // Builds the same body as agendaCheckInTicket but only looks up the user. It runs in
    // _compositeDisposable, so it is not gated.
    fun agendaCheckInGetTicket(
        source: CheckInUserSourceDomainModel.AgendaSession,
        ticketReservationId: Int,
        ticketReservationUuid: String
    ) {
        val eventBadgeConfig = eventBadgeConfigLiveData.value ?: return

        _compositeDisposable.add(
            _getUserForAgendaCheckInUseCase.applySchedulers(
                _getUserForAgendaCheckInUseCase.getUserForAgendaCheckIn(
                    CheckInAgendaSessionTicketDomainBody(
                        eventBadgeConfig.eventId,
                        source.agendaComponentId,
                        source.eventId,
                        ticketReservationId,
                        ticketReservationUuid
                    )
                )
            ).subscribeWith(
                QrReaderCallback(
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    0
                )
            )
        )
    }

    // Calls function with config, reset and reset2 in that order and returns its result unchanged.
    companion object {
        /** The badge config's combiner as ViewModelFunction3 (its default case) applies it: the function over the three sources. */
        @JvmStatic
        fun combineEventBadgeConfig(function: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, config: Any?, reset: Any?, reset2: Any?) =
            function(config, reset, reset2)
    }
}

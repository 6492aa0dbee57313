/*
 * Rebuilds the event's badge config with the printer settings stored on this device laid over it,
 * as the follow-up step of the use case's stream. Each overridable value is first looked up in the
 * repository's SharedPreferences or its visibility getters, and a missing entry keeps the config's
 * own value. The printer model and the badge layout text and styles are copied unchanged. The
 * repository must be a StorageRepositoryImpl, because its preferences are read directly.
 */
package com.quaderel.domain.eventbadge.usecase;

import android.content.SharedPreferences;

import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preferences.PrinterSharedPreferencesRepository;

import storage.StorageRepositoryImpl;

/**
 * The follow-up step of GetEventBadgeConfigUseCase: the printer settings stored on this device
 * override the event's badge config, the same way QrReaderViewModel.observeEventBadgeConfig
 * rebuilds the config it shows (a stored value wins; with none stored the config's value stays,
 * except bluetoothChannel and ipAddress, which come only from this device). The settings are read
 * through the repository's visibility getters and, for the rest, its preferences, as the view
 * model does.
 */
public final class GetEventBadgeConfigUseCase$execute$1 implements Function1<EventBadgeConfigDomainModel, EventBadgeConfigDomainModel> {

    /**
     * Its printerSharedPreferencesRepository is the single source of every device setting read in
     * invoke.
     */
    public final GetEventBadgeConfigUseCase this$0;

    public GetEventBadgeConfigUseCase$execute$1(GetEventBadgeConfigUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public final EventBadgeConfigDomainModel invoke(EventBadgeConfigDomainModel config) {
        // A null config is rejected here, before any preference is read.
        Intrinsics.checkNotNullParameter(config, "eventBadgeConfig");
        PrinterSharedPreferencesRepository printer = this$0.printerSharedPreferencesRepository;
        // This cast throws ClassCastException if the repository is any other implementation.
        SharedPreferences preferences = ((StorageRepositoryImpl) printer).preferences;

        // getString returns null when no label size is stored, which selects config.labelSize
        // below.
        String labelSize = preferences.getString(StorageRepositoryImpl.KEY_PRINTER_LABEL_SIZE, null);
        // The four visibility getters return boxed Booleans, and null means nothing is stored, so
        // the config's flag is used.
        Boolean firstNameVisible = printer.getUserFirstNameVisible();
        Boolean lastNameVisible = printer.getUserLastNameVisible();
        Boolean companyVisible = printer.getUserCompanyVisible();
        Boolean positionVisible = printer.getUserPositionVisible();

        // Arguments follow the constructor's order. contains is checked before each getInt or
        // getBoolean, so their defaults (true, 300, 1) are not what decides the result.
        // bluetoothChannel and ipAddress have no fallback: with nothing stored they become null
        // even if the config had values.
        return new EventBadgeConfigDomainModel(
                config.eventId,
                config.printEnabled,
                labelSize != null ? labelSize : config.labelSize,
                preferences.contains(StorageRepositoryImpl.KEY_AUTOMATIC_PRINTING)
                        ? preferences.getBoolean(StorageRepositoryImpl.KEY_AUTOMATIC_PRINTING, true)
                        : config.automaticPrinting,
                storedSize(preferences, StorageRepositoryImpl.KEY_PRINTER_USER_NAME_FONT_SIZE, config.userNameFontSize),
                storedSize(preferences, StorageRepositoryImpl.KEY_PRINTER_USER_POSITION_FONT_SIZE, config.userPositionFontSize),
                storedSize(preferences, StorageRepositoryImpl.KEY_PRINTER_USER_COMPANY_FONT_SIZE, config.userCompanyFontSize),
                preferences.contains(StorageRepositoryImpl.KEY_PRINTER_QR_CODE_SIZE)
                        ? preferences.getInt(StorageRepositoryImpl.KEY_PRINTER_QR_CODE_SIZE, 300)
                        : config.qrCodeSize,
                positionVisible != null ? positionVisible : config.userPositionVisible,
                companyVisible != null ? companyVisible : config.userCompanyVisible,
                firstNameVisible != null ? firstNameVisible : config.userFirstNameVisible,
                lastNameVisible != null ? lastNameVisible : config.userLastNameVisible,
                preferences.getString(StorageRepositoryImpl.KEY_PRINTER_BLUETOOTH_CHANNEL, null),
                preferences.getString(StorageRepositoryImpl.KEY_PRINTER_IP_ADDRESS, null),
                preferences.contains(StorageRepositoryImpl.KEY_PRINTER_NUMBER_OF_COPIES)
                        ? preferences.getInt(StorageRepositoryImpl.KEY_PRINTER_NUMBER_OF_COPIES, 1)
                        : config.numberOfCopies,
                config.printerDeviceName,
                config.qrCodeVisible,
                config.topText,
                config.topTextFontSize,
                config.topTextFontStyle,
                config.bottomText,
                config.bottomTextSize,
                config.bottomTextStyle,
                config.userNameFontStyle,
                config.userPositionFontStyle,
                config.userCompanyFontStyle
        );
    }

    /** Font sizes are stored as floats (QrReaderViewModel.observePrinterSettings) and truncated back. */
    private static int storedSize(SharedPreferences preferences, String key, int fallback) {
        // For example, a stored 36.7f gives 36, and an absent key gives the config's size. The
        // 36.0F default is not reached, because contains is checked first.
        return preferences.contains(key) ? (int) preferences.getFloat(key, 36.0F) : fallback;
    }
}

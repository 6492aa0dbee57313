/*
 * Renders attendee badges to bitmaps and sends them to a label printer. The public print methods
 * each load the event's badge configuration as a `Single` and flatMap it into a handler that holds
 * this service. Rendering sizes a canvas from the label size code and optionally draws a QR code
 * at the right edge. It then stacks wrapped text blocks, vertically centred, and rotates the
 * result 90 degrees. Printing builds the settings from the same configuration, prints, closes the
 * channel on success and on failure, and throws on a print error.
 */
package com.quaderel.app.services.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.obvovan.sdk.lmprinter.Channel;
import com.obvovan.sdk.lmprinter.OpenChannelError;
import com.obvovan.sdk.lmprinter.PrintError;
import com.obvovan.sdk.lmprinter.PrinterDriver;
import com.obvovan.sdk.lmprinter.PrinterDriverGenerateResult;
import com.obvovan.sdk.lmprinter.PrinterDriverGenerator;
import com.obvovan.sdk.lmprinter.PrinterModel;
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import storage.StorageRepositoryImpl;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Single;

import functions.TicketReservationsZipper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import net.glxn.qrgen.core.exception.QRGenerationException;
import net.glxn.qrgen.core.image.ImageType;

import preferences.PrinterSharedPreferencesRepository;

import repository.StorageRepository;

public final class PrinterService {
    public final Context context;
    public final PrinterSharedPreferencesRepository repository;
    public final GetEventBadgeConfigUseCase badgeUseCase;
    /**
     * Read in `renderBadgeBitmap` through a cast to `StorageRepositoryImpl`, so any other
     * implementation would fail there with a ClassCastException.
     */
    public final StorageRepository eventIdProvider;

    public PrinterService(Context context, PrinterSharedPreferencesRepository repository, GetEventBadgeConfigUseCase badgeUseCase, StorageRepository eventIdProvider) {
        this.context = context;
        this.repository = repository;
        this.badgeUseCase = badgeUseCase;
        this.eventIdProvider = eventIdProvider;
    }

    /**
     * Canvas size comes from the label code, with each dimension defaulting to 900 px. Example:
     * for "W62H100", W gives a height of 620 and H gives a width of 1000. The final 90-degree
     * rotation turns this landscape drawing to match the label's orientation.
     */
    public static final Bitmap renderBadgeBitmap(PrinterService printerService, EventBadgeConfigDomainModel badgeSettings, UserDomainModel userDomainModel, TicketBadgeDataDomainModel ticketBadgeDataDomainModel) {
        String labelSize = badgeSettings.labelSize;
        // Each unit of the label size code is drawn as 10 pixels
        Number labelWidth = parseDimension(labelSize, 'W');
        int bitmapWidth = 900;
        int bitmapHeight;
        if (labelWidth != null) {
            bitmapHeight = labelWidth.intValue() * 10;
        } else {
            bitmapHeight = 900;
        }
        Number labelHeight = parseDimension(labelSize, 'H');
        if (labelHeight != null) {
            bitmapWidth = labelHeight.intValue() * 10;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(Color.WHITE);
        // The first name may stay null, while the last name falls back to a single space. That
        // space is blank, so a missing last name never produces a layout of its own.
        String name = ticketBadgeDataDomainModel != null ? ticketBadgeDataDomainModel.getFirstName() : null;
        String lastName;
        if (ticketBadgeDataDomainModel == null || (lastName = ticketBadgeDataDomainModel.getLastName()) == null) {
            lastName = " ";
        }
        String organization = ticketBadgeDataDomainModel != null ? ticketBadgeDataDomainModel.getOrganization() : null;
        String position = ticketBadgeDataDomainModel != null ? ticketBadgeDataDomainModel.getRole() : null;
        int qrCodeSize = badgeSettings.qrCodeSize;
        boolean showQrCode = badgeSettings.qrCodeVisible;
        // The QR code is drawn only when the setting is on and a user is present. The text width
        // below still reserves the QR column whenever the setting is on.
        if (showQrCode && userDomainModel != null) {
            String[] separators = {"/"};
            List parts = CollectionsKt.toMutableList((java.util.Collection) StringsKt.split(userDomainModel.getQrCode(), separators, false, 0));
            boolean missingEventSegment = true;
            for (Object part : parts) {
                if (StringsKt.equals((String) part, "event", false)) {
                    missingEventSegment = false;
                    break;
                }
            }
            // Puts the current event id into the QR code path when it has none
            if (missingEventSegment) {
                parts.add(5, "event");
                Integer eventId = ((StorageRepositoryImpl) printerService.eventIdProvider).getCurrentEventId();
                parts.add(6, String.valueOf(eventId != null ? eventId.intValue() : -1));
            }
            String qrCodeText = CollectionsKt.joinToString(parts, "/", "", "", -1, "...", null);
            HashMap hints = new HashMap<>();
            ImageType imageType = ImageType.JPG;
            QRCodeWriter writer = new QRCodeWriter();
            Bitmap qrBitmap;
            try {
                // The requested size is used for both width and height; the encoder's matrix is
                // then copied pixel by pixel into a black-on-white bitmap.
                BitMatrix pixelMatrix = writer.encode(qrCodeText, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
                int matrixWidth = pixelMatrix.getWidth();
                int matrixHeight = pixelMatrix.getHeight();
                int[] pixels = new int[matrixWidth * matrixHeight];
                for (int y = 0; y < matrixHeight; y++) {
                    int offset = y * matrixWidth;
                    for (int x = 0; x < matrixWidth; x++) {
                        pixels[offset + x] = pixelMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                qrBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            } catch (WriterException e5) {
                throw new QRGenerationException(e5.getMessage(), e5);
            }
            // Places the QR code flush against the right edge and vertically centred on the
            // canvas.
            canvas.drawBitmap(qrBitmap, bitmapWidth - qrCodeSize, (bitmapHeight - qrCodeSize) / 2.0f, null);
        }
        // Example: width 1000, QR size 300 and a 10 px margin leave 690 px for wrapping text.
        int textWidth = (int) (bitmapWidth - (!showQrCode ? 0 : qrCodeSize) - 10.0f);
        String headerText = badgeSettings.topText;
        Layout headerLayout = null;
        if (headerText != null && !StringsKt.isBlank(headerText)) {
            headerLayout = buildStaticLayout(headerText, createTextPaint(badgeSettings.topTextFontSize, createTypeface(badgeSettings.topTextFontStyle)), textWidth);
        }
        // Each present block adds its height plus a 10 px gap, so the total includes a trailing
        // gap after the last block.
        float totalHeight = (headerLayout != null ? headerLayout.getHeight() + 10.0f : 0.0f) + 0.0f;
        boolean showLastName = badgeSettings.userLastNameVisible;
        boolean showFirstName = badgeSettings.userFirstNameVisible;
        // Both flags on: "First Last", or just the last name if the first is null. Only the first
        // name on: the name stays as is. Only the last name on: the last name. Neither on: null,
        // so no name block is drawn.
        if (showFirstName && showLastName) {
            name = (name != null ? name + " " : "") + lastName;
        } else if (!showFirstName) {
            name = showLastName ? lastName : null;
        }
        Layout nameLayout = null;
        if (name != null && !StringsKt.isBlank(name)) {
            nameLayout = buildStaticLayout(name, createTextPaint(badgeSettings.userNameFontSize, createTypeface(badgeSettings.userNameFontStyle)), textWidth);
        }
        totalHeight += nameLayout != null ? nameLayout.getHeight() + 10.0f : 0.0f;
        Layout organizationLayout = null;
        if (organization != null && !StringsKt.isBlank(organization) && badgeSettings.userCompanyVisible) {
            organizationLayout = buildStaticLayout(organization, createTextPaint(badgeSettings.userCompanyFontSize, createTypeface(badgeSettings.userCompanyFontStyle)), textWidth);
        }
        totalHeight += organizationLayout != null ? organizationLayout.getHeight() + 10.0f : 0.0f;
        Layout positionLayout = null;
        if (position != null && !StringsKt.isBlank(position) && badgeSettings.userPositionVisible) {
            positionLayout = buildStaticLayout(position, createTextPaint(badgeSettings.userPositionFontSize, createTypeface(badgeSettings.userPositionFontStyle)), textWidth);
        }
        totalHeight += positionLayout != null ? positionLayout.getHeight() + 10.0f : 0.0f;
        String footerText = badgeSettings.bottomText;
        Layout footerLayout = null;
        if (footerText != null && !StringsKt.isBlank(footerText)) {
            footerLayout = buildStaticLayout(footerText, createTextPaint(badgeSettings.bottomTextSize, createTypeface(badgeSettings.bottomTextStyle)), textWidth);
        }
        totalHeight += footerLayout != null ? footerLayout.getHeight() + 10.0f : 0.0f;
        // Centers the text block vertically
        float top = (bitmapHeight - totalHeight) / 2.0f;
        // The save/restore pair undoes the cumulative translations, so each block is drawn
        // directly below the previous one plus the 10 px gap.
        canvas.save();
        canvas.translate(10.0f, top);
        if (headerLayout != null) {
            headerLayout.draw(canvas);
            canvas.translate(0.0f, headerLayout.getHeight() + 10.0f);
        }
        if (nameLayout != null) {
            nameLayout.draw(canvas);
            canvas.translate(0.0f, nameLayout.getHeight() + 10.0f);
        }
        if (organizationLayout != null) {
            organizationLayout.draw(canvas);
            canvas.translate(0.0f, organizationLayout.getHeight() + 10.0f);
        }
        if (positionLayout != null) {
            positionLayout.draw(canvas);
            canvas.translate(0.0f, positionLayout.getHeight() + 10.0f);
        }
        if (footerLayout != null) {
            footerLayout.draw(canvas);
            canvas.translate(0.0f, footerLayout.getHeight() + 10.0f);
        }
        canvas.restore();
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        // The filter flag smooths the rotated copy, and the rotated bitmap is returned in place of
        // the one drawn on.
        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix, true);
        return createBitmap2;
    }

    /**
     * The caller supplies an open driver, and this method closes its channel on both paths. A
     * failed print throws IllegalStateException with the driver's description, or "Print error"
     * when there is none.
     */
    public static final void printBitmap(PrinterService printerService, Bitmap bitmap, PrinterDriver printerDriver, EventBadgeConfigDomainModel badgeSettings) {
        String printerModel = badgeSettings.printerDeviceName;
        // A blank device name is treated the same as no name, so the default model below is used.
        if (StringsKt.isBlank(printerModel)) {
            printerModel = null;
        }
        QLPrintSettings qLPrintSettings = null;
        if (printerModel != null) {
            try {
                qLPrintSettings = new QLPrintSettings(PrinterModel.valueOf(printerModel));
            } catch (IllegalArgumentException unused) {
                // Unknown model names fall back to the default printer model
            }
        }
        if (qLPrintSettings == null) {
            qLPrintSettings = new QLPrintSettings(PrinterModel.QL_820NWB);
        }
        // The label size code must exactly match a `LabelSize` constant name, otherwise `valueOf`
        // throws before printing.
        qLPrintSettings.setLabelSize(QLPrintSettings.LabelSize.valueOf(badgeSettings.labelSize));
        qLPrintSettings.setAutoCut(true);
        File externalFilesDir = printerService.context.getExternalFilesDir(null);
        qLPrintSettings.setWorkPath(externalFilesDir.getAbsolutePath());
        PrintError printImage = printerDriver.printImage(bitmap, qLPrintSettings);
        if (printImage.getCode() != PrintError.ErrorCode.NoError) {
            printerDriver.closeChannel();
            String errorDescription = printImage.getErrorDescription();
            if (errorDescription == null) {
                errorDescription = "Print error";
            }
            throw new IllegalStateException(errorDescription);
        }
        printerDriver.closeChannel();
    }

    // Reads the digits that follow the given marker character, e.g. 'W' in a label size code
    public static Integer parseDimension(String code, char marker) {
        String digits = "";
        boolean collecting = false;
        for (int i = 0; i < code.length(); i++) {
            if (code.charAt(i) == marker) {
                int next = i + 1;
                if (next < code.length() && Character.isDigit(code.charAt(next))) {
                    collecting = true;
                    i = next;
                }
            }
            if (collecting && Character.isDigit(code.charAt(i))) {
                digits = digits + code.charAt(i);
            } else if (collecting && !Character.isDigit(code.charAt(i))) {
                break;
            }
        }
        return StringsKt.toIntOrNull(digits);
    }

    /**
     * Wraps the whole text to the given width; the layout's height grows with the number of
     * wrapped lines.
     */
    public static StaticLayout buildStaticLayout(String text, TextPaint textPaint, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).build();
    }

    public static TextPaint createTextPaint(float textSize, Typeface typeface) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);
        return textPaint;
    }

    /**
     * Only the exact string "bold" gives bold sans-serif (style 1 is `Typeface.BOLD`). Null or any
     * other value gives plain sans-serif.
     */
    public static Typeface createTypeface(String style) {
        Typeface typeface;
        if ("bold".equals(style)) {
            typeface = Typeface.create(Typeface.SANS_SERIF, 1);
        } else {
            typeface = Typeface.SANS_SERIF;
        }
        return typeface;
    }

    /**
     * Returns a driver only when the channel opens with `NoError`. A null result, or any error
     * code, gives null, so callers must check before printing.
     */
    public static PrinterDriver openPrinterDriver(Channel channel) {
        PrinterDriverGenerateResult openChannel = PrinterDriverGenerator.openChannel(channel);
        PrinterDriverGenerateResult printerDriverGenerateResult = null;
        if (openChannel != null && openChannel.getError().getCode() == OpenChannelError.ErrorCode.NoError) {
            printerDriverGenerateResult = openChannel;
        }
        if (printerDriverGenerateResult != null) {
            return printerDriverGenerateResult.getDriver();
        }
        return null;
    }

    /**
     * Nothing is fetched or printed until the returned `Single` is subscribed. The badge
     * configuration is loaded first, and the handler then receives it together with the agenda
     * ticket.
     */
    public final Single printAgendaTicket(int eventId, CheckInAgendaTicketDomainModel agendaTicket) {
        EventIdDomainBody params = new EventIdDomainBody(eventId);
        Single badgeSettings = badgeUseCase.execute(params);
        AgendaTicketConfigHandler printTicket = new AgendaTicketConfigHandler(this, agendaTicket);
        TicketReservationsZipper mapper = new TicketReservationsZipper(printTicket, 7);
        return badgeSettings.flatMap(mapper);
    }

    /**
     * Follows the same flow as the agenda variant, but passes the event ticket and a different
     * mode number to the zipper.
     */
    public final Single printEventTicket(int eventId, CheckInEventTicketDomainModel eventTicket) {
        EventIdDomainBody params = new EventIdDomainBody(eventId);
        Single badgeSettings = badgeUseCase.execute(params);
        EventTicketConfigHandler printTicket = new EventTicketConfigHandler(this, eventTicket);
        TicketReservationsZipper mapper = new TicketReservationsZipper(printTicket, 6);
        return badgeSettings.flatMap(mapper);
    }

    /**
     * Loads the same badge configuration, but gives the handler only the event id, with no ticket.
     */
    public final Single printTestBadge(int eventId) {
        EventIdDomainBody params = new EventIdDomainBody(eventId);
        Single badgeSettings = badgeUseCase.execute(params);
        TestBadgeConfigHandler printBadge = new TestBadgeConfigHandler(this, eventId);
        TicketReservationsZipper mapper = new TicketReservationsZipper(printBadge, 8);
        return badgeSettings.flatMap(mapper);
    }
}

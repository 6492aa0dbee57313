package com.quaderel.app.services.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import badges.BadgePrinter;

import badgesettings.BadgeSettings;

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
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeUseCase;
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import datastorage.StorageRepositoryImpl;

import app.domain.event.EventIdDomainBody;

import functional.FunctionAdapter;

import io.reactivex.internal.operators.single.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.e_2;
import kotlin.text.b_2;

import matrix.PixelMatrix;

import net.glxn.qrgen.core.exception.QRGenerationException;
import net.glxn.qrgen.core.image.ImageType;

import pagination.ListPaginationConfig;

import reactive.SingleResult;

import repositories.PrinterRepository;

import storage.StorageRepository;

import strings.NumberParser;
import strings.StringUtils;

public final class PrinterService implements BadgePrinter {
    public final Context context;
    public final PrinterRepository repository;
    public final GetEventBadgeUseCase badgeUseCase;
    public final StorageRepository eventIdProvider;

    public PrinterService(Context context, PrinterRepository repository, GetEventBadgeUseCase badgeUseCase, StorageRepository eventIdProvider) {
        this.context = context;
        this.repository = repository;
        this.badgeUseCase = badgeUseCase;
        this.eventIdProvider = eventIdProvider;
    }

    /**
     * The badge is laid out sideways and rotated 90 degrees at the end, so the label's W dimension
     * sets the bitmap height and H sets the width. With "W50H80" the bitmap is 500 px high and 800
     * px wide before rotation. Either dimension that is missing stays at 900.
     */
    public static final Bitmap renderBadgeBitmap(PrinterService printerService, BadgeSettings badgeSettings, UserDomainModel userDomainModel, TicketBadgeDataDomainModel ticketBadgeDataDomainModel) {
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
        canvas.drawColor(-1);
        String name = ticketBadgeDataDomainModel != null ? ticketBadgeDataDomainModel.firstName : null;
        String lastName;
        if (ticketBadgeDataDomainModel == null || (lastName = ticketBadgeDataDomainModel.lastName) == null) {
            lastName = " ";
        }
        String organization = ticketBadgeDataDomainModel != null ? ticketBadgeDataDomainModel.organization : null;
        String position = ticketBadgeDataDomainModel != null ? ticketBadgeDataDomainModel.position : null;
        int qrCodeSize = badgeSettings.qrCodeSize;
        boolean showQrCode = badgeSettings.showQrCode;
        // The QR code needs both showQrCode and a user. Without a user, textWidth still reserves
        // the QR column.
        if (showQrCode && userDomainModel != null) {
            String[] separators = {"/"};
            ArrayList parts = e_2.q0(b_2.p0(userDomainModel.qrCode, separators, 0, 6));
            boolean missingEventSegment = true;
            // The scan stops at the first segment that passes the "event" check.
            for (Object part : parts) {
                if (b_2.Z((String) part, "event", false)) {
                    missingEventSegment = false;
                    break;
                }
            }
            // Puts the current event id into the QR code path when it has none
            if (missingEventSegment) {
                // Inserted at indexes 5 and 6, so the path needs at least five segments. A missing
                // selected event id is written as -1.
                parts.add(5, "event");
                Integer eventId = ((StorageRepositoryImpl) printerService.eventIdProvider).getSelectedEventId();
                parts.add(6, String.valueOf(eventId != null ? eventId.intValue() : -1));
            }
            String qrCodeText = e_2.R(parts, "/", null, null, null, 62);
            HashMap hints = new HashMap<>();
            ImageType imageType = ImageType.JPG;
            ListPaginationConfig writer = new ListPaginationConfig(7);
            Bitmap qrBitmap;
            try {
                PixelMatrix pixelMatrix = writer.encode(qrCodeText, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
                int matrixWidth = pixelMatrix.width;
                int matrixHeight = pixelMatrix.height;
                int[] pixels = new int[matrixWidth * matrixHeight];
                for (int y = 0; y < matrixHeight; y++) {
                    int offset = y * matrixWidth;
                    for (int x = 0; x < matrixWidth; x++) {
                        // Set modules become opaque black (0xFF000000) and the rest white, one
                        // pixel per module.
                        pixels[offset + x] = pixelMatrix.isSet(x, y) ? -16777216 : -1;
                    }
                }
                qrBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            } catch (WriterException e5) {
                throw new QRGenerationException(e5);
            }
            canvas.drawBitmap(qrBitmap, bitmapWidth - qrCodeSize, (bitmapHeight - qrCodeSize) / 2.0f, null);
        }
        // Text wraps in the width left of the QR code, minus a 10 px margin. For example, 800 -
        // 200 - 10 = 590 px.
        int textWidth = (int) (bitmapWidth - (!showQrCode ? 0 : qrCodeSize) - 10.0f);
        String headerText = badgeSettings.headerText;
        Layout headerLayout = null;
        if (headerText != null && !StringUtils.isBlank(headerText)) {
            headerLayout = buildStaticLayout(headerText, createTextPaint(badgeSettings.headerTextSize, createTypeface(badgeSettings.headerFontStyle)), textWidth);
        }
        // Each present block adds its height plus a 10 px gap. The draw pass below translates by
        // the same amounts, so both must change together.
        float totalHeight = (headerLayout != null ? headerLayout.getHeight() + 10.0f : 0.0f) + 0.0f;
        boolean showLastName = badgeSettings.showLastName;
        boolean showFirstName = badgeSettings.showFirstName;
        // lastName falls back to a single space. So last-name-only with no last name gives a blank
        // name, and no name block is drawn.
        if (showFirstName && showLastName) {
            name = name + " " + lastName;
        } else if (!showFirstName) {
            name = showLastName ? lastName : null;
        }
        Layout nameLayout = null;
        if (name != null && !StringUtils.isBlank(name)) {
            nameLayout = buildStaticLayout(name, createTextPaint(badgeSettings.nameTextSize, createTypeface(badgeSettings.nameFontStyle)), textWidth);
        }
        totalHeight += nameLayout != null ? nameLayout.getHeight() + 10.0f : 0.0f;
        Layout organizationLayout = null;
        if (organization != null && !StringUtils.isBlank(organization) && badgeSettings.showOrganization) {
            organizationLayout = buildStaticLayout(organization, createTextPaint(badgeSettings.organizationTextSize, createTypeface(badgeSettings.organizationFontStyle)), textWidth);
        }
        totalHeight += organizationLayout != null ? organizationLayout.getHeight() + 10.0f : 0.0f;
        Layout positionLayout = null;
        if (position != null && !StringUtils.isBlank(position) && badgeSettings.showPosition) {
            positionLayout = buildStaticLayout(position, createTextPaint(badgeSettings.positionTextSize, createTypeface(badgeSettings.positionFontStyle)), textWidth);
        }
        totalHeight += positionLayout != null ? positionLayout.getHeight() + 10.0f : 0.0f;
        String footerText = badgeSettings.footerText;
        Layout footerLayout = null;
        if (footerText != null && !StringUtils.isBlank(footerText)) {
            footerLayout = buildStaticLayout(footerText, createTextPaint(badgeSettings.footerTextSize, createTypeface(badgeSettings.footerFontStyle)), textWidth);
        }
        totalHeight += footerLayout != null ? footerLayout.getHeight() + 10.0f : 0.0f;
        // Centers the text block vertically
        float top = (bitmapHeight - totalHeight) / 2.0f;
        // save and restore bracket the translations so the canvas ends unshifted.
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
        // Rotates the whole bitmap by 90 degrees, so the result's width and height swap; filtering
        // is on.
        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix, true);
        return createBitmap2;
    }

    /**
     * The channel is closed after both success and failure. On failure, the driver's description,
     * or "Print error", is thrown as IllegalStateException.
     */
    public static final void printBitmap(PrinterService printerService, Bitmap bitmap, PrinterDriver printerDriver, BadgeSettings badgeSettings) {
        String printerModel = badgeSettings.printerModel;
        if (StringUtils.isBlank(printerModel)) {
            printerModel = null;
        }
        QLPrintSettings qLPrintSettings = null;
        if (printerModel != null) {
            try {
                // valueOf throws IllegalArgumentException for names outside PrinterModel, which is
                // caught below.
                qLPrintSettings = new QLPrintSettings(PrinterModel.valueOf(printerModel));
            } catch (IllegalArgumentException unused) {
                // Unknown model names fall back to the default printer model
            }
        }
        if (qLPrintSettings == null) {
            qLPrintSettings = new QLPrintSettings(PrinterModel.QL_820NWB);
        }
        // labelSize must match a LabelSize constant name exactly. Unlike the model, an unknown
        // value is not caught here, and valueOf throws IllegalArgumentException. The same string
        // is also parsed for W and H when rendering.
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
    public static Integer parseDimension(String str, char c) {
        String str2 = "";
        boolean z10 = false;
        // Only the first marker followed by a digit starts collecting, and digits are taken until
        // the next non-digit. For "W50H80", 'W' gives 50 and 'H' gives 80. A marker at the end, or
        // one before a non-digit, is passed over.
        for (int i10 = 0; i10 < str.length(); i10++) {
            if (str.charAt(i10) == c) {
                int next = i10 + 1;
                if (next < str.length() && Character.isDigit(str.charAt(next))) {
                    z10 = true;
                    i10 = next;
                }
            }
            if (z10 && Character.isDigit(str.charAt(i10))) {
                str2 = str2 + str.charAt(i10);
            } else if (z10 && !Character.isDigit(str.charAt(i10))) {
                break;
            }
        }
        return NumberParser.parseIntOrNull(str2);
    }

    public static StaticLayout buildStaticLayout(String str, TextPaint textPaint, int i10) {
        StaticLayout build = StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, i10).build();
        return build;
    }

    public static TextPaint createTextPaint(float f10, Typeface typeface) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(f10);
        textPaint.setColor(-16777216);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);
        return textPaint;
    }

    public static Typeface createTypeface(String style) {
        Typeface typeface;
        if ("bold".equals(style)) {
            // Style 1 is Typeface.BOLD. Only the exact string "bold" selects it; anything else,
            // including null, gives plain sans-serif.
            typeface = Typeface.create(Typeface.SANS_SERIF, 1);
        } else {
            typeface = Typeface.SANS_SERIF;
        }
        return typeface;
    }

    /**
     * Returns null when opening fails or reports any error code other than NoError.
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
     * Loads the badge settings for eventId and passes them, with this ticket, to the print step.
     */
    public final c_2 printAgendaTicket(int eventId, CheckInAgendaTicketDomainModel agendaTicket) {
        EventIdDomainBody params = new EventIdDomainBody(eventId);
        SingleResult badgeSettings = badgeUseCase.execute(params);
        PrinterService$printAgendaTicket$1 printTicket = new PrinterService$printAgendaTicket$1(this, agendaTicket);
        FunctionAdapter mapper = new FunctionAdapter(printTicket, 7);
        return new c_2(badgeSettings, mapper, 0);
    }

    /**
     * Same flow as printAgendaTicket, but for an event ticket.
     */
    public final c_2 printEventTicket(int eventId, CheckInEventTicketDomainModel eventTicket) {
        EventIdDomainBody params = new EventIdDomainBody(eventId);
        SingleResult badgeSettings = badgeUseCase.execute(params);
        PrinterService$printEventTicket$1 printTicket = new PrinterService$printEventTicket$1(this, eventTicket);
        FunctionAdapter mapper = new FunctionAdapter(printTicket, 6);
        return new c_2(badgeSettings, mapper, 0);
    }

    /**
     * Loads the badge settings for eventId and passes them, with that same eventId, to the
     * test-badge print step.
     */
    public final c_2 printTestBadge(int eventId) {
        EventIdDomainBody params = new EventIdDomainBody(eventId);
        SingleResult badgeSettings = badgeUseCase.execute(params);
        PrinterService$printTestBadge$1 printBadge = new PrinterService$printTestBadge$1(this, eventId);
        FunctionAdapter mapper = new FunctionAdapter(printBadge, 8);
        return new c_2(badgeSettings, mapper, 0);
    }
}

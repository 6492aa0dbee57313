package com.quaderel.data.rest.model.qrcode

/**
 * Answer to scanning a component's QR code. The app reads nothing from it yet.
 */
class QrCodeResponse

/*
 * Groups standalone helpers: view animation properties, unit and size formatting, and coupon state
 * derived from a date. It also holds RSA public-key parsing and SHA-256 signature checks, a
 * blocking fetch of signing keys from the Facebook SDK domain, and Dagger fragment injection. The
 * functions share no state and need no call order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:JvmName("AppUtils")

package app.util

import android.content.res.Resources
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import androidx.fragment.app.Fragment
import animation.FloatProperty
import animation.IntProperty
import cache.CachedInstance
import io.fotoapparat.parameter.FocusMode
import com.quaderel.domain.melrovio.model.CouponState
import com.quaderel.domain.melrovio.model.EventCouponDomainModel
import com.facebook.FacebookSdk
import dagger.internal.Preconditions
import app.time.AgendaDateFormatter
import dagger.android.support.HasSupportFragmentInjector
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.internal.Symbol
import org.joda.time.DateTime

val ALPHA = FloatProperty("alpha", 3)
val PIVOT_X = FloatProperty("pivotX", 4)
val PIVOT_Y = FloatProperty("pivotY", 5)
val SCALE_Y = FloatProperty("scaleY", 0)
val SCROLL_X = IntProperty("scrollX", 0)
val SCROLL_Y = IntProperty("scrollY", 1)
val ROTATION = FloatProperty("rotation", 8)
val ROTATION_X = FloatProperty("rotationX", 9)
val ROTATION_Y = FloatProperty("rotationY", 10)
val SCALE_X = FloatProperty("scaleX", 11)
val TRANSLATION_X = FloatProperty("translationX", 6)
val TRANSLATION_Y = FloatProperty("translationY", 7)
val X = FloatProperty("x", 1)
val Y = FloatProperty("y", 2)

val RESUME_TOKEN = Symbol("RESUME_TOKEN")

var loggingEnabled = false
var cachedInstance: CachedInstance? = null

/**
 * Uses the system display metrics, so no Context is needed. The float result is truncated by
 * toInt.
 */
fun dpToPx(dp: Int) = TypedValue.applyDimension(
TypedValue.COMPLEX_UNIT_DIP,
dp.toFloat(),
Resources.getSystem().displayMetrics,
).toInt()

fun formatByteSize(bytes: Double): String {
// Zero or negative input returns "0" with no unit, which also keeps log10 away from non-positive
// values.
if (bytes <= 0) {
return "0"
}

val units: Array<String> = arrayOf("KB", "MB", "GB", "TB")
// Counts steps of 1024. For 1536, the log ratio is about 1.06, giving index 1, the value 1.5 and
// units[1] "MB". Values below 1024 get "KB".
val digitGroups: Int = (log10(bytes) / log10(1024.0)).toInt()

return DecimalFormat("#,##0.#").format(
bytes / 1024.0.pow(
digitGroups.toDouble(),
),
) + " " + units[digitGroups]
}

/**
 * A used coupon is USED whatever its date. Otherwise the date decides, and an unparseable date
 * counts as ACTIVE.
 */
fun couponState(coupon: EventCouponDomainModel): CouponState {
if (coupon.isUsed) {
return CouponState.USED
}

return try {
val couponDate = AgendaDateFormatter.dateFormatter.parseDateTime(coupon.date)

// The coupon expires only once the current time is strictly past its date.
if (DateTime().millis > couponDate.millis) {
CouponState.EXPIRED
} else {
CouponState.ACTIVE
}
} catch (e: Exception) {
CouponState.ACTIVE
}
}

/**
 * Empty or unparseable dates map to Long.MAX_VALUE, so those coupons sort after every dated one in
 * ascending order.
 */
fun couponDateMillis(coupon: EventCouponDomainModel): Long {
return try {
if (coupon.date.isEmpty()) {
Long.MAX_VALUE
} else {
AgendaDateFormatter.dateFormatter.parseDateTime(coupon.date).millis
}
} catch (e: Exception) {
Long.MAX_VALUE
}
}

@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun parsePublicKey(key: String): PublicKey {
// Strips the PEM header, footer and newlines so only the Base64 body is decoded as an
// X.509-encoded RSA key.
val digest = key.replace("\n", "")
.replace("-----BEGIN PUBLIC KEY-----", "")
.replace("-----END PUBLIC KEY-----", "")

val encoded = Base64.decode(digest, Base64.DEFAULT)
val keySpec = X509EncodedKeySpec(encoded)

return KeyFactory.getInstance("RSA").generatePublic(keySpec)
}

/**
 * The search starts at the fragment's parent, not the fragment itself. The nearest ancestor
 * implementing HasSupportFragmentInjector wins, then the activity, then the application. If none
 * qualifies, IllegalArgumentException is thrown.
 */
fun injectFragment(fragment: Fragment?) {
if (fragment == null) {
throw NullPointerException("fragment")
}
var parentFragment: Fragment? = fragment
var injector: HasSupportFragmentInjector
while (true) {
parentFragment = parentFragment!!.parentFragment
if (parentFragment == null) {
val activity = fragment.activity
injector = if (activity is HasSupportFragmentInjector) {
activity
} else {
val application = activity!!.application
if (application is HasSupportFragmentInjector) {
application
} else {
throw IllegalArgumentException(
String.format(
"No injector was found for %s",
fragment.javaClass.canonicalName,
),
)
}
}
break
}
if (parentFragment is HasSupportFragmentInjector) {
injector = parentFragment
break
}
}

if (Log.isLoggable(
"dagger.android.support",
Log.DEBUG,
)
) {
Log.d(
"dagger.android.support",
String.format(
"An injector for %s was found in %s",
fragment.javaClass.canonicalName,
injector.javaClass.canonicalName,
),
)
}
val fragmentInjector = injector.supportFragmentInjector()
Preconditions.checkNotNull(fragmentInjector, "%s.supportFragmentInjector() returned null", injector.javaClass)
fragmentInjector.inject(fragment)
}

/**
 * Checks an RSA SHA-256 signature over the UTF-8 bytes of data, with the signature decoded as
 * URL-safe Base64. Any exception, such as bad encoding or an invalid key, yields false instead of
 * propagating.
 */
fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean {
return try {
val publicSignature = Signature.getInstance("SHA256withRSA")
publicSignature.initVerify(publicKey)
publicSignature.update(data.toByteArray())
val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
publicSignature.verify(signatureBytes)
} catch (ignore: Exception) {
false
}
}

@Throws(InterruptedException::class, MalformedURLException::class)
fun fetchPublicKey(kid: String): String? {
val url = URL(
"https",
"www." + FacebookSdk.getFacebookDomain(),
"/.well-known/oauth/openid/keys/",
)

// The lock, condition and result are shared with FetchPublicKeyTask on the SDK executor. The
// caller waits on condition for at most 5000 ms, then returns whatever result holds, which is null
// if nothing was stored.
val lock = ReentrantLock()
val condition = lock.newCondition()
val result = Ref.ObjectRef<String?>()

FacebookSdk.getExecutor().execute(
FetchPublicKeyTask(
url,
result,
kid,
lock,
condition,
),
)
lock.withLock {
condition.await(
5000,
TimeUnit.MILLISECONDS,
)
}

return result.element
}

/**
 * Maps each FocusMode to its camera parameter string.
 */
fun FocusMode.focusModeName(): String = when (this) {
FocusMode.ContinuousPicture -> "continuous-picture"
FocusMode.ContinuousVideo -> "continuous-video"
FocusMode.Auto -> "auto"
FocusMode.Edof -> "edof"
FocusMode.Fixed -> "fixed"
FocusMode.Infinity -> "infinity"
FocusMode.Macro -> "macro"
}

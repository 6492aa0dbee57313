/*
 * Decides whether a view is a text field that probably holds private data. The same class also
 * implements several interfaces whose callbacks turn a JSON user record into a Profile.
 * isSensitiveTextField runs a fixed list of checks against the single INSTANCE object and stops at
 * the first check that passes. The card check reads the field's text and runs a Luhn checksum on
 * it. Each exception is caught, passed to f1.a_2.a and turned into false, so callers always get a
 * Boolean.
 */
package inputcheck

import a1.p0_2
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.internal.measurement.m6_2
import app.database.mapper.x1_2
import app.database.mapper.z1_2
import l0.d0_2
import m4.o_2
import org.json.JSONObject
import p3.f_2

class SensitiveInputChecker() : f_2, o_2, x1_2, p0_2 {

    constructor(view: View) : this()

    override fun a(): Any {
        z1_2.a
        (k6_2.c.a() as m6_2).javaClass
        return m6_2.m.b() as Long
    }

    override fun b() {}

    override fun c(error: FacebookException?) {
        Profile.CREATOR
        Log.e("Profile", "Got unexpected exception: $error")
    }

    /**
     * Needs a non-null json with an "id" entry. optString with a null fallback yields null when
     * the key is absent, so the call ends with a warning and builds no Profile.
     */
    override fun d(json: JSONObject?) {
        val id = json?.optString("id", null)
        if (json == null || id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val link = json.optString("link")
        val picture = json.optString("profile_picture", null)
        val profile = Profile(
                id,
                json.optString("first_name"),
                json.optString("middle_name"),
                json.optString("last_name"),
                json.optString("name"),
                if (link != null) Uri.parse(link) else null,
                if (picture != null) Uri.parse(picture) else null
        )
        // The built Profile goes to d0_2.d.D().a together with true, and is not used anywhere else
        // in this method.
        d0_2.d.D().a(profile, true)
    }

    override fun e() {}

    /**
     * Checks whether the entered command is a number and its format is of a valid credit card's.
     * The validity of the number is checked by the Luhn algorithm.
     */
    fun isValidCardNumber(view: TextView): Boolean {
        // When f1.a_2.b reports true for this instance, the field is never read and the answer is
        // false.
        if (f1.a_2.b(this)) return false
        try {
            var value = TextFieldReader.read(view)
            // Removes all whitespace, so "4539 1488 0343 6467" is checked as its 16 characters.
            value = value.replace("\\s".toRegex(), "")

            // The bound counts every character left after whitespace removal, digits or not.
            if (value.length < 12 || value.length > 19) return false

            var toggle = false
            // Walks from the rightmost character and doubles every second digit, starting with the
            // second from the right. toggle flips after each digit to track which ones are
            // doubled.
            val sum = value.reversed().sumBy {
                if (it.isDigit()) {
                    var n = it.digitToInt()
                    if (toggle) {
                        n *= 2
                        if (n > 9) {
                            // For doubled values 10 to 18 this equals the sum of their two digits:
                            // 8 doubled is 16, and 16 % 10 + 1 = 7 = 1 + 6.
                            n = n % 10 + 1
                        }
                    }
                    toggle = !toggle
                    n
                } else {
                    // sumBy is inline, so this return exits isValidCardNumber itself. Any
                    // non-digit, such as a hyphen, makes the whole check false.
                    return false
                }
            }

            // For "4539148803436467" the undoubled digits sum to 43 and the doubled ones to 37,
            // giving 80, so it passes.
            return sum % 10 == 0
        } catch (exc: Throwable) {
            f1.a_2.a(this, exc)
            return false
        }
    }

    override fun h(o: Any?): p3.o_2 {
        // The cast lets null through but throws ClassCastException for any other non-Bundle
        // argument.
        val bundle = o as Bundle?
        e2.a_2.h
        // Bundles carrying "google.messenger" resolve to a null result
        return if (bundle != null && bundle.containsKey("google.messenger")) kotlin.jvm.internal.e_2.j(null)
        else kotlin.jvm.internal.e_2.j(bundle)
    }

    companion object {
        /**
         * INSTANCE, SHARED and DEFAULT are three distinct objects. Only INSTANCE is used by
         * isSensitiveTextField.
         */
        @JvmField
        val INSTANCE = SensitiveInputChecker()

        @JvmField
        val SHARED = SensitiveInputChecker()

        @JvmField
        val DEFAULT = SensitiveInputChecker()

        /**
         * Checks whether the view is a text field that likely holds sensitive user data:
         * passwords, card numbers, person names, postal addresses, phone numbers or e-mails.
         */
        @JvmStatic
        fun isSensitiveTextField(view: View): Boolean {
            if (f1.a_2.b(SensitiveInputChecker::class.java)) {
                return false
            }
            return try {
                if (view !is TextView) {
                    return false
                }
                val checker = INSTANCE

                // A check counts as false while the checker is flagged as crashing or when it throws
                fun guarded(check: () -> Boolean): Boolean {
                    if (f1.a_2.b(checker)) {
                        return false
                    }
                    return try {
                        check()
                    } catch (exc: Throwable) {
                        f1.a_2.a(checker, exc)
                        false
                    }
                }

                // any() stops at the first check that returns true. The text-reading card and
                // e-mail checks therefore run only when every earlier inputType check fails.
                val checks: List<(TextView) -> Boolean> = listOf(
                        { field ->
                            guarded {
                                field.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                                        field.transformationMethod is PasswordTransformationMethod
                            }
                        },
                        { field -> checker.isValidCardNumber(field) },
                        { field -> guarded { field.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME } },
                        { field -> guarded { field.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS } },
                        { field -> guarded { field.inputType == InputType.TYPE_CLASS_PHONE } },
                        { field ->
                            guarded {
                                if (field.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                                    true
                                } else {
                                    val text = TextFieldReader.read(field)
                                    text != null && text.isNotEmpty() &&
                                            Patterns.EMAIL_ADDRESS.matcher(text).matches()
                                }
                            }
                        },
                )
                checks.any { check -> check(view) }
            } catch (exc: Throwable) {
                f1.a_2.a(SensitiveInputChecker::class.java, exc)
                false
            }
        }
    }
}

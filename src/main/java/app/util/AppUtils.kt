/*
 * Holds unrelated helpers: a listener that logs asset pack sync failures, checks on integer state
 * codes, character and string case helpers, HTTP method rules, an animator timing helper and digit
 * formatting. None of them keeps any state between calls.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import assetpacks.AssetPackLogger
import com.google.android.play.core.tasks.OnFailureListener as ExceptionListener
import exceptions.ThrowableSuppressor
import net.time4j.format.NumberSystem as DigitFormatter
import java.util.Locale

object AppUtils : ExceptionListener {

    override fun onFailure(e: Exception?) {
        AssetPackLogger.logger.error(String.format("Could not sync active asset packs. %s", e))
    }

    fun charsEqualIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean {
        // Comparing the lowercase form of each uppercase form as well catches characters whose
        // case mapping is not one-to-one.
        return a == b || ignoreCase && (a.uppercaseChar() == b.uppercaseChar() || a.uppercaseChar().lowercaseChar() == b.uppercaseChar().lowercaseChar())
    }

    /**
     * State 2, 3 and 7 count as transient, and 4, 5 and 6 as pending.
     */
    fun isTransientState(state: Int): Boolean {
        return (state == 2 || state == 7 || state == 3)
    }

    fun isPendingState(state: Int): Boolean {
        return (state == 5 || state == 6 || state == 4)
    }

    /**
     * Returns true for a forbidden move: from 5 only to 5 is allowed, from 6 only to 5 or 6, and
     * from 4 only to 4. From 3, moving to 1, 2, 7 or 8 is forbidden, and from 2 moving to 1 or 8
     * is. For example, 6 to 5 passes the second check, matches no later branch and gives false,
     * while 3 to 2 gives true.
     */
    fun isInvalidTransition(oldState: Int, newState: Int): Boolean {
        var checkState = oldState
        if (checkState == 5) {
            if (newState == 5) {
                checkState = 5
            } else {
                return true
            }
        }
        if (checkState == 6) {
            if (newState == 6 || newState == 5) {
                checkState = 6
            } else {
                return true
            }
        }
        if (checkState == 4 &&
            newState != 4
        ) {
            return true
        } else if (checkState == 3 &&
            (newState == 2 || newState == 7 || newState == 1 || newState == 8)
        ) {
            return true
        } else if (checkState == 2 &&
            (newState == 1 || newState == 8)
        ) {
            return true
        }
        return false
    }

    fun capitalizeChar(char: Char): String {
        val uppercase = char.toString().uppercase(Locale.ROOT)
        if (uppercase.length > 1) {
            return if (char == '\u0149') {
                uppercase
            } else {
                uppercase[0] + uppercase.substring(1).lowercase(Locale.ROOT)
            }
        } else {
            return char.titlecaseChar().toString()
        }
    }

    fun Throwable.addSuppressedException(exception: Throwable) {
        // A throwable is never attached to itself as a suppressed exception.
        if (this !== exception) {
            ThrowableSuppressor.implementation.addSuppressed(this, exception)
        }
    }

    /**
     * Matching is case-sensitive, so a lowercase post does not count.
     */
    fun String.requiresRequestBody(): Boolean =
        equals("POST") || equals("PATCH") || equals("PUT") || equals("DELETE") || equals("MOVE") // WebDAV.

    fun String.permitsRequestBody(): Boolean = !equals("GET") && !equals("HEAD")

    /**
     * The caller's list is changed: a do-nothing animator is inserted at index 0. Its duration is
     * the largest start delay plus duration, so animators with 100+200 and 0+500 give 500, and the
     * set runs at least as long as its slowest member.
     */
    fun AnimatorSet.playTogetherWithDelay(list: MutableList<Animator>) {
        // A placeholder animator spans the longest start delay plus duration of the given animators.
        var totalDuration: Long = 0
        val listSize = list.size
        for (i in 0..<listSize) {
            val animator = list[i]
            totalDuration = maxOf(totalDuration, animator.startDelay + animator.duration)
        }
        list.add(0, ValueAnimator.ofInt(0, 0).apply {
            duration = totalDuration
        })
        playTogether(list)
    }

    /**
     * In a decimal system, each character of the value is shifted by the distance from '0' to
     * zeroChar. For example, zeroChar '0' returns the plain string, and zeroChar '0'+k turns '4'
     * into the character four places after zeroChar. Other systems use the formatter's own
     * toNumeral.
     */
    fun formatNumber(formatter: DigitFormatter, zeroChar: Char, value: Int): String {
        if (formatter.isDecimal()) {
            val offset = zeroChar - '0'
            val valueString = value.toString()
            if (offset == 0) {
                return valueString
            }
            val builder = StringBuilder()
            for (i in valueString.indices) {
                builder.append(valueString[i] + offset)
            }
            return builder.toString()
        } else {
            return formatter.toNumeral(value)
        }
    }
}

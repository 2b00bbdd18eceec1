package unnamed

import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Replaces the background with a rounded rectangle whose colour fades from fromColor to toColor. */
fun View.updateBackground(fromColor: Int, toColor: Int, cornerRadius: Float) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(fromColor)
    }
    background = drawable
    ValueAnimator.ofArgb(fromColor, toColor).apply {
        duration = 300
        addUpdateListener { drawable.setColor(it.animatedValue as Int) }
        start()
    }
}

fun View.hideKeyboard() = SoftKeyboardHelper(this).hideKeyboard()

fun View.showKeyboard() = SoftKeyboardHelper(this).focusView()

/** A click listener that lets through one click in 500 ms. */
fun View.setSafeClickListener(action: (View) -> Unit) {
    var lastTimeClicked = 0L
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return@setOnClickListener
        lastTimeClicked = SystemClock.elapsedRealtime()
        action(it)
    }
}

/** The text of the field as it changes. */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow { TextChangeCollector(this@textChanges).collect(this) }

/** Gives the view the system bars' insets each time they change. */
fun View.doOnApplyInsets(block: (View, Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Gives the keyboard's and the system bars' insets each time they change. */
fun View.doOnKeyboardInsets(block: (ime: Insets, system: Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        block(insets.getInsets(WindowInsetsCompat.Type.ime()), insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Fades a shown view out, or a hidden (transparent) one in, then runs onEnd. */
fun View.animateFade(duration: Long = 200L, startDelay: Long = 0L, onEnd: () -> Unit) {
    animate().alpha(if (alpha < 0.5f) 1f else 0f).setDuration(duration).setStartDelay(startDelay).withEndAction(onEnd).start()
}

fun ImageView.loadImage(@DrawableRes iconRes: Int) = setImageResource(iconRes)

/** Opens a date picker at initial (dd/MM/yyyy, or today when empty) and hands back the chosen date. */
fun Context.showDatePicker(initial: String, onSelected: (String) -> Unit) {
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val calendar = Calendar.getInstance()
    runCatching { format.parse(initial) }.getOrNull()?.let { calendar.time = it }
    DatePickerDialog(this, { _, year, month, day ->
        calendar.set(year, month, day)
        onSelected(format.format(calendar.time))
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
}

/** Groups the digits of an amount by thousands, as 1,250,000. */
fun Double.toCurrencyFormat(): String = DecimalFormat("#,###.##").format(this)

/** Keeps the digits typed into the field grouped by thousands while typing. */
class MoneyTextWatcher(private val editText: EditText, private val groupSize: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val digits = s.toString().filter { it.isDigit() }
        val grouped = digits.reversed().chunked(groupSize).joinToString(",").reversed()
        if (grouped == s.toString()) return
        editText.removeTextChangedListener(this)
        editText.setText(grouped)
        editText.setSelection(grouped.length)
        editText.addTextChangedListener(this)
    }
}

/** The app-wide display settings the start applies. */
object AppSettings {
    var nightModeEnabled = false
    var language = ""
}

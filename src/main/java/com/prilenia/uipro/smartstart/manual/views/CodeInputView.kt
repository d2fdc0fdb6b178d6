/*
 * Collects a code of up to five characters in an EditText and mirrors it into five digit labels
 * with coloured underlines. Text changes are throttled to 300 ms and delivered on the main thread,
 * where fillDigits redraws every slot and inputListener is told of the new text. Text set through
 * setCode still redraws the digits but is not reported to the listener, because the
 * shouldNotifyInput flag is turned off for that one emission. The subscription is made in init and
 * disposed when the view leaves the window.
 */
package com.prilenia.uipro.smartstart.manual.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.prilenia.databinding.ManualCodeLayoutBinding
import com.prilenia.ui.extensions.ContextExtensionsKt.getColorCompat
import com.prilenia.ui.extensions.ContextExtensionsKt.showKeyboard
import com.lordemex.android.R
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var inputListener: InputListener? = null
    private val binding = ManualCodeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Index i here must match index i in underlineViews, since setDigit uses one position for
     * both; position 0 is digitLabel2.
     */
    private val textViews by lazy {
        listOf(
            binding.digitLabel2,
            binding.digitLabel4,
            binding.digitLabel5,
            binding.digitLabel3,
            binding.digitLabel1
        )
    }
    private val underlineViews by lazy {
        listOf(
            binding.digitBackground2,
            binding.digitBackground4,
            binding.digitBackground5,
            binding.digitBackground3,
            binding.digitBackground1
        )
    }
    private val inactiveUnderlineColor = getColorCompat(context, R.color.underline_gray)
    private val activeUnderlineColor = getColorCompat(context, R.color.client_color)
    /**
     * Set false by setCode and reset to true after the next emission, so it suppresses exactly one
     * notification.
     */
    private var shouldNotifyInput = true
    private var disposable: Disposable? = null

    init {
        bindListeners()
        showKeyboard()
    }

    private fun bindListeners() {
        textViews.forEach {
            it.setOnClickListener { showKeyboard() }
        }
        underlineViews.forEach {
            it.setOnClickListener { showKeyboard() }
        }
        binding.codeEditText.requestFocus()
        // throttleLast emits only the latest text in each 300 ms window, so fast typing gives one
        // update; it emits on a background scheduler, so observeOn brings results back to the main
        // thread before views are touched.
        disposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.codeEditText)
            .throttleLast(300, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe({
                fillDigits(it)
                // text set through setCode() is not reported to the listener
                if (shouldNotifyInput) inputListener?.onInputChanged(it)
                shouldNotifyInput = true
            }, { it.printStackTrace() })
    }

    private fun showKeyboard() {
        showKeyboard(context, binding.codeEditText)
    }

    private fun fillDigits(input: String) {
        // Every slot is rewritten each time, e.g. "12" fills slots 0 and 1 and blanks slots 2 to
        // 4; characters past index 4 are not shown.
        for (i in 0..4) {
            val digit = if (input.length > i) input[i].toString() else " "
            setDigit(i, digit)
        }
    }

    private fun setDigit(position: Int, value: String) {
        textViews[position].text = value
        // A blank slot gets the inactive underline colour, and a filled one gets the active
        // colour.
        underlineViews[position].setBackgroundColor(
            if (value.isBlank()) inactiveUnderlineColor else activeUnderlineColor
        )
    }

    /**
     * Exposed so the fragment can show, hide and clear focus on the keyboard.
     */
    val focusView: View get() = binding.codeEditText

    fun getInput(): String = binding.codeEditText.text.toString()

    fun setEditTextFocus() {
        // Posting delays the focus request until the view has finished its current work; the
        // cursor then moves to the end, e.g. to index 3 for "123".
        binding.codeEditText.post {
            binding.codeEditText.requestFocus()
            if (binding.codeEditText.text.isNotEmpty())
                binding.codeEditText.setSelection(binding.codeEditText.text.length)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the text-change subscription so it no longer updates this view.
        disposable?.dispose()
    }

    fun setCode(input: String) {
        // Longer input fails with IllegalStateException before anything is changed.
        check(input.length <= 5) { "The input code must not exceed the length of 5" }
        // Cleared before setText so the emission caused by this text is not passed to
        // inputListener.
        shouldNotifyInput = false
        binding.codeEditText.setText(input)
    }

    interface InputListener {
        fun onInputChanged(input: String)
    }
}

/*
 * Shows a confirm-password error line whose color and message live in a state object bound to the
 * inflated layout. Init inflates it, applies the default color and binds once; later setStatus
 * calls only change that state.
 */
package com.prilenia.ui8.passwordvalidation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.PasswordValidationBinding
import com.lordemex.android.R

class ConfirmPasswordErrorView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private val viewState = PasswordInput()

    init {
        inflate(context)
    }

    private fun inflate(context: Context) {
        val binding = DataBindingUtil.inflate<PasswordValidationBinding>(LayoutInflater.from(context), R.layout.confirm_password_error_view_ui8, this, true)
        setStatus(R.color.ui8_confirm_password_default)
        binding.setViewModel(viewState)
    }

    /**
     * Resolves colorId to a color int before storing it; the default empty message blanks the
     * text.
     */
    fun setStatus(colorId: Int, message: String = "") {
        viewState.strengthLevel.set(ContextCompat.getColor(context, colorId))
        viewState.text.set(message)
    }
}

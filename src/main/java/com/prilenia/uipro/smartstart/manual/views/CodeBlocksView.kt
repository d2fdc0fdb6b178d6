/*
 * Shows eight tappable text blocks, addressed by position 0 to 7. The order of the textViews list
 * fixes which view each position means, and every click reports that position with the block's
 * text at that moment. setBlocks fills blocks from position 0 upward through setBlockText, which
 * rejects any position outside the list.
 */
package com.prilenia.uipro.smartstart.manual.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.prilenia.databinding.CodeBlocksLayoutBinding

class CodeBlocksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onBlockClickListener: OnBlockClickListener? = null
    private val binding = CodeBlocksLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * List order defines position, not the view names: position 0 is textView3 and position 7 is
     * textView1.
     */
    private val textViews: List<TextView> by lazy {
        listOf(
            binding.textView3,
            binding.textView5,
            binding.textView8,
            binding.textView4,
            binding.textView2,
            binding.textView7,
            binding.textView6,
            binding.textView1
        )
    }

    /**
     * Runs after the property initializers, so binding already exists when the lazy list is first
     * resolved here.
     */
    init {
        bindClicks()
    }

    private fun bindClicks() {
        textViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                onBlockClickListener?.onBlockClicked(index, textView.text.toString())
            }
        }
    }

    fun setBlockText(position: Int, text: String) {
        // An out-of-range position throws, e.g. 8 gives "Valid range: 0..7".
        textViews.getOrNull(position)?.let {
            it.text = text
        } ?: throw IllegalArgumentException(
            "Invalid position: $position. Valid range: 0..${textViews.size - 1}"
        )
    }

    /**
     * A ninth entry throws partway through, and with fewer than eight entries the remaining blocks
     * keep their old text.
     */
    fun setBlocks(blocks: List<String>) {
        blocks.forEachIndexed { index, text ->
            setBlockText(index, text)
        }
    }

    interface OnBlockClickListener {
        fun onBlockClicked(position: Int, text: String)
    }
}

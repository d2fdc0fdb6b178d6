/*
 * Shows a confirmation dialog whose title and message are string resource ids and whose action is
 * a no-argument callback, all carried in the fragment arguments. newInstance packs the arguments
 * and onCreateView inflates the binding. onViewCreated then reads the arguments and wires the
 * buttons, so initViews relies on the binding already existing. The close icon only dismisses,
 * while the action button runs the callback and then dismisses.
 */
package com.prilenia.uipro.scenes.details.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.injection.BaseDialogFragment
import com.prilenia.databinding.DeleteSceneItemDialogBinding
import java.io.Serializable

class ConfirmDialogFragment : BaseDialogFragment() {

    companion object {
        private const val IN_TITLE = "IN_TITLE"
        private const val IN_MESSAGE = "IN_MESSAGE"
        private const val IN_CALLBACK = "IN_CALLBACK"

        /**
         * The lambda is put into the Bundle through a cast to Serializable, which throws
         * ClassCastException here if the passed function object does not implement Serializable.
         */
        fun newInstance(title: Int, message: Int, callback: () -> Unit) = ConfirmDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(IN_TITLE, title)
                putInt(IN_MESSAGE, message)
                putSerializable(IN_CALLBACK, callback as Serializable)
            }
        }
    }

    private lateinit var binding: DeleteSceneItemDialogBinding

    /**
     * getInt returns 0 for an absent key rather than null, so the title and message blocks always
     * run. The action button gets a click listener only when a callback was stored.
     */
    private fun initViews() {
        arguments?.apply {
            getInt(IN_TITLE)?.run {
                binding.titleText.text = this@ConfirmDialogFragment.getString(this)
            }
        }

        arguments?.apply {
            getInt(IN_MESSAGE)?.run {
                binding.messageText.text = this@ConfirmDialogFragment.getString(this)
            }
        }

        binding.icon.setOnClickListener { onCancelClick(it) }

        arguments?.apply {
            getSerializable(IN_CALLBACK)?.let { callback ->
                binding.actionButton.setOnClickListener {
                    onConfirmClick(callback, it)
                }
            }
        }
    }

    private fun onCancelClick(view: View) = dismissAllowingStateLoss()

    private fun onConfirmClick(callback: Serializable, view: View) {
        // The callback is only invoked when it is a no-argument function; the dialog closes either way.
        (callback as? () -> Unit)?.invoke()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Setting the lifecycle owner lets data-binding expressions in the layout observe LiveData
        // against this fragment's lifecycle.
        binding = DeleteSceneItemDialogBinding.inflate(inflater).apply { lifecycleOwner = this@ConfirmDialogFragment }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }
}

/*
 * Shows a spinner of device modes taken from a DeviceSelectComponent. When the user picks a
 * different mode, it sets that mode and sends a command. onFinishInflate must run before
 * setupValues or onMeasure, because both use the lateinit spinner and adapter. setupValues fills
 * the adapter's list and selects the current mode. A touch flag lets the selection callback tell a
 * real user choice from a selection made by the code.
 */
package com.prilenia.devices.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView
import com.prilenia.devices.activities.RgbBulbActivity
import com.prilenia.devices.components.DeviceSelectComponent
import com.prilenia.ui8.devices.moodsList.SceneOption
import com.lordemex.android.R

class DeviceSelectControl(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    // Set once the user touches the spinner, so that only user selections send a command
    private var userTouched = false
    private lateinit var adapter: ModeAdapter
    private lateinit var modeList: List<SceneOption>
    private lateinit var modeSpinner: Spinner

    private fun onSpinnerTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            userTouched = true
        }
        return false
    }

    // Limits the dropdown height through the spinner's private popup field
    private fun setPopupHeight(spinner: Spinner, height: Int) {
        try {
            val multilineSpinnerField = Spinner::class.java.getDeclaredField("mPopup")
            multilineSpinnerField.isAccessible = true
            // If reflection fails, each caught error is ignored and the popup keeps its default
            // height.
            val poppup = multilineSpinnerField.get(spinner) as ListPopupWindow
            poppup.height = height
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassCastException) {
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        modeSpinner = findViewById(R.id.mode_spinner)
        val values = ArrayList<SceneOption>()
        // The list passed in here becomes the adapter's backing list, and setupValues refills it
        // later.
        adapter = ModeAdapter(context, R.layout.item_simple_text, values)
        modeSpinner.adapter = adapter
        modeSpinner.setOnTouchListener { view, e -> onSpinnerTouch(view, e) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is the view's size from the last layout pass, so the first measure can pass
        // 0. A 48 px control gives a 192 px dropdown.
        setPopupHeight(modeSpinner, height * 4)
    }

    fun setupValues(component: DeviceSelectComponent) {
        // Inside RgbBulbActivity the control is hidden, and no modes or listener are set up.
        if (context is RgbBulbActivity) {
            visibility = View.GONE
        } else {
            modeList = component.getModeList()
            adapter.getModes().clear()
            adapter.getModes().addAll(modeList)
            adapter.notifyDataSetChanged()
            // The flag is reset before setSelection, so the callback raised by this selection made
            // in code does not send a command.
            userTouched = false
            // The current mode is used directly as a list position.
            modeSpinner.setSelection(component.getCurrentMode())
            modeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The command is sent only for a new position after a touch. For example, with
                    // the current mode at 2, picking 2 again does nothing, while picking 3 calls
                    // setCurrentMode(3) and then sendCommand.
                    if (component.getCurrentMode() != position && userTouched) {
                        component.setCurrentMode(position)
                        component.sendCommand()
                    }
                }
            }
        }
    }

    /**
     * The adapter is built without items. Count, items and views are read from modeList, not from
     * ArrayAdapter's own storage.
     */
    class ModeAdapter(context: Context, resource: Int, private val modeList: MutableList<SceneOption>) : ArrayAdapter<SceneOption>(context, resource) {

        override fun getCount(): Int {
            return modeList.size
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new dropdown row is inflated on every call, and convertView is ignored.
            val viewItem = View.inflate(context, R.layout.simple_dropdown, null)
            viewItem.findViewById<TextView>(R.id.dropdown).setText(modeList[position].name.text)
            return viewItem
        }

        override fun getItemId(position: Int): Long {
            // The item id is the option's own id, not its position.
            return modeList[position].id.toLong()
        }

        override fun getItem(position: Int): SceneOption {
            return modeList[position]
        }

        override fun getPosition(item: SceneOption?): Int {
            val modeItem = item ?: return modeList.indexOf<SceneOption?>(item)
            return modeItem.id
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled row views are reused, and a row is inflated only when none is passed in.
            val viewItem = convertView ?: LayoutInflater.from(context)
                    .inflate(R.layout.item_simple_text, parent, false)
            viewItem.findViewById<TextView>(R.id.modeTextView).setText(modeList[position].name.text)
            return viewItem
        }

        fun getModes(): MutableList<SceneOption> {
            return modeList
        }

        override fun isEmpty(): Boolean {
            return modeList.isEmpty()
        }
    }
}

/*
 * Wraps a radio group of filter options and turns each selection into a FilterType handed to
 * filterClickListener. The constructor inflates the layout and reads one boolean attribute to
 * decide whether the first option and the divider are shown. It then registers the change
 * listener. The binding is kept only as a local.
 */
package com.prilenia.uipro.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.RadioGroupBinding
import com.prilenia.models.FilterType
import com.lordemex.android.R

class DeviceFilterView: FrameLayout{
    var filterClickListener : ResultCallback? = null
    @JvmOverloads
    constructor(context: Context,attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        val binding : RadioGroupBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.device_filter_layout,
            this,true)

        val array = context.obtainStyledAttributes(attrs,
            R.styleable.DeviceFilterView
        )
        // Defaults to true when the attribute is absent.
        val filterByListOption = array.getBoolean(0,true)
        array.recycle()

        updateFilterVisibility(filterByListOption,binding)

        binding.optionGroup.setOnCheckedChangeListener{
                group, checkedId -> onFilterChanged(group, checkedId)
        }
    }

    private fun onFilterChanged(group: RadioGroup, checkedId: Int) {
        // Any id not matched below maps to ROOM, including the -1 that RadioGroup reports when the
        // check is cleared.
        val type: FilterType = when (checkedId) {
            R.id.filter_by_list_btn -> FilterType.LIST
            R.id.filter_by_room_btn -> FilterType.ROOM
            R.id.filter_by_type_btn -> FilterType.TYPE
            else -> FilterType.ROOM
        }
        filterClickListener?.onResult(type)
    }

    private fun updateFilterVisibility(filterByListOption : Boolean,binding : RadioGroupBinding){
        // Only the true case changes anything. When it is false, the first option and the divider
        // keep whatever visibility the layout gives them.
        if(filterByListOption){
            binding.firstOption.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
    }

}

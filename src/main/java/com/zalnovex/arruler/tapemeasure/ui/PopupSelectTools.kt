/*
 * Shows the tool picker as a dialog: a three-column grid built from Constants.Static.listTools,
 * with the entry whose list position equals RenderConfig.mCurrentModeMeasure drawn as selected.
 * Tapping an entry hands its position to the hosting ArRulerActivity through clickTools, and the
 * header back button, the next button and system back all just dismiss. Banner, shimmer and
 * per-item ad views are hidden whenever a view is bound.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.arruler.tapemeasure.databinding.FragmentToolsBinding
import com.zalnovex.arruler.tapemeasure.databinding.ItemToolsGridLayoutBinding
import com.zalnovex.arruler.tapemeasure.render.RenderConfig
import com.zalnovex.arruler.tapemeasure.utils.MyUtils

class PopupSelectTools : DialogFragmentBase() {
    private lateinit var binding: FragmentToolsBinding

    override fun updateUI() {
    }

    override fun clickBackSystem() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyUtils.hideNavigationBar(requireActivity())
        binding.bannerView.visibility = View.GONE
        binding.shimmerView.visibility = View.GONE
        binding.btnBackHeader.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnNext.setOnClickListener { dismissAllowingStateLoss() }
        // Three columns, so for example seven tools lay out as rows of 3, 3 and 1.
        binding.rcTools.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rcTools.adapter = ToolsAdapter()
    }

    private inner class ToolsAdapter : RecyclerView.Adapter<ToolsAdapter.Holder>() {
        inner class Holder(val item: ItemToolsGridLayoutBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemToolsGridLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * The count and each bound entry come from the same shared static list.
         */
        override fun getItemCount(): Int = Constants.Static.listTools.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val tool = Constants.Static.listTools[position]
            // The selected entry is matched by list index against the mode number, so the order of
            // listTools decides which entry is highlighted.
            val selected = position == RenderConfig.mCurrentModeMeasure
            val item = holder.item
            item.adView.visibility = View.GONE
            item.titleName.text = tool.name
            // A selected entry swaps to the white icon and shows bgTool2 in place of bgTool.
            item.icon.setImageResource(if (selected) tool.iconWhiteRes else tool.iconRes)
            item.bgTool.visibility = if (selected) View.GONE else View.VISIBLE
            item.bgTool2.visibility = if (selected) View.VISIBLE else View.GONE
            // Tools not marked free show both the pro icon and the pro label.
            item.icPro.visibility = if (tool.free) View.GONE else View.VISIBLE
            item.tvPro.visibility = if (tool.free) View.GONE else View.VISIBLE
            // The position is read again when the click happens, not captured at bind time, so a
            // recycled holder reports its current slot; the host must be an ArRulerActivity or the
            // cast throws.
            item.root.setOnClickListener {
                (activity as ArRulerActivity).clickTools(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        fun newInstance(bundle: Bundle): PopupSelectTools {
            val popup = PopupSelectTools()
            popup.arguments = bundle
            return popup
        }
    }
}

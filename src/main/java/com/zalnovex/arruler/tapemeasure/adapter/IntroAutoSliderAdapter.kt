/*
 * Binds a list of strings to a RecyclerView, one text per row. Each row is inflated from the intro
 * slider item layout, and its title is set from the string at that position.
 */
package com.zalnovex.arruler.tapemeasure.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.arruler.tapemeasure.databinding.ItemIntroAutoSliderLayoutBinding

// The tips shown in turn while the AR ruler looks for a surface.
class IntroAutoSliderAdapter(private val context: Context, private val data: ArrayList<String>) :
    RecyclerView.Adapter<IntroAutoSliderAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemIntroAutoSliderLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated unattached, because RecyclerView adds the row to the parent itself when it lays
         * it out.
         */
        return ViewHolder(ItemIntroAutoSliderLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the list by position, so any change to the list must be followed by a notify call
        // before the next bind.
        holder.binding.tvTitle.text = data[position]
    }
}

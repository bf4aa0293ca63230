/*
 * Shows a list of OnBoardModel items as image pages. Each row's imgPhoto gets that item's imageRes
 * drawable, and the page count follows the list size.
 */
package com.zalnovex.arruler.tapemeasure.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.arruler.tapemeasure.databinding.ItemOnBoardSliderLayoutBinding
import com.zalnovex.arruler.tapemeasure.model.OnBoardModel

class OnBoardAdapter(private val context: Context, private val data: ArrayList<OnBoardModel>) :
    RecyclerView.Adapter<OnBoardAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemOnBoardSliderLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Passes false for attachToParent, since RecyclerView attaches each row on its own.
         */
        return ViewHolder(ItemOnBoardSliderLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // imageRes must be a drawable resource id. It is loaded again on every bind, including
        // when a recycled row comes back into view.
        holder.binding.imgPhoto.setImageResource(data[position].imageRes)
    }
}

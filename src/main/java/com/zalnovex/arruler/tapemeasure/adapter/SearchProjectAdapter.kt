/*
 * Lists saved projects and filters them by name. data holds the full list and dataFiltered holds
 * the rows on screen; getFilter narrows the first into the second. A tap on a row or on its delete
 * button reaches the listener as the project's path plus a delete flag.
 */
package com.zalnovex.arruler.tapemeasure.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalnovex.arruler.tapemeasure.databinding.ItemProjectHomeLayoutBinding
import com.zalnovex.arruler.tapemeasure.model.ProjectModel

class SearchProjectAdapter(private val context: Context, private var data: ArrayList<ProjectModel>) :
    RecyclerView.Adapter<SearchProjectAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as data, so every project shows until a query is run.
     */
    private var dataFiltered: ArrayList<ProjectModel> = data
    /**
     * Stays null until setAdapterListener is called; taps before then reach no one.
     */
    private var mCallback: SearchAdapterCallback? = null

    interface SearchAdapterCallback {
        fun onClick(path: String, delete: Boolean)
    }

    class ViewHolder(val binding: ItemProjectHomeLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun setAdapterListener(callback: SearchAdapterCallback) {
        mCallback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: ArrayList<ProjectModel>) {
        // Both lists are replaced, which drops any filter in force; the query has to be run again
        // to narrow the new list.
        data = list
        dataFiltered = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemProjectHomeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = dataFiltered.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val project = dataFiltered[position]
        val binding = holder.binding
        // The row layout's ad slot is hidden on every bind.
        binding.adView.visibility = View.GONE
        binding.tvTitle.text = project.name
        binding.tvDate.text = project.date
        Glide.with(context).load(project.path).into(binding.avaProject)
        // A tap on the row sends delete false, and the delete button sends true, both with the
        // same path.
        binding.rootItemView.setOnClickListener { mCallback?.onClick(project.path, false) }
        binding.btnDelete.setOnClickListener { mCallback?.onClick(project.path, true) }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or blank constraint becomes empty, and surrounding spaces are cut, so "
                // box " searches for "box".
                val query = constraint?.toString()?.trim().orEmpty()
                val results = FilterResults()
                // An empty query hands back the full list itself. Otherwise it builds a new list
                // of the projects whose name holds the query in any case, so "BOX" matches
                // "Shoebox".
                results.values = if (query.isEmpty()) data
                else ArrayList(data.filter { it.name.contains(query, ignoreCase = true) })
                return results
            }

            @Suppress("UNCHECKED_CAST")
            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread after performFiltering has run on a worker thread. If
                // the results hold no ArrayList, the full list is shown.
                dataFiltered = results?.values as? ArrayList<ProjectModel> ?: data
                notifyDataSetChanged()
            }
        }
    }
}

/*
 * ArrayAdapter over the caller's own mutable list whose filter lets every item through. The
 * address suggestions already come filtered from the search server, so the typed text must not
 * hide any of them; the caller refills the list and calls notifyDataSetChanged itself.
 */
package com.example.rideshare

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

class NoFilterAdapter(context: Context, resource: Int, private val items: MutableList<String>) :
    ArrayAdapter<String>(context, resource, items) {

    // The results are the list itself, so filtering never swaps in a copy of the items.
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = items
            count = items.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}

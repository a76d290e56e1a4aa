/*
 * Base class for list responses. Gson fills data with wrapped entries and included with
 * side-loaded records, and items turns each entry into a model object, keeping the order of data.
 * Subclasses pass the item class that is used to look up an adapter.
 */
package com.miririx.api.studio.models.response

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.IncludedMediaGsonModel
import com.miririx.api.studio.models.IncludedMediaItem
import app.core.ItemAdapterRegistry

abstract class IncludedListRelationResponse<ItemType : Identifiable>(private val itemsClass: Class<ItemType>) {

    @SerializedName("included")
    var included: IncludedMediaGsonModel? = null

    @SerializedName("data")
    var data: List<IncludedMediaItem<ItemType>> = ArrayList()

    val items: List<ItemType>
        get() {
            val adapter = ItemAdapterRegistry.instance.adapters[itemsClass]
            // The adapter path runs only when the registry entry is itself an ItemAdapterRegistry.
            // A missing entry, or an entry of another type, falls through to the plain wrapped
            // items.
            val adapterR = adapter as? ItemAdapterRegistry
            val localIncluded = included

            // Build items through the registered adapter when one exists and included data is present
            if (adapterR != null && localIncluded != null) {
                val results: MutableList<ItemType> = ArrayList()
                for (item in data) {
                    // Entries for which the adapter returns null are skipped, so the result can be
                    // shorter than data.
                    val created = adapterR.createView(item, localIncluded) as ItemType?
                    if (created != null) {
                        results.add(created)
                    }
                }
                return results
            }

            val results: MutableList<ItemType> = ArrayList()
            for (item in data) {
                item.item?.let { results.add(it) }
            }
            return results
        }
}

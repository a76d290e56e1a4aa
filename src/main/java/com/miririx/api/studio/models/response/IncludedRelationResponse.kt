/*
 * Base class for single-item responses. data holds one wrapped item and included holds its
 * side-loaded records. item builds the model through a registered adapter when one exists, and
 * otherwise returns the wrapper's own item.
 */
package com.miririx.api.studio.models.response

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.IncludedMediaGsonModel
import com.miririx.api.studio.models.IncludedMediaItem
import app.core.ItemAdapterRegistry

abstract class IncludedRelationResponse<ItemType : Identifiable>(private val itemClass: Class<ItemType>) {

    @SerializedName("data")
    var data: IncludedMediaItem<ItemType>? = null
    @SerializedName("included")
    var included: IncludedMediaGsonModel? = null

    val item: ItemType
        get() {
            val adapter = ItemAdapterRegistry.instance.adapters[itemClass]
            val adapterR = adapter as? ItemAdapterRegistry

            // Build the item through the registered adapter when one exists and included data is present
            if (adapterR != null && included != null) {
                // item throws NullPointerException when data, its wrapped item or the adapter's
                // result is null, so read it only after a successful parse.
                val localData = data!!
                val localIncluded = included!!
                return adapterR.createView(localData, localIncluded)!! as ItemType
            }

            return data!!.item!!
        }
}

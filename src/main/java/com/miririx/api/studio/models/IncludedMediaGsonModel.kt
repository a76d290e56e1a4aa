/*
 * Resolves included media items by id into objects of the caller's type T. For T, an adapter
 * registered in ItemAdapterRegistry is tried first and is given this model, so it can look up
 * related items. If no adapter exists or it returns null, the item's attributes are cast to T.
 */
package com.miririx.api.studio.models

import app.core.ItemAdapterRegistry
import app.core.Identifiable

data class IncludedMediaGsonModel(
    val includedMediaItems:  HashMap<String, IncludedMediaItem<*>> = HashMap()
) {
    inline fun <reified T : Identifiable> getItemById(id: String?): T? {
        val model = includedMediaItems[id]
        if (model != null)  {
            // a registered adapter may build the item; otherwise the raw attributes are used
            (ItemAdapterRegistry.getAdapters()[T::class.java] as? ItemAdapterRegistry)?.also {
                val viewModel = it.createView(model, this)
                if (viewModel != null) return viewModel as T
            }
        }
        return model?.item as T?
    }

    /**
     * Ids with no map entry, or whose entry yields neither an adapter view nor an item, are
     * dropped, so the result can be shorter than itemsIds while keeping its order.
     */
    inline fun <reified T : Identifiable> getItemsByIds(itemsIds: List<String>): List<T> {
        return itemsIds.mapNotNull { id ->
            val model = includedMediaItems[id]
            if (model != null)  {
                val viewModel = (ItemAdapterRegistry.getAdapters()[T::class.java] as? ItemAdapterRegistry)
                    ?.createView(model, this)

                (viewModel ?: model.item) as T?
            } else
            null
        }
    }
}

/*
 * A single suspending fetch; the implementation decides where the products come from.
 */
package app.core

import com.miririx.api.studio.models.Product
import com.miririx.api.studio.models.request.ProductsListRequest

/**
 * The products of a product group (the packs sold in the app).
 */
interface ProductListUseCase {
    suspend fun fetch(request: ProductsListRequest): List<Product>
}

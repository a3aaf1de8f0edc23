package store

import com.android.billingclient.api.ProductDetails
import product.ProductDetailsRepository

/**
 * The product details the billing client has returned, by product id, under the name the discount
 * dialog reads them by: the same store as ProductDetailsRepository.
 */
object ProductStore {
    var products: Map<String, ProductDetails>
        get() = ProductDetailsRepository.getInstance().all
        set(value) = ProductDetailsRepository.getInstance().putAll(value.values)
}

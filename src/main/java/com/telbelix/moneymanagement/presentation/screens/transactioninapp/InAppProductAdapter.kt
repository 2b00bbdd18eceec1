/*
 * Lists premium products in the platform's two-line list row, with the title on the first line and
 * the price on the second. DiffUtil keys rows by productId, so a change to a product's title or
 * price rebinds its row in place.
 */
package com.telbelix.moneymanagement.presentation.screens.transactioninapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbelix.moneymanagement.presentation.screens.transactioninapp.models.InAppProduct
import java.util.Locale

/** The premium products, each row its title and price; a tap on a row passes its product on. */
class InAppProductAdapter(private val onClickProduct: (InAppProduct) -> Unit) :
    ListAdapter<InAppProduct, InAppProductAdapter.ProductHolder>(ProductDiff) {

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = getItem(position)
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = product.productTitle
        /**
         * Locale.US keeps a dot as the decimal separator on every device, and %.2f rounds to two
         * places: 4.5 becomes "4.50". storePrice must be a floating-point or decimal number for
         * this format.
         */
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = String.format(Locale.US, "%.2f", product.storePrice)
        /**
         * The listener is set on every bind, so a recycled row passes the product it now shows.
         */
        holder.itemView.setOnClickListener { onClickProduct(product) }
    }

    private object ProductDiff : DiffUtil.ItemCallback<InAppProduct>() {
        override fun areItemsTheSame(oldItem: InAppProduct, newItem: InAppProduct) = oldItem.productId == newItem.productId

        override fun areContentsTheSame(oldItem: InAppProduct, newItem: InAppProduct) = oldItem == newItem
    }
}

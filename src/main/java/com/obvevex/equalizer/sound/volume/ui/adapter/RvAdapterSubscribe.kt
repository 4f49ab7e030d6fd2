/*
 * Binds one subscription offer per row from a SkuBillingProduct, showing its formatted price, a
 * struck-through original price, a per-day price, a discount label and a title chosen by the
 * product's sku. bind fills the row and decides whether the hot badge shows. setSelectedState then
 * reflects row selection and shows the side hot views only on a row whose badge bind made visible,
 * so it depends on bind having already run for the same product.
 */
package com.obvevex.equalizer.sound.volume.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.basic.withoutbinding.BasicRvViewHolderWithoutBinding
import com.obvevex.equalizer.sound.volume.R
import com.obvevex.equalizer.sound.volume.databinding.ItemSubscribeBinding
import com.obvevex.equalizer.sound.volume.ui.adapter.base.BaseRvAdapter
import app.model.SkuBillingProduct
import pricing.PriceFormatter
import ext.view.getContextString

class RvAdapterSubscribe : BaseRvAdapter<SkuBillingProduct>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BasicRvViewHolderWithoutBinding {
        return ViewHolder(ItemSubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(mViewBinding: ItemSubscribeBinding) : BaseRvAdapter.ViewHolder(mViewBinding) {

        override fun bind(data: Any?) {
            // Null data, data that is not a SkuBillingProduct, or a binding of another type makes
            // these casts throw.
            val product = data as SkuBillingProduct
            val viewBinding = binding as ItemSubscribeBinding
            // All three hot views are reset because holders are reused; only the premium_yearly
            // branch turns the badge back on.
            viewBinding.ivSubscribeHot.isVisible = false
            viewBinding.viewHotLeft.isVisible = false
            viewBinding.viewHotRight.isVisible = false
            viewBinding.tvSubscribePrice.isSelected = true
            // The price is micros divided by one million, with two decimals: 9,990,000 becomes
            // 9.99. String.format uses the default locale, so the separator may be a comma. With
            // no currency code the price text keeps whatever it held before.
            if (!product.currencyCode.isNullOrEmpty()) {
                viewBinding.tvSubscribePrice.text =
                    PriceFormatter.symbolFor(product.currencyCode) + " " + String.format("%.2f", product.priceMicros / 1000000.00)
            }
            // Original price is derived from the advertised discount, unit price is per day
            when (product.sku) {
                "premium_yearly" -> {
                    viewBinding.tvDiscount.text = "-80%"
                    viewBinding.ivSubscribeHot.isVisible = true
                    viewBinding.tvSubscribeTitle.text = getContextString(R.string.year_title)
                    if (!product.currencyCode.isNullOrEmpty()) {
                        // The original price is micros over 800,000, which is 1.25 times the
                        // price: 9,990,000 gives 12.4875, shown as 12.5. The daily figure divides
                        // micros by 365 million, giving 0.027.
                        viewBinding.tvOriginalPrice.text =
                            PriceFormatter.symbolFor(product.currencyCode) + " " + String.format("%.1f", (product.priceMicros / 800000.toDouble()).toFloat())
                        viewBinding.tvUnitPrice.text =
                            PriceFormatter.symbolFor(product.currencyCode) + " " + String.format("%.3f", (product.priceMicros / 365000000.toDouble()).toFloat()) + "/Day"
                    }
                }
                "premium_quarterly" -> {
                    viewBinding.tvDiscount.text = "-60%"
                    viewBinding.tvSubscribeTitle.text = getContextString(R.string.quarter_title)
                    if (!product.currencyCode.isNullOrEmpty()) {
                        // The original price is micros over 600,000, and the daily figure spreads
                        // the price over 90 days: 4,990,000 gives 8.3 and 0.055.
                        viewBinding.tvOriginalPrice.text =
                            PriceFormatter.symbolFor(product.currencyCode) + " " + String.format("%.1f", (product.priceMicros / 600000.toDouble()).toFloat())
                        viewBinding.tvUnitPrice.text =
                            PriceFormatter.symbolFor(product.currencyCode) + " " + String.format("%.3f", (product.priceMicros / 90000000.toDouble()).toFloat()) + "/Day"
                    }
                }
                "premium_monthly" -> {
                    viewBinding.tvDiscount.text = "-50%"
                    viewBinding.tvSubscribeTitle.text = getContextString(R.string.month_title)
                    if (!product.currencyCode.isNullOrEmpty()) {
                        // The original price is micros over 500,000, which doubles the price, and
                        // the daily figure uses 30 days with four decimals: 2,990,000 gives 6.0
                        // and 0.0997.
                        viewBinding.tvOriginalPrice.text =
                            PriceFormatter.symbolFor(product.currencyCode) + " " + String.format("%.1f", (product.priceMicros / 500000.toDouble()).toFloat())
                        viewBinding.tvUnitPrice.text =
                            PriceFormatter.symbolFor(product.currencyCode) + " " + String.format("%.4f", (product.priceMicros / 30000000.toDouble()).toFloat()) + "/Day"
                    }
                }
            }
            // Assigning flags replaces any other paint flags, leaving only strike-through and
            // anti-alias. This runs for every row, whatever its sku.
            viewBinding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        override fun setSelectedState(selected: Boolean) {
            itemView.isSelected = selected
            val viewBinding = binding as ItemSubscribeBinding
            viewBinding.viewItemSubscribe.isSelected = selected
            // The side hot views appear only on a selected row whose badge is visible, and bind
            // makes the badge visible only for premium_yearly.
            viewBinding.viewHotLeft.isVisible = viewBinding.ivSubscribeHot.isVisible && selected
            viewBinding.viewHotRight.isVisible = viewBinding.ivSubscribeHot.isVisible && selected
        }
    }
}

/*
 * Holds the child views of one hot-sales row. They are found once when the row is inflated and
 * kept as the row's tag for later refills.
 */
package com.cylalix.virtualmall.activity;

import android.widget.TextView;

import com.cylalix.virtualmall.widget.WebImageView;

final class HotSalesViewHolder {
    WebImageView image;
    TextView name;
    TextView oldPrice;
    TextView price;
    TextView rank;
    TextView salesNum;
    TextView supportName;
    final HotSalesAdapter owner;

    HotSalesViewHolder(HotSalesAdapter owner) {
        this.owner = owner;
    }
}

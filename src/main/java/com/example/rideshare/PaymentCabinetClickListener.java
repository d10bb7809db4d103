/*
 * Forwards clicks from two PaymentCabinetFragment views to its onBackClick or
 * onPayViaMonobankClick handler with the bound fragment and clicked view.
 */
package com.example.rideshare;

import android.view.View;

/** UI click listener wrapper bound to a specific fragment instance. */
public final class PaymentCabinetClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentCabinetFragment fragment;

    public PaymentCabinetClickListener(PaymentCabinetFragment paymentCabinetFragment, int kind) {
        this.kind = kind;
        this.fragment = paymentCabinetFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches onBackClick; 1 and every other value, negative included,
        // reaches onPayViaMonobankClick.
        switch (this.kind) {
            case 0:
                PaymentCabinetFragment.onBackClick(this.fragment, view);
                return;
            default:
                PaymentCabinetFragment.onPayViaMonobankClick(this.fragment, view);
                return;
        }
    }
}

/*
 * Forwards clicks from two PaymentCabinetFragment views to its onViewCreated$lambda$0 or
 * onViewCreated$lambda$1 handler with the bound fragment and clicked view.
 */
package com.example.rideshare;

import android.view.View;

/** UI click listener wrapper bound to a specific fragment instance. */
public final class PaymentCabinetClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentCabinetFragment fragment;

    public PaymentCabinetClickListener(PaymentCabinetFragment paymentCabinetFragment, int i) {
        this.kind = i;
        this.fragment = paymentCabinetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 reaches onViewCreated$lambda$0; 1 and every other value, negative included,
        // reaches onViewCreated$lambda$1.
        switch (this.kind) {
            case 0:
                PaymentCabinetFragment.onViewCreated$lambda$0(this.fragment, view);
                return;
            default:
                PaymentCabinetFragment.onViewCreated$lambda$1(this.fragment, view);
                return;
        }
    }
}

/*
 * Injected view fragment backed by ReportPurchaseView, which PaymentActivity adds to its
 * container.
 */
package ru.mibevia.numbers.payment.ui;

import drom.inject.android.ArchyInjectViewFragment;

import unnamed.ReportPurchaseView;
import unnamed.al2;

public final class PaymentFragment extends ArchyInjectViewFragment<ReportPurchaseView> {
	public PaymentFragment() {
		super(al2.a(ReportPurchaseView.class));
	}
}

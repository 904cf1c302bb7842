/*
 * Builds the arguments for PremiumScreensKt.PremiumSettings from three boolean states and a
 * ShareProBillingUiState. The stored callbacks and showBanner are passed through unchanged. Both
 * caseIndex branches make the same call and differ only in the integer arguments given to
 * v9.b_2.g. The states are read on each call, so the labels follow their current values.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.pro.ShareProBillingUiState;

public final class ProStatusText implements kh.q_2 {

	public final int caseIndex;

	public final kh.a_2 onPurchase;
	public final kh.a_2 onRestore;
	public final boolean showBanner;
	public final kh.a_2 onManage;
	public final kh.a_2 onLearnMore;
	public final kh.a_2 onClose;
	public final n2.q4_2 isActive;
	public final n2.g2_2 isIncluded;
	public final n2.g2_2 isRenewing;
	/**
	 * Its value is cast to ShareProBillingUiState; both the price text and the loading flag come
	 * from it.
	 */
	public final n2.g2_2 billingState;

	public ProStatusText(kh.a_2 onPurchase, kh.a_2 onRestore, boolean showBanner, kh.a_2 onManage, kh.a_2 onLearnMore, kh.a_2 onClose, n2.q4_2 isActive, n2.g2_2 isIncluded, n2.g2_2 isRenewing, n2.g2_2 billingState, int caseIndex) {
		this.caseIndex = caseIndex;
		this.onPurchase = onPurchase;
		this.onRestore = onRestore;
		this.showBanner = showBanner;
		this.onManage = onManage;
		this.onLearnMore = onLearnMore;
		this.onClose = onClose;
		this.isActive = isActive;
		this.isIncluded = isIncluded;
		this.isRenewing = isRenewing;
		this.billingState = billingState;
	}

	@Override
	public final Object e(Object obj, Object obj2, Object obj3) {
		int caseIndex = this.caseIndex;
		qg.m0_2 unit = qg.m0_2.a;
		// changed stays false, so the E check depends only on the bits of intValue.
		boolean changed = false;
		n2.q4_2 billing = this.billingState;
		n2.q4_2 renewing = this.isRenewing;
		n2.q4_2 included = this.isIncluded;
		n2.q4_2 active = this.isActive;
		switch (caseIndex) {
		case 0: {
			androidx.compose.foundation.layout.e0_2 scope = (androidx.compose.foundation.layout.e0_2) obj;
			n2.v_2 composer = (n2.v_2) obj2;
			int intValue = (Integer) obj3;
			scope.getClass();
			// When E returns false, PremiumSettings is not called and y() runs instead.
			if (composer.E(intValue & 1, (intValue & 17) != 16 ? true : changed)) {
				// The first label is the active string when isActive is TRUE, else the included
				// string when isIncluded is TRUE, else the available string. The second label
				// follows the same order with isRenewing in place of isActive. The third is active
				// when isIncluded is TRUE and planned otherwise. With isActive FALSE, isRenewing
				// TRUE and isIncluded TRUE, the labels are included, active and active. Each state
				// must hold a non-null Boolean, since booleanValue() is called on it.
				PremiumScreensKt.PremiumSettings(
						((Boolean) active.getValue()).booleanValue() ? v9.b_2.g(composer, 438012276, R.string.profile2_status_active, composer) : ((Boolean) included.getValue()).booleanValue() ? v9.b_2.g(composer, 438015101, R.string.p52_status_included_firefly_pro, composer) : v9.b_2.g(composer, 438017943, R.string.profile2_status_available, composer),
						((Boolean) renewing.getValue()).booleanValue() ? v9.b_2.g(composer, 438023188, R.string.profile2_status_active, composer) : ((Boolean) included.getValue()).booleanValue() ? v9.b_2.g(composer, 438026013, R.string.p52_status_included_firefly_pro, composer) : v9.b_2.g(composer, 438028855, R.string.profile2_status_available, composer),
						((Boolean) included.getValue()).booleanValue() ? v9.b_2.g(composer, 438033044, R.string.profile2_status_active, composer) : v9.b_2.g(composer, 438034741, R.string.profile2_status_planned, composer),
						(Boolean) active.getValue(),
						(Boolean) renewing.getValue(),
						(Boolean) included.getValue(),
						((ShareProBillingUiState) billing.getValue()).getFormattedPrice(),
						((ShareProBillingUiState) billing.getValue()).isLoading(),
						this.onPurchase,
						this.onRestore,
						this.showBanner,
						this.onManage,
						this.onLearnMore,
						this.onClose,
						composer, 0);
			} else {
				composer.y();
			}
			return unit;
		}
		default: {
			androidx.compose.foundation.layout.e0_2 scope = (androidx.compose.foundation.layout.e0_2) obj;
			n2.v_2 composer = (n2.v_2) obj2;
			int intValue = (Integer) obj3;
			scope.getClass();
			// Same call as case 0; only the integer arguments to v9.b_2.g differ from case 0's.
			if (composer.E(intValue & 1, (intValue & 17) != 16 ? true : changed)) {
				PremiumScreensKt.PremiumSettings(
						((Boolean) active.getValue()).booleanValue() ? v9.b_2.g(composer, 1237678933, R.string.profile2_status_active, composer) : ((Boolean) included.getValue()).booleanValue() ? v9.b_2.g(composer, 1237681758, R.string.p52_status_included_firefly_pro, composer) : v9.b_2.g(composer, 1237684600, R.string.profile2_status_available, composer),
						((Boolean) renewing.getValue()).booleanValue() ? v9.b_2.g(composer, 1237689845, R.string.profile2_status_active, composer) : ((Boolean) included.getValue()).booleanValue() ? v9.b_2.g(composer, 1237692670, R.string.p52_status_included_firefly_pro, composer) : v9.b_2.g(composer, 1237695512, R.string.profile2_status_available, composer),
						((Boolean) included.getValue()).booleanValue() ? v9.b_2.g(composer, 1237699701, R.string.profile2_status_active, composer) : v9.b_2.g(composer, 1237701398, R.string.profile2_status_planned, composer),
						(Boolean) active.getValue(),
						(Boolean) renewing.getValue(),
						(Boolean) included.getValue(),
						((ShareProBillingUiState) billing.getValue()).getFormattedPrice(),
						((ShareProBillingUiState) billing.getValue()).isLoading(),
						this.onPurchase,
						this.onRestore,
						this.showBanner,
						this.onManage,
						this.onLearnMore,
						this.onClose,
						composer, 0);
			} else {
				composer.y();
			}
			return unit;
		}
		}
	}
}

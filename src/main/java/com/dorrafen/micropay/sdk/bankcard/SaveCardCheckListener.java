/*
 * Ticking the save-card box on CardPaySmsPage shows the payment password fields, and unticking
 * hides them; CardPaySmsPage.onClick checks those fields only while the box is ticked.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.view.View;
import android.widget.CompoundButton;

import com.dorrafen.micropay.R;

// 勾选保存卡时显示支付密码输入区域
final class SaveCardCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	SaveCardCheckListener(CardPaySmsPage page) {
		super();
		this.owner = page;
	}

	// 当前页面
	private CardPaySmsPage owner;
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.findViewById(R.id.layout_input_paypwd).setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

}

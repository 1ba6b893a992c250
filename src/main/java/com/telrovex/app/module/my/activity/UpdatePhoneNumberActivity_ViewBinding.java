/*
 * Binds the annotated fields of UpdatePhoneNumberActivity to views looked up by id and sends
 * clicks on five views to its single onViewClicked method. The constructor does all lookups and
 * listener wiring; unbind reverses them, nulling the activity's fields and removing the listeners.
 * Click targets are also kept in private fields here because unbind needs them after the
 * activity's fields are cleared, and iv_back has no field in the activity at all.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class UpdatePhoneNumberActivity_ViewBinding implements Unbinder {
	private UpdatePhoneNumberActivity target;

	private View ivDeletePhoneNumberView;
	private View tvAreaCodeView;
	private View btnCarryOutView;
	private View btnGetCodeView;
	private View ivBackView;

	public UpdatePhoneNumberActivity_ViewBinding(UpdatePhoneNumberActivity activity) {
		// Searches the window's decor view, so it must run after the activity's content view is
		// set, or the required lookups fail.
		this(activity, activity.getWindow().getDecorView());
	}

	public UpdatePhoneNumberActivity_ViewBinding(final UpdatePhoneNumberActivity target, View source) {
		this.target = target;

		View view;
		target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
		target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
		// A view that is both a field and a click target is looked up once and then cast, so the
		// same instance gets the listener; the description string names both for the error raised
		// when the id is missing.
		view = Utils.findRequiredView(source, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber' and method 'onViewClicked'");
		target.ivDeletePhoneNumber = Utils.castView(view, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber'", ImageView.class);
		ivDeletePhoneNumberView = view;
		// DebouncingOnClickListener suppresses near-simultaneous repeat clicks before forwarding
		// to onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
		target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
		tvAreaCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_carry_out, "field 'btnCarryOut' and method 'onViewClicked'");
		target.btnCarryOut = Utils.castView(view, R.id.btn_carry_out, "field 'btnCarryOut'", Button.class);
		btnCarryOutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
		target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
		btnGetCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
		target.revoke_call1 = Utils.findRequiredViewAsType(source, R.id.revoke_call1, "field 'revoke_call1'", LinearLayout.class);
		target.revoke_call = Utils.findRequiredViewAsType(source, R.id.revoke_call, "field 'revoke_call'", LinearLayout.class);
		// Bound as plain View, so no cast step is needed.
		target.revoke_v1 = Utils.findRequiredView(source, R.id.revoke_v1, "field 'revoke_v1'");
		target.revoke_v = Utils.findRequiredView(source, R.id.revoke_v, "field 'revoke_v'");
		target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number1, "field 'tvPhoneNumber'", TextView.class);
		target.tvAreaCode1 = Utils.findRequiredViewAsType(source, R.id.tv_area_code1, "field 'tvAreaCode1'", TextView.class);
		target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
		target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
		// iv_back is only a click target; its reference lives solely in ivBackView.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		UpdatePhoneNumberActivity target = this.target;
		// unbind may run once; the target is nulled next, so a second call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBreakTitle = null;
		target.etPhoneNumber = null;
		target.ivDeletePhoneNumber = null;
		target.tvAreaCode = null;
		target.btnCarryOut = null;
		target.btnGetCode = null;
		target.etCode = null;
		target.revoke_call1 = null;
		target.revoke_call = null;
		target.revoke_v1 = null;
		target.revoke_v = null;
		target.tvPhoneNumber = null;
		target.tvAreaCode1 = null;
		target.viewPlaceHolder = null;
		target.titleText = null;

		// Listeners are removed through the stored references, since the matching activity fields
		// were just cleared.
		ivDeletePhoneNumberView.setOnClickListener(null);
		ivDeletePhoneNumberView = null;
		tvAreaCodeView.setOnClickListener(null);
		tvAreaCodeView = null;
		btnCarryOutView.setOnClickListener(null);
		btnCarryOutView = null;
		btnGetCodeView.setOnClickListener(null);
		btnGetCodeView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}

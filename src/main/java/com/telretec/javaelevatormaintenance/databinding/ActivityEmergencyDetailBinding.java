/*
 * Binds the views of the activity_emergency_detail layout to typed, non-null fields so callers can
 * reach them without their own lookups. Both inflate methods end in bind, which can also be called
 * on an already inflated view. bind looks up every required id under the root in a fixed order,
 * stops at the first id it cannot find, and turns that id into a NullPointerException naming the
 * resource. The included action bar is wrapped in its own LayoutActionBarBinding, so its children
 * are reached through layoutActionBar.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityEmergencyDetailBinding implements ViewBinding {
	/**
	 * Kept private and exposed through getRoot. bind casts the view it receives to
	 * ConstraintLayout, so a layout whose root is another type fails with a ClassCastException,
	 * and only after every child was found.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final QMUIRoundButton btnMap;

	@NonNull
	public final QMUIRoundButton btnStatus;

	@NonNull
	public final TextView labelLiftsType;

	@NonNull
	public final TextView labelMainPersonTel;

	@NonNull
	public final TextView labelMainUnitName;

	@NonNull
	public final TextView labelMainUnitTel;

	@NonNull
	public final TextView labelSafetyTel;

	@NonNull
	public final TextView labelUseAddr;

	@NonNull
	public final TextView labelUseInsGov;

	@NonNull
	public final TextView labelUseUnitMob;

	@NonNull
	public final TextView labelUseUnitTel;

	@NonNull
	public final TextView labelUsingUnit;

	/**
	 * Holds a nested binding, not a View: bind wraps the view found at R.id.layout_action_bar with
	 * LayoutActionBarBinding.bind. The view itself is reached through that binding's getRoot.
	 */
	@NonNull
	public final LayoutActionBarBinding layoutActionBar;

	/**
	 * The line fields are plain View references, so bind checks only that each id is present, not
	 * its widget type. Fields, constructor parameters and lookups all place line10 between line1
	 * and line2.
	 */
	@NonNull
	public final View line1;

	@NonNull
	public final View line10;

	@NonNull
	public final View line2;

	@NonNull
	public final View line3;

	@NonNull
	public final View line4;

	@NonNull
	public final View line5;

	@NonNull
	public final View line6;

	@NonNull
	public final View line7;

	@NonNull
	public final View line8;

	@NonNull
	public final View line9;

	@NonNull
	public final TextView tvLiftsType;

	@NonNull
	public final TextView tvMainPersonTel;

	@NonNull
	public final TextView tvMainUnitName;

	@NonNull
	public final TextView tvMainUnitTel;

	@NonNull
	public final TextView tvSafetyTel;

	@NonNull
	public final TextView tvUseAddr;

	@NonNull
	public final TextView tvUseInsGov;

	@NonNull
	public final TextView tvUseUnitMob;

	@NonNull
	public final TextView tvUseUnitTel;

	@NonNull
	public final TextView tvUsingUnit;

	/**
	 * Only bind calls this private constructor, passing views by position. Many parameters share
	 * the type View or TextView, so swapping two arguments would still compile but store the wrong
	 * view in a field.
	 */
	private ActivityEmergencyDetailBinding(@NonNull ConstraintLayout rootView,
			@NonNull QMUIRoundButton btnMap, @NonNull QMUIRoundButton btnStatus,
			@NonNull TextView labelLiftsType, @NonNull TextView labelMainPersonTel,
			@NonNull TextView labelMainUnitName, @NonNull TextView labelMainUnitTel,
			@NonNull TextView labelSafetyTel, @NonNull TextView labelUseAddr,
			@NonNull TextView labelUseInsGov, @NonNull TextView labelUseUnitMob,
			@NonNull TextView labelUseUnitTel, @NonNull TextView labelUsingUnit,
			@NonNull LayoutActionBarBinding layoutActionBar, @NonNull View line1,
			@NonNull View line10, @NonNull View line2, @NonNull View line3, @NonNull View line4,
			@NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8,
			@NonNull View line9, @NonNull TextView tvLiftsType, @NonNull TextView tvMainPersonTel,
			@NonNull TextView tvMainUnitName, @NonNull TextView tvMainUnitTel,
			@NonNull TextView tvSafetyTel, @NonNull TextView tvUseAddr, @NonNull TextView tvUseInsGov,
			@NonNull TextView tvUseUnitMob, @NonNull TextView tvUseUnitTel,
			@NonNull TextView tvUsingUnit) {
		this.rootView = rootView;
		this.btnMap = btnMap;
		this.btnStatus = btnStatus;
		this.labelLiftsType = labelLiftsType;
		this.labelMainPersonTel = labelMainPersonTel;
		this.labelMainUnitName = labelMainUnitName;
		this.labelMainUnitTel = labelMainUnitTel;
		this.labelSafetyTel = labelSafetyTel;
		this.labelUseAddr = labelUseAddr;
		this.labelUseInsGov = labelUseInsGov;
		this.labelUseUnitMob = labelUseUnitMob;
		this.labelUseUnitTel = labelUseUnitTel;
		this.labelUsingUnit = labelUsingUnit;
		this.layoutActionBar = layoutActionBar;
		this.line1 = line1;
		this.line10 = line10;
		this.line2 = line2;
		this.line3 = line3;
		this.line4 = line4;
		this.line5 = line5;
		this.line6 = line6;
		this.line7 = line7;
		this.line8 = line8;
		this.line9 = line9;
		this.tvLiftsType = tvLiftsType;
		this.tvMainPersonTel = tvMainPersonTel;
		this.tvMainUnitName = tvMainUnitName;
		this.tvMainUnitTel = tvMainUnitTel;
		this.tvSafetyTel = tvSafetyTel;
		this.tvUseAddr = tvUseAddr;
		this.tvUseInsGov = tvUseInsGov;
		this.tvUseUnitMob = tvUseUnitMob;
		this.tvUseUnitTel = tvUseUnitTel;
		this.tvUsingUnit = tvUsingUnit;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so nothing is attached and the root's XML layout parameters are
	 * not resolved against any container.
	 */
	@NonNull
	public static ActivityEmergencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityEmergencyDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches directly; the view is added with addView afterwards, so the
		// returned root is the layout's own ConstraintLayout rather than the parent.
		// attachToParent true requires a non-null parent, since addView is called on it.
		View root = inflater.inflate(R.layout.activity_emergency_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// The root is added to the parent before bind runs, so if bind throws for a missing id,
		// the root stays attached.
		return bind(root);
	}

	@NonNull
	public static ActivityEmergencyDetailBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// The labelled block lets any failed lookup jump straight to the error path below; only
		// reaching the return inside it means every view was found. For example, if btn_map exists
		// but btn_status does not, id holds R.id.btn_status at the break and the message names
		// that resource.
		missingId: {
			id = R.id.btn_map;
			QMUIRoundButton btnMap = ViewBindings.findChildViewById(rootView, id);
			if (btnMap == null) {
				break missingId;
			}

			id = R.id.btn_status;
			QMUIRoundButton btnStatus = ViewBindings.findChildViewById(rootView, id);
			if (btnStatus == null) {
				break missingId;
			}

			id = R.id.label_lifts_type;
			TextView labelLiftsType = ViewBindings.findChildViewById(rootView, id);
			if (labelLiftsType == null) {
				break missingId;
			}

			id = R.id.label_main_person_tel;
			TextView labelMainPersonTel = ViewBindings.findChildViewById(rootView, id);
			if (labelMainPersonTel == null) {
				break missingId;
			}

			id = R.id.label_main_unit_name;
			TextView labelMainUnitName = ViewBindings.findChildViewById(rootView, id);
			if (labelMainUnitName == null) {
				break missingId;
			}

			id = R.id.label_main_unit_tel;
			TextView labelMainUnitTel = ViewBindings.findChildViewById(rootView, id);
			if (labelMainUnitTel == null) {
				break missingId;
			}

			id = R.id.label_safety_tel;
			TextView labelSafetyTel = ViewBindings.findChildViewById(rootView, id);
			if (labelSafetyTel == null) {
				break missingId;
			}

			id = R.id.label_use_addr;
			TextView labelUseAddr = ViewBindings.findChildViewById(rootView, id);
			if (labelUseAddr == null) {
				break missingId;
			}

			id = R.id.label_use_ins_gov;
			TextView labelUseInsGov = ViewBindings.findChildViewById(rootView, id);
			if (labelUseInsGov == null) {
				break missingId;
			}

			id = R.id.label_use_unit_mob;
			TextView labelUseUnitMob = ViewBindings.findChildViewById(rootView, id);
			if (labelUseUnitMob == null) {
				break missingId;
			}

			id = R.id.label_use_unit_tel;
			TextView labelUseUnitTel = ViewBindings.findChildViewById(rootView, id);
			if (labelUseUnitTel == null) {
				break missingId;
			}

			id = R.id.label_using_unit;
			TextView labelUsingUnit = ViewBindings.findChildViewById(rootView, id);
			if (labelUsingUnit == null) {
				break missingId;
			}

			id = R.id.layout_action_bar;
			View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
			if (layoutActionBar == null) {
				break missingId;
			}
			// Binding the include here calls LayoutActionBarBinding.bind, which can itself throw
			// for views missing inside the action bar. This method only checks that the include's
			// own view is present.
			LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

			// When several line views are missing, the first one in lookup order is reported:
			// line1, line10, then line2 through line9.
			id = R.id.line1;
			View line1 = ViewBindings.findChildViewById(rootView, id);
			if (line1 == null) {
				break missingId;
			}

			id = R.id.line10;
			View line10 = ViewBindings.findChildViewById(rootView, id);
			if (line10 == null) {
				break missingId;
			}

			id = R.id.line2;
			View line2 = ViewBindings.findChildViewById(rootView, id);
			if (line2 == null) {
				break missingId;
			}

			id = R.id.line3;
			View line3 = ViewBindings.findChildViewById(rootView, id);
			if (line3 == null) {
				break missingId;
			}

			id = R.id.line4;
			View line4 = ViewBindings.findChildViewById(rootView, id);
			if (line4 == null) {
				break missingId;
			}

			id = R.id.line5;
			View line5 = ViewBindings.findChildViewById(rootView, id);
			if (line5 == null) {
				break missingId;
			}

			id = R.id.line6;
			View line6 = ViewBindings.findChildViewById(rootView, id);
			if (line6 == null) {
				break missingId;
			}

			id = R.id.line7;
			View line7 = ViewBindings.findChildViewById(rootView, id);
			if (line7 == null) {
				break missingId;
			}

			id = R.id.line8;
			View line8 = ViewBindings.findChildViewById(rootView, id);
			if (line8 == null) {
				break missingId;
			}

			id = R.id.line9;
			View line9 = ViewBindings.findChildViewById(rootView, id);
			if (line9 == null) {
				break missingId;
			}

			id = R.id.tv_lifts_type;
			TextView tvLiftsType = ViewBindings.findChildViewById(rootView, id);
			if (tvLiftsType == null) {
				break missingId;
			}

			id = R.id.tv_main_person_tel;
			TextView tvMainPersonTel = ViewBindings.findChildViewById(rootView, id);
			if (tvMainPersonTel == null) {
				break missingId;
			}

			id = R.id.tv_main_unit_name;
			TextView tvMainUnitName = ViewBindings.findChildViewById(rootView, id);
			if (tvMainUnitName == null) {
				break missingId;
			}

			id = R.id.tv_main_unit_tel;
			TextView tvMainUnitTel = ViewBindings.findChildViewById(rootView, id);
			if (tvMainUnitTel == null) {
				break missingId;
			}

			id = R.id.tv_safety_tel;
			TextView tvSafetyTel = ViewBindings.findChildViewById(rootView, id);
			if (tvSafetyTel == null) {
				break missingId;
			}

			id = R.id.tv_use_addr;
			TextView tvUseAddr = ViewBindings.findChildViewById(rootView, id);
			if (tvUseAddr == null) {
				break missingId;
			}

			id = R.id.tv_use_ins_gov;
			TextView tvUseInsGov = ViewBindings.findChildViewById(rootView, id);
			if (tvUseInsGov == null) {
				break missingId;
			}

			id = R.id.tv_use_unit_mob;
			TextView tvUseUnitMob = ViewBindings.findChildViewById(rootView, id);
			if (tvUseUnitMob == null) {
				break missingId;
			}

			id = R.id.tv_use_unit_tel;
			TextView tvUseUnitTel = ViewBindings.findChildViewById(rootView, id);
			if (tvUseUnitTel == null) {
				break missingId;
			}

			id = R.id.tv_using_unit;
			TextView tvUsingUnit = ViewBindings.findChildViewById(rootView, id);
			if (tvUsingUnit == null) {
				break missingId;
			}

			// The cast runs only after all lookups succeed and assumes the layout root is a
			// ConstraintLayout.
			return new ActivityEmergencyDetailBinding((ConstraintLayout) rootView, btnMap,
					btnStatus, labelLiftsType, labelMainPersonTel, labelMainUnitName,
					labelMainUnitTel, labelSafetyTel, labelUseAddr, labelUseInsGov, labelUseUnitMob,
					labelUseUnitTel, labelUsingUnit, binding_layoutActionBar, line1, line10, line2,
					line3, line4, line5, line6, line7, line8, line9, tvLiftsType, tvMainPersonTel,
					tvMainUnitName, tvMainUnitTel, tvSafetyTel, tvUseAddr, tvUseInsGov,
					tvUseUnitMob, tvUseUnitTel, tvUsingUnit);
		}
		// getResourceName turns the numeric id into its full resource name for the message. id is
		// set before each lookup, so at any break it holds the id of the view that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing here instead of returning null keeps the @NonNull contract of bind and of both
		// inflate methods.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

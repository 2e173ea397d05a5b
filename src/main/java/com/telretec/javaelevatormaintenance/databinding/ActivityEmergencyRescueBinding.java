/*
 * Binds the activity_emergency_rescue layout to typed, non-null fields along the same
 * inflate-then-bind path. Both inflate methods end in bind, which looks up each required id in a
 * fixed order and throws a NullPointerException naming the first one not found. Four fields are
 * nested bindings for included layouts. Each is built by calling that layout's own bind on the
 * view found at the include's id.
 */
package com.telretec.javaelevatormaintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretec.javaelevatormaintenance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEmergencyRescueBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView btnSearchBar;

	/**
	 * dialogSearch, layoutActionBar, layoutEmpty and layoutNetwork are bindings, not views; their
	 * root views are reached through getRoot on each.
	 */
	@NonNull
	public final DialogEmergencyRecordsSearchBinding dialogSearch;

	@NonNull
	public final LayoutActionBarBinding layoutActionBar;

	@NonNull
	public final LayoutEmergencyRecordEmptyBinding layoutEmpty;

	@NonNull
	public final LayoutNoInternetBinding layoutNetwork;

	@NonNull
	public final LinearLayout layoutSearch;

	@NonNull
	public final LinearLayout layoutSearchDialog;

	@NonNull
	public final SmartRefreshLayout pullView;

	@NonNull
	public final RecyclerView recyclerRecord;

	private ActivityEmergencyRescueBinding(@NonNull ConstraintLayout rootView,
			@NonNull TextView btnSearchBar, @NonNull DialogEmergencyRecordsSearchBinding dialogSearch,
			@NonNull LayoutActionBarBinding layoutActionBar,
			@NonNull LayoutEmergencyRecordEmptyBinding layoutEmpty,
			@NonNull LayoutNoInternetBinding layoutNetwork, @NonNull LinearLayout layoutSearch,
			@NonNull LinearLayout layoutSearchDialog, @NonNull SmartRefreshLayout pullView,
			@NonNull RecyclerView recyclerRecord) {
		this.rootView = rootView;
		this.btnSearchBar = btnSearchBar;
		this.dialogSearch = dialogSearch;
		this.layoutActionBar = layoutActionBar;
		this.layoutEmpty = layoutEmpty;
		this.layoutNetwork = layoutNetwork;
		this.layoutSearch = layoutSearch;
		this.layoutSearchDialog = layoutSearchDialog;
		this.pullView = pullView;
		this.recyclerRecord = recyclerRecord;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityEmergencyRescueBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityEmergencyRescueBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches directly. addView runs only when attachToParent is true, so a
		// true value requires a non-null parent, and the root is attached before bind can throw.
		View root = inflater.inflate(R.layout.activity_emergency_rescue, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityEmergencyRescueBinding bind(@NonNull View rootView) {
		// Each lookup keeps its id so that a missing view can be reported by name.
		int id;
		// Any break leaves id set to the lookup that failed, and every later lookup is skipped.
		// The message below therefore names exactly the first missing view.
		missingId: {
			id = R.id.btn_search_bar;
			TextView btnSearchBar = ViewBindings.findChildViewById(rootView, id);
			if (btnSearchBar == null) {
				break missingId;
			}

			id = R.id.dialog_search;
			View dialogSearch = ViewBindings.findChildViewById(rootView, id);
			if (dialogSearch == null) {
				break missingId;
			}
			// Each include is bound as soon as it is found. A view missing inside the included
			// layout is reported by that layout's bind, before the remaining ids here are checked.
			DialogEmergencyRecordsSearchBinding binding_dialogSearch = DialogEmergencyRecordsSearchBinding.bind(dialogSearch);

			id = R.id.layout_action_bar;
			View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
			if (layoutActionBar == null) {
				break missingId;
			}
			LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

			id = R.id.layout_empty;
			View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
			if (layoutEmpty == null) {
				break missingId;
			}
			LayoutEmergencyRecordEmptyBinding binding_layoutEmpty = LayoutEmergencyRecordEmptyBinding.bind(layoutEmpty);

			id = R.id.layout_network;
			View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
			if (layoutNetwork == null) {
				break missingId;
			}
			LayoutNoInternetBinding binding_layoutNetwork = LayoutNoInternetBinding.bind(layoutNetwork);

			id = R.id.layout_search;
			LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
			if (layoutSearch == null) {
				break missingId;
			}

			id = R.id.layout_search_dialog;
			LinearLayout layoutSearchDialog = ViewBindings.findChildViewById(rootView, id);
			if (layoutSearchDialog == null) {
				break missingId;
			}

			id = R.id.pull_view;
			SmartRefreshLayout pullView = ViewBindings.findChildViewById(rootView, id);
			if (pullView == null) {
				break missingId;
			}

			id = R.id.recycler_record;
			RecyclerView recyclerRecord = ViewBindings.findChildViewById(rootView, id);
			if (recyclerRecord == null) {
				break missingId;
			}

			// Arguments follow the constructor's parameter order. The cast requires the layout
			// root to be a ConstraintLayout and runs only after every lookup succeeds.
			return new ActivityEmergencyRescueBinding((ConstraintLayout) rootView, btnSearchBar,
					binding_dialogSearch, binding_layoutActionBar, binding_layoutEmpty,
					binding_layoutNetwork, layoutSearch, layoutSearchDialog, pullView,
					recyclerRecord);
		}
		// getResourceName converts the failed id into its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

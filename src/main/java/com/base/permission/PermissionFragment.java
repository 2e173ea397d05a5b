/*
 * A headless fragment that runs one runtime permission request. beginRequest stores the list and
 * callback and adds the fragment. onCreate launches the system request through the launcher that
 * was registered when the fragment was built. onResult splits the permissions into granted and
 * denied, removes the fragment, and then reports to the callback. A fragment that the system
 * recreates has neither list nor callback, so it removes itself without asking.
 */
package com.base.permission;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Headless fragment that asks the system for runtime permissions and hands the outcome to the
 * callback, then removes itself.
 */
public final class PermissionFragment extends Fragment {
    /**
     * Used as the fragment's tag when it is added.
     */
    private static final String TAG = "PermissionFragment";

    private ArrayList<String> mPermissions;
    private OnPermissionCallback mCallback;

    // Registered at construction, as the result API requires before the fragment is created.
    private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    /**
     * The interceptor that started the request is passed along by the callers; results go
     * straight to the callback, so it is not needed here.
     */
    public static void beginRequest(FragmentActivity activity, ArrayList<String> permissions,
                                    IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        // The fields are set directly rather than through arguments, so they do not survive
        // recreation; onCreate checks for that case.
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state; the commit runs asynchronously, and the launch waits for onCreate.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null || mCallback == null) {
            // Recreated by the system after its host was restored: the caller is gone.
            detach();
            return;
        }
        // Launched once, from onCreate, when the fragment is created with its list.
        mLauncher.launch(mPermissions.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Iterating the requested list rather than the result map classes every requested
        // permission. One missing from the map reads as null and counts as denied.
        for (String permission : mPermissions) {
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Taken before detach() clears mCallback, so the outcome can still be delivered.
        OnPermissionCallback callback = mCallback;
        boolean never = false;
        FragmentActivity activity = getActivity();
        for (String permission : denied) {
            // After a refusal the system stops offering a rationale once "don't ask again" is set.
            if (activity != null && !activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        // The fragment is removed and mCallback cleared before reporting, so this result is
        // delivered only once.
        detach();
        if (callback == null) {
            return;
        }
        // Example: CAMERA and RECORD_AUDIO are asked for and only CAMERA is allowed. The callback
        // gets onGranted([CAMERA], false), then onDenied([RECORD_AUDIO], never).
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private void detach() {
        mCallback = null;
        // A fragment that is not added has no transaction to remove it from.
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

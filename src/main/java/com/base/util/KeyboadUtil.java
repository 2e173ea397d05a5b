/*
 * Static helpers that close the soft keyboard through the system InputMethodManager, either for
 * whichever view holds focus in an activity's window or for one given EditText; both pass flag 0
 * and keep no state.
 */
package com.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboadUtil {

    public static void hideKeyboard(final Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Returns without action when there is no window or no focused view, because there is then
        // no window token to hide the keyboard from.
        if (activity.getWindow() == null || activity.getWindow().getCurrentFocus() == null)
            return;
        imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus()
                .getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Context context, EditText editText){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}

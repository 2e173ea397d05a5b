/*
 * Robolectric tests for two jobs: picking a province and city on LoginActivity through the
 * AddressPicker dialog, and compressing a photo through ImageUtil's stages. The picker test walks
 * the dialog's view tree to find the wheels and the confirm text, turns the wheels so their change
 * listeners fire, and then checks both the screen and the preferences. The compression test writes
 * a noisy JPEG and runs both stages on it. It then blocks the output path with a folder to force
 * the last stage.
 */
package com.telretec.javaelevatormaintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.telretec.javaelevatormaintenance.listener.CompressImageListener;
import com.telretec.javaelevatormaintenance.ui.LoginActivity;
import com.telretec.javaelevatormaintenance.utils.FileUtil;
import com.telretec.javaelevatormaintenance.utils.ImageUtil;
import com.telretec.javaelevatormaintenance.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** The jobs that use the library stand-ins: address picker and photo compression. */
@RunWith(RobolectricTestRunner.class)
public class StandInJobsTest {
    static {
        // Sets the server URL before any LoginActivity is created.
        TestSupport.server();
    }

    /**
     * Depth-first, parent before children, with the root included. This keeps views in layout
     * order, so wheel 0 is the province and wheel 1 the city.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Turns a wheel to the named entry, notifying its listener as a finished scroll does. */
    private static void turn(NumberPicker wheel, String name) {
        // Exact match on the displayed name. Because the index is then passed as the value, this
        // relies on the wheel's values starting at 0.
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(name);
        assertTrue(name + " is not on the wheel", index >= 0);
        // The true flag makes the picker notify its value-change listener as a user scroll does,
        // which the public setValue does not.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void pickedAddressReachesTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        TestSupport.click(login.findViewById(R.id.btn_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof AddressPicker && picker.isShowing());
        View root = picker.getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, NumberPicker.class, wheels);
        // The province is turned first because the city wheel's entries depend on it.
        turn(wheels.get(0), "江苏省");
        // The city wheel now lists Jiangsu's cities.
        turn(wheels.get(1), "无锡市");
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView text : texts) {
            // Clicks every TextView whose text is exactly the confirm label.
            if ("确定".contentEquals(text.getText())) {
                text.performClick();
            }
        }
        assertFalse(picker.isShowing());
        // The screen joins province and city with a single space.
        assertEquals("江苏省 无锡市", ((TextView) login.findViewById(R.id.tv_address)).getText().toString());
        // These are the preference keys logIn also writes to choose a user's area.
        assertEquals("江苏省", PreferencesManager.get("province_V_1_0", ""));
        assertEquals("无锡市", PreferencesManager.get("city_V_1_0", ""));
    }

    /** Runs the app's compression and returns the file it hands back. */
    private static File compress(Activity activity, File photo, boolean compressorStage) {
        // An array lets the anonymous listener write the result. The assert right after the call
        // requires onSuccess to run before the compress method returns.
        final File[] result = new File[1];
        CompressImageListener listener = new CompressImageListener() {
            @Override
            public void onSuccess(File file) {
                result[0] = file;
            }

            @Override
            public void onError() {
            }
        };
        if (compressorStage) {
            ImageUtil.get().compressByCompressor2(activity, photo, listener);
        } else {
            ImageUtil.get().compressByCompressor(activity, photo, listener);
        }
        assertNotNull("no compressed file for " + photo, result[0]);
        return result[0];
    }

    private static void assertSmaller(File result, File photo, int maxWidth, int maxHeight) {
        assertEquals(FileUtil.get().getPhotoCompressPath(), result.getParent());
        // The output must be non-empty and under a quarter of the input's size in bytes.
        assertTrue(result + " is not smaller", result.length() > 0 && result.length() < photo.length() / 4);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, which is enough to get the dimensions without decoding the
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getPath(), options);
        assertTrue(options.outWidth + "x" + options.outHeight,
                options.outWidth > 0 && options.outWidth <= maxWidth && options.outHeight <= maxHeight);
    }

    @Test
    public void compressedPhotoIsSmallerOnDisk() throws IOException {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A camera-sized photo full of detail, so JPEG cannot make it small by itself.
        int width = 1200;
        int height = 2200;
        int[] pixels = new int[width * height];
        // A fixed seed makes the picture identical on every run.
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            // Red is random, green follows the column and blue the row. For example, pixel 1205 is
            // column 5, row 1, so its green is 5 and its blue is 1.
            pixels[i] = Color.rgb(random.nextInt(256), i % width % 256, i / width % 256);
        }
        File photo = new File(activity.getCacheDir(), "lift.jpeg");
        // Quality 100 keeps the input large, so the size checks measure the app's compression.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Read before the blocker is made, so the blocker lands in the same folder the results go
        // to.
        String compressDir = FileUtil.get().getPhotoCompressPath();

        // The screens' call: the app's own compressor scales the long side to 1000 and squeezes.
        assertSmaller(compress(activity, photo, false), photo, 1000, 1000);
        // The Compressor stage: bounded to 480 x 640.
        assertSmaller(compress(activity, photo, true), photo, 480, 640);
        // When neither can write its result, the Luban stage still delivers one, of at most 100 KB.
        File blocker = new File(compressDir, photo.getName());
        // delete() succeeds only if the earlier runs left a file named after the photo there.
        // Making a folder of that name then stops both stages from writing to it.
        assertTrue(blocker.delete() && blocker.mkdir());
        File last = compress(activity, photo, false);
        // The last stage's output carries the .jpg extension, so it does not collide with the
        // blocked lift.jpeg.
        assertEquals(new File(compressDir, "lift.jpg"), last);
        // Only the photo's own size bounds this result; no fixed box is asserted for the last
        // stage.
        assertSmaller(last, photo, width, height);
        assertTrue(last.length() <= 100 * 1024);
        // Removes the folder so later runs can write their results again.
        assertTrue(blocker.delete());
    }
}

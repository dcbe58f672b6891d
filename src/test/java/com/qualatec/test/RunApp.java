/*
 * Drives the app's MainActivity under Robolectric from a comma-separated -Dclicks list and prints
 * what appears after each step. Each name is resolved to a view id and clicked in the newest
 * showing dialog first, then in the activity; "back" goes to that dialog, or to the activity when
 * none is showing. After each step the main looper is idled, and newly shown dialogs, closed
 * dialogs and new toasts are printed. toasts() and showingDialog() are also used by
 * MainActivityTest.
 */
package com.qualatec.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in its host, Robolectric, and clicks the views that -Dclicks names, in order
 * ("back" presses back). Not a test: plain mvn test skips it. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        // Routes Android log output, LogUtils messages included, to the console.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity started: " + texts(activity.getWindow().getDecorView()));
        // Dialogs printed as shown and not yet seen closed.
        List<Dialog> open = new ArrayList<>();
        // Positions in ShadowDialog's shown list and in the toast list; only entries past them are
        // new and get printed.
        int dialogs = 0;
        int toasts = 0;
        // With no property the list is one empty name, which is skipped; -Dclicks=init,,back gives
        // init, then back.
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // Taken before the click, so the step targets whichever dialog was on top at that
            // moment.
            Dialog dialog = showingDialog();
            if ("back".equals(name)) {
                System.out.println("> back");
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            } else {
                // getIdentifier gives 0 for an unknown name, so that step is skipped.
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                // The dialog is searched first, so an id present in both the dialog and the
                // activity hits the dialog.
                View view = id == 0 || dialog == null ? null : dialog.findViewById(id);
                if (view == null && id != 0) {
                    view = activity.findViewById(id);
                }
                if (view == null) {
                    System.out.println("> " + name + ": no such view, skipped");
                    continue;
                }
                System.out.println("> click " + name);
                view.performClick();
            }
            // Runs tasks posted to the main looper, such as the ad loads, before the new state is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // A dialog already dismissed when first seen is counted but never printed or added to
            // open.
            for (; dialogs < shown.size(); dialogs++) {
                Dialog d = shown.get(dialogs);
                if (d.isShowing()) {
                    System.out.println("dialog shown: " + texts(d.getWindow().getDecorView()));
                    open.add(d);
                }
            }
            // Iterates over a copy because closed dialogs are removed from open inside the loop.
            for (Dialog d : new ArrayList<>(open)) {
                if (!d.isShowing()) {
                    System.out.println("dialog closed");
                    open.remove(d);
                }
            }
            List<String> toastTexts = toasts();
            for (; toasts < toastTexts.size(); toasts++) {
                System.out.println("toast: " + toastTexts.get(toasts));
            }
        }
    }

    /** The texts of all toasts shown so far, oldest first. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Reads the shadow's text field by reflection.
            texts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        return texts;
    }

    /** The newest dialog that is still showing, or null. */
    static Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog so that stacked dialogs give the top one; after two flash
        // dialogs open, the second is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * Depth-first with parents before children; empty texts are left out.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

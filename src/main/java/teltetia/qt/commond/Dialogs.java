/*
 * Builds and shows styled Android dialogs over an Activity: a plain message, a one-button confirm,
 * a two-button prompt, a titled variant, a single-choice list and a progress box. Each builder
 * inflates a layout, fills title and message text only when the string is non-empty, and wires
 * buttons to small View.OnClickListener classes. Those classes either forward to the caller's
 * DialogInterface.OnClickListener or go through the shared dismissListener. The window is then
 * sized as a fraction of the display and shown before the Dialog is returned. The single-choice
 * dialog keeps its current choice in the static selectedIndex, which RadioItemClickListener writes
 * and getSelectedIndex reads.
 */
package teltetia.qt.commond;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teltetia.qt.R;

public final class Dialogs {
    /**
     * Used by the dismiss-only button listeners in this package; it dismisses whatever dialog it
     * is handed and ignores the button index.
     */
    public static DialogInterface.OnClickListener dismissListener = new DismissListener();
    /**
     * Row checked in the most recent single-choice dialog; it is package-private so
     * RadioItemClickListener can write it. Being static, one value serves all dialogs, and the
     * next showSingleChoiceDialog call resets it to 0.
     */
    static int selectedIndex;

    /**
     * Returns the row chosen in the latest single-choice dialog, or 0 if no row was tapped, since
     * the first row starts checked.
     */
    public static int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Shows message in dialog_message with no buttons wired here, so closing it is up to the
     * caller holding the returned Dialog.
     */
    public static Dialog showMessageDialog(Activity activity, String message) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_message, (ViewGroup) null);
        TextView contentView = (TextView) inflate.findViewById(R.id.dialog_content);
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the layout's own text.
        if ((contentView != null) && (!TextUtils.isEmpty(message))) {
            contentView.setText(message);
        }
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // 75% of the display width, with the cast truncating; for example, 1080 px gives 810 px.
        layoutParams.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.75D);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * One-button variant of dialog_two_button: the title goes into message1, button1 is the only
     * action and button2 is hidden. With a listener, button1 calls it with this dialog and 0 and
     * does not dismiss by itself; without one, button1 only dismisses.
     */
    public static Dialog showConfirmDialog(Activity activity, String title, String ok, DialogInterface.OnClickListener l) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_two_button, null);
        TextView titleView = (TextView) view.findViewById(R.id.message1);
        if ((titleView != null) && (!TextUtils.isEmpty(title))) {
            titleView.setText(title);
        }
        Button okButton = (Button) view.findViewById(R.id.button1);
        if (okButton != null) {
            // Null keeps the layout's default label; an empty string is still applied, unlike the
            // title check.
            if (ok != null) {
                okButton.setText(ok);
            }
            if (l != null) {
                okButton.setOnClickListener(new SinglePositiveClickListener(l, dialog));
            } else {
                okButton.setOnClickListener(new SingleDismissButtonListener(dialog));
            }
        }
        Button cancelButton = (Button) view.findViewById(R.id.button2);
        // GONE, unlike INVISIBLE, also frees the space button2 took in the layout.
        cancelButton.setVisibility(View.GONE);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // 95% of the display width; for example, 1080 px gives 1026 px.
        layoutParams.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.95D);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * Each button forwards to its own listener with which = 0, or only dismisses when that
     * listener is null. A listener therefore cannot tell the buttons apart by the index, and it
     * must dismiss the dialog itself if the dialog should close.
     */
    public static Dialog showTwoButtonDialog(Activity activity, String title, String ok, DialogInterface.OnClickListener okListener, String cancel, DialogInterface.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_two_button, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleView = (TextView) view.findViewById(R.id.message1);
        if ((titleView != null) && (!TextUtils.isEmpty(title))) {
            titleView.setText(title);
        }
        Button okButton = (Button) view.findViewById(R.id.button1);
        if (okButton != null) {
            if (ok != null) {
                okButton.setText(ok);
            }
            if (okListener != null) {
                okButton.setOnClickListener(new DualPositiveClickListener(okListener, dialog));
            } else {
                okButton.setOnClickListener(new DualDismissButtonListener(dialog));
            }
        }
        Button cancelButton = (Button) view.findViewById(R.id.button2);
        if (cancelButton != null) {
            if (cancel != null) {
                cancelButton.setText(cancel);
            }
            if (cancelListener != null) {
                cancelButton.setOnClickListener(new DualNegativeClickListener(cancelListener, dialog));
            } else {
                cancelButton.setOnClickListener(new DualNegativeDismissListener(dialog));
            }
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.95D);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * Fills a separate title view as well as message1. button1 forwards to okListener or only
     * dismisses when it is null; button2 gets a wrapper around cancelListener, or its own handler
     * when that is null.
     */
    public static Dialog showFourButtonDialog(Activity activity, String title, String message, String ok, DialogInterface.OnClickListener okListener, String cancel, DialogInterface.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_two_button, null);
        // findViewById returns null when the inflated layout has no such view, and the null check
        // then skips the title.
        TextView titleView = (TextView) view.findViewById(R.id.title);
        if ((titleView != null) && (!TextUtils.isEmpty(title))) {
            titleView.setText(title);
        }
        TextView messageView = (TextView) view.findViewById(R.id.message1);
        if ((messageView != null) && (!TextUtils.isEmpty(message))) {
            messageView.setText(message);
        }
        Button okButton = (Button) view.findViewById(R.id.button1);
        if (okButton != null) {
            if (ok != null) {
                okButton.setText(ok);
            }
            if (okListener != null) {
                okButton.setOnClickListener(new QuadPositiveClickListener(okListener, dialog));
            } else {
                okButton.setOnClickListener(new QuadPositiveDismissListener(dialog));
            }
        }
        Button cancelButton = (Button) view.findViewById(R.id.button2);
        if (cancelButton != null) {
            if (cancel != null) {
                cancelButton.setText(cancel);
            }
            if (cancelListener != null) {
                cancelButton.setOnClickListener(new DialogClickWrapper(cancelListener, dialog));
            } else {
                cancelButton.setOnClickListener(new DialogDismissListener(dialog));
            }
        }
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.95D);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * Builds one row per item from dialog_single_choice_item inside choice_container, with the
     * radio behaviour done by hand. Each row's RadioItemClickListener checks its own box, unchecks
     * the rest and stores its index in selectedIndex. The OK listener receives which = 0, not the
     * chosen row. The cancel button only dismisses.
     */
    public static Dialog showSingleChoiceDialog(Activity activity, String title, String[] items, String ok, DialogInterface.OnClickListener l) {
        // Reset before the rows are built, so a choice from an earlier dialog does not carry over;
        // this matches the first row being pre-checked.
        selectedIndex = 0;
        Dialog dialog = new Dialog(activity, R.style.CommonDialog);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_single_choice, null);
        TextView titleView = (TextView) dialogView.findViewById(R.id.title);
        if ((titleView != null) && (!TextUtils.isEmpty(title))) {
            titleView.setText(title);
        }
        LinearLayout container = (LinearLayout) dialogView.findViewById(R.id.choice_container);
        // Null or empty items leave the container empty and selectedIndex at 0.
        if ((items != null) && (items.length > 0)) {
            // Parallel arrays: index i holds row i's layout and box. Every row listener shares
            // them, so one click can reach all the boxes.
            RelativeLayout[] itemLayouts = new RelativeLayout[items.length];
            CheckBox[] checkBoxes = new CheckBox[items.length];
            for (int i = 0; i < items.length; i++) {
                RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_single_choice_item, null);
                TextView itemText = (TextView) itemLayout.findViewById(R.id.choice_text);
                itemText.setText(items[i]);
                CheckBox checkBox = (CheckBox) itemLayout.findViewById(R.id.choice_check);
                // Only the first row starts checked, so the boxes agree with selectedIndex = 0;
                // for example, items {"A","B","C"} start as checked, unchecked, unchecked.
                if ((items.length == 1) || (i == 0)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                container.addView(itemLayout);
                itemLayouts[i] = itemLayout;
                checkBoxes[i] = checkBox;
            }
            for (int i = 0; i < itemLayouts.length; i++) {
                RelativeLayout layout = itemLayouts[i];
                CheckBox box = checkBoxes[i];
                // The listener goes on the whole row layout and gets its row index and box plus
                // both shared arrays.
                layout.setOnClickListener(new RadioItemClickListener(i, box, itemLayouts, checkBoxes));
            }
        }
        Button okButton = (Button) dialogView.findViewById(R.id.button1);
        if (okButton != null) {
            if (ok != null) {
                okButton.setText(ok);
            }
            if (l != null) {
                // Called with which = 0 whatever row is checked; the chosen row comes from
                // getSelectedIndex().
                okButton.setOnClickListener(new ListPositiveClickListener(l, dialog));
            } else {
                okButton.setOnClickListener(new DismissButtonListener(dialog));
            }
        }
        Button cancelButton = (Button) dialogView.findViewById(R.id.button2);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new ListNeutralDismissListener(dialog));
        }
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.95D);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * Progress box in the ProgressDialog style with no buttons, sized at 75% of the display width
     * and 20% of its height; the caller dismisses the returned Dialog.
     */
    public static Dialog showProgressDialog(Activity activity, String message) {
        Dialog dialog = new Dialog(activity, R.style.ProgressDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
        TextView text = (TextView) view.findViewById(R.id.progress_text);
        if ((text != null) && (!TextUtils.isEmpty(message))) {
            text.setText(message);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.75D);
        // For example, a 1080 x 1920 display gives 810 x 384 px.
        params.height = (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.2D);
        window.setAttributes(params);
        dialog.show();
        return dialog;
    }
}

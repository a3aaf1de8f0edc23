package app.dispatch;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;

import java.util.ArrayList;

import app.ui.binding.DialogDownloadBinding;

/**
 * The downloads screen's add dialog: one address field and up to three more (fieldCount counts
 * the extra ones shown). DialogStepClickListener adds and removes fields, cancels, and on OK
 * collects the shown fields into entries and calls saveEntries, which hands them to the screen.
 */
public final class DownloadDialog {
    public final Context context;
    public final DialogDownloadBinding binding;
    public DownloadActivity callback;
    public int fieldCount;
    public final ArrayList<String> entries = new ArrayList<>();
    public AlertDialog dialog;

    public DownloadDialog(Context context) {
        this.context = context;
        this.binding = DialogDownloadBinding.inflate(LayoutInflater.from(context));
    }

    public void show() {
        binding.btnAdd.setOnClickListener(new DialogStepClickListener(this, 2));
        binding.btnRemoveSecond.setOnClickListener(new DialogStepClickListener(this, 3));
        binding.btnRemoveThird.setOnClickListener(new DialogStepClickListener(this, 4));
        binding.btnRemoveFourth.setOnClickListener(new DialogStepClickListener(this, 5));
        binding.btnCancel.setOnClickListener(new DialogStepClickListener(this, 6));
        binding.btnOk.setOnClickListener(new DialogStepClickListener(this, 7));
        dialog = new AlertDialog.Builder(context).setView(binding.root).create();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Nothing typed leaves nothing to download. */
    public void saveEntries() {
        if (!entries.isEmpty()) {
            callback.addUrls(new ArrayList<>(entries));
        }
    }
}

package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.calculator.lock.R;

import app.lock.adapter.TaskOptionClickListener;
import dialogs.TaskDialog;

/**
 * The download settings' "parallel downloads" dialog (dialog_download_settings): four choices
 * and an OK button. resultView is the settings text that shows the choice.
 */
public class DownloadSettingsDialog extends TaskDialog {
    public final Context context;

    public TextView resultView;

    public DownloadSettingsDialog(Context context) {
        this.context = context;
    }

    public void show() {
        tasksText = resultView;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_settings, null, false);
        RadioGroup group = view.findViewById(R.id.rg_tasks);
        view.findViewById(R.id.tv_ok).setOnClickListener(
                v -> new TaskOptionClickListener(this, group.getCheckedRadioButtonId()).onClick(v));
        dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
    }
}

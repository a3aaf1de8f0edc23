package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.calculator.lock.R;

import app.billing.listeners.RadioGroupListener;
import app.lock.adapter.TaskOptionClickListener;

/**
 * The download settings' "parallel downloads" dialog (dialog_download_settings): four choices
 * and an OK button. resultView is the settings text that shows the choice.
 */
public class DownloadSettingsDialog extends DialogBinding {
    public final Context context;

    public TextView resultView;

    public DownloadSettingsDialog(Context context) {
        this.context = context;
    }

    public void show() {
        tasksText = resultView;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_settings, null, false);
        RadioGroup group = view.findViewById(R.id.rg_tasks);
        layout = new Layout(view.findViewById(R.id.tv_ok));
        // OK before a choice closes the dialog without saving; each choice points OK at itself.
        layout.button.setOnClickListener(new TaskOptionClickListener(this, group.getCheckedRadioButtonId()));
        group.setOnCheckedChangeListener(new RadioGroupListener(1, this));
        dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
    }
}

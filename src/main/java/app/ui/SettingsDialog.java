package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Details of a video in the player: name, place in the vault, original place (or the URL it was
 * downloaded from), file size and the date it was hidden.
 */
public final class SettingsDialog extends Dialog {
    public final VideoItem video;
    public final boolean fromUrl;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());

    public SettingsDialog(Context context, VideoItem video, boolean fromUrl) {
        super(context);
        this.video = video;
        this.fromUrl = fromUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_video_info);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(-1, -2);
        }
        setText(R.id.tv_info_name, video.getDisplayName());
        setText(R.id.tv_info_path, video.getPathVideo());
        setText(R.id.tv_info_origin_label, getContext().getString(fromUrl ? R.string.info_source_url : R.string.info_original_path));
        setText(R.id.tv_info_origin, video.getOldPathVideo() != null ? video.getOldPathVideo() : "");
        setText(R.id.tv_info_size, Formatter.formatShortFileSize(getContext(), new File(video.getPathVideo()).length()));
        setText(R.id.tv_info_date, dateFormat.format(new Date(video.getMoveDate())));
        View ok = findViewById(R.id.tv_info_ok);
        if (ok != null) {
            ok.setOnClickListener(new DismissClickListener(8, this));
        }
    }

    private void setText(int id, CharSequence text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}

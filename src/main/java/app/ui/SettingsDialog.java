package app.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import checks.NullChecks;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;
import app.ui.binding.PhotoInfoBinding;
import app.ui.details.DialogClickListener;
import kotlin.math.MathKt;
import storage.StorageDirectory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows a hidden video's name, current path, original path, file size and move date, using the
 * same layout as the photo dialog.
 */
public final class SettingsDialog extends Dialog {
    public PhotoInfoBinding binding;
    public final boolean fromUrl;
    public final VideoItem video;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());

    public SettingsDialog(VideoViewActivity videoViewActivity, VideoItem video, boolean fromUrl) {
        super(videoViewActivity);
        this.video = video;
        this.fromUrl = fromUrl;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = PhotoInfoBinding.inflate(getLayoutInflater());
        setContentView(this.binding.b);
        // Same sizing as the photo dialog: full width with wrapped height, or half width and full
        // height minus 32dp. For example, 1080x1920 at density 2 gives 540 x 1856.
        if (com.bumptech.glide.RecycleFileHelper.isPortrait(getContext())) {
            getWindow().setLayout(-1, -2);
        } else {
            Display defaultDisplay = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay();
            int width = defaultDisplay.getWidth();
            int height = defaultDisplay.getHeight();
            Point point = new Point(width, height);
            Window window = getWindow();
            int i = point.x / 2;
            int i2 = point.y;
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            NullChecks.checkNotNullValue(displayMetrics, "getDisplayMetrics(...)");
            window.setLayout(i, i2 - MathKt.roundToInt(displayMetrics.density * 32));
        }
        // Colour 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        binding.g.setText(video.getDisplayName());
        binding.i.setText(video.getPathVideo());
        // Unlike the photo dialog, only the label changes here; the location always comes from the
        // original path. A missing file reports a size of 0.
        if (fromUrl) {
            binding.h.setText(R.string.url);
        }
        binding.j.setText(video.getOldPathVideo());
        binding.d.setText(StorageDirectory.formatFileSize(new File(video.getPathVideo()).length()));
        binding.e.setText(StorageDirectory.getPathFromUri(getContext(), Uri.parse(video.getOldPathVideo())));
        binding.f.setText(dateFormat.format(video.getMoveDate()));
        binding.c.setOnClickListener(new DialogClickListener(8, this));
    }
}

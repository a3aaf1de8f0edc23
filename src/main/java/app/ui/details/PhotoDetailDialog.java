/*
 * Shows a dialog of details about one photo, built from a PhotoItem and a flag for whether the
 * photo came from a URL. The constructor only stores these; all the work happens in onCreate,
 * which inflates the binding, sizes the window for the current orientation and fills the text
 * views from the photo. The values shown are the display name, the current path, a path resolved
 * from a URI, the old path, the file size and the move date. Whether the URI comes from the
 * current or the old path depends on fromUrl.
 */
package app.ui.details;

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
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.calculator.lock.R;
import app.ui.binding.PhotoInfoBinding;
import kotlin.math.MathKt;
import storage.StorageDirectory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PhotoDetailDialog extends Dialog {
    public PhotoInfoBinding binding;
    public final boolean fromUrl;
    public final PhotoItem photo;
    /**
     * Formats the move date as month-day-year in the device's default locale; it is used only from
     * onCreate.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());

    public PhotoDetailDialog(BaseActivity baseActivity, PhotoItem photo, boolean fromUrl) {
        super(baseActivity);
        this.photo = photo;
        this.fromUrl = fromUrl;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = PhotoInfoBinding.inflate(getLayoutInflater());
        setContentView(this.binding.b);
        if (com.bumptech.glide.RecycleFileHelper.isPortrait(getContext())) {
            // In portrait the dialog fills the width (-1 is MATCH_PARENT) and wraps its content in
            // height (-2 is WRAP_CONTENT).
            getWindow().setLayout(-1, -2);
        } else {
            Display defaultDisplay = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay();
            int width = defaultDisplay.getWidth();
            int height = defaultDisplay.getHeight();
            Point point = new Point(width, height);
            Window window = getWindow();
            // In landscape the width is half the display, and the height is the full display
            // height minus 32 dp. For example, a 2400x1080 display at density 2.75 gives 1200 by
            // 1080 - 88 = 992 pixels.
            int i = point.x / 2;
            int i2 = point.y;
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            NullChecks.checkNotNullValue(displayMetrics, "getDisplayMetrics(...)");
            // The dp conversion uses the system density from Resources.getSystem(), not the dialog
            // context's resources.
            window.setLayout(i, i2 - MathKt.roundToInt(displayMetrics.density * 32));
        }
        // Colour 0 is fully transparent, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        binding.g.setText(photo.getDisplayName());
        binding.i.setText(photo.getPathPhoto());
        // For a URL photo a label switches to the url string, and the current path is resolved as
        // a URI. Otherwise the old path is resolved.
        if (fromUrl) {
            binding.h.setText(R.string.url);
            binding.e.setText(StorageDirectory.getPathFromUri(getContext(), Uri.parse(photo.getPathPhoto())));
        } else {
            binding.e.setText(StorageDirectory.getPathFromUri(getContext(), Uri.parse(photo.getOldPathPhoto())));
        }
        binding.j.setText(photo.getOldPathPhoto());
        // File.length returns 0 when nothing exists at the current path, so a missing file shows
        // as a zero size.
        binding.d.setText(StorageDirectory.formatFileSize(new File(photo.getPathPhoto()).length()));
        binding.f.setText(dateFormat.format(photo.getMoveDate()));
        binding.c.setOnClickListener(new DialogClickListener(7, this));
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrelin.calculator.lock.R;

/**
 * Views of the photo details dialog (dialog_photo_info). The field letters are the ones
 * PhotoDetailDialog reads: b root, c OK, d size, e location, f date, g name, h location label,
 * i path in the vault, j original file.
 */
public final class PhotoInfoBinding {
    @NonNull public final FrameLayout b;
    @NonNull public final TextView c;
    @NonNull public final TextView d;
    @NonNull public final TextView e;
    @NonNull public final TextView f;
    @NonNull public final TextView g;
    @NonNull public final TextView h;
    @NonNull public final TextView i;
    @NonNull public final TextView j;

    private PhotoInfoBinding(FrameLayout root) {
        this.b = root;
        this.c = find(root, R.id.tv_photo_ok);
        this.d = find(root, R.id.tv_photo_size);
        this.e = find(root, R.id.tv_photo_location);
        this.f = find(root, R.id.tv_photo_date);
        this.g = find(root, R.id.tv_photo_name);
        this.h = find(root, R.id.tv_photo_location_label);
        this.i = find(root, R.id.tv_photo_path);
        this.j = find(root, R.id.tv_photo_original);
    }

    @NonNull
    public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return new PhotoInfoBinding((FrameLayout) inflater.inflate(R.layout.dialog_photo_info, null, false));
    }

    @NonNull
    public FrameLayout getRoot() {
        return b;
    }

    private static TextView find(View root, int id) {
        TextView view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}

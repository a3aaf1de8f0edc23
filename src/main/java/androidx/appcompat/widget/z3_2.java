package androidx.appcompat.widget;

import android.view.View;

import com.elrelin.calculator.lock.R;

/**
 * View holder of two screens.
 * <ul>
 * <li>Finished-download row (item_download, {@link #d}): a_4 the root, b the check box, c the file
 * name, d the thumbnail, e the more button, f the details line, g the video duration.</li>
 * <li>Contact details screen (filled by DetailContactActivity): a_4 the app bar, b the phone list,
 * c the title, d the toolbar, e the favourite action, f the name, g the share action.</li>
 * </ul>
 */
public final class z3_2 {
    public Object a_4;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public z3_2() {
    }

    /** Binds an item_download row. */
    public static z3_2 d(View view) {
        z3_2 binding = new z3_2();
        binding.a_4 = view;
        binding.b = require(view, R.id.checkbox);
        binding.c = require(view, R.id.txt_file_name);
        binding.d = require(view, R.id.img_file);
        binding.e = require(view, R.id.img_more);
        binding.f = require(view, R.id.txt_date_time);
        binding.g = require(view, R.id.txt_time_video);
        return binding;
    }

    private static View require(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}

package u0;

import com.elrelin.caculator.lock.model.ItemIcon;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app icons the disguise setting chooses from, by the index the app state stores (0 is the
 * app's own icon, shown by the launcher activity; the others by the manifest's launcher aliases).
 */
public final class e_2 {
    private static List<ItemIcon> icons;

    private e_2() {
    }

    public static synchronized List<ItemIcon> j() {
        if (icons == null) {
            ArrayList<ItemIcon> list = new ArrayList<>();
            list.add(new ItemIcon(R.drawable.ic_launcher_foreground, R.drawable.ic_launcher_foreground,
                    "com.elrelin.caculator.lock.ui.activity.SplashActivity", true));
            list.add(new ItemIcon(R.drawable.ic_disguise_notes_square, R.drawable.ic_disguise_notes_circle,
                    "com.elrelin.caculator.lock.ui.activity.NotesAlias"));
            list.add(new ItemIcon(R.drawable.ic_disguise_clock_square, R.drawable.ic_disguise_clock_circle,
                    "com.elrelin.caculator.lock.ui.activity.ClockAlias"));
            icons = Collections.unmodifiableList(list);
        }
        return icons;
    }
}

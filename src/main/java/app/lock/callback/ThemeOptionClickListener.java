/*
 * Click listener for UnlockThemeActivity's bottom edit bar. Both codes leave edit mode and hide
 * bottomLayout. Code 0 saves the selected theme's id under "key_theme_unlock_id", and any other
 * code discards the edit by restoring the selection from that stored id.
 */
package app.lock.callback;

import android.content.SharedPreferences;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.UnlockThemeActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;

public final class ThemeOptionClickListener implements View.OnClickListener {
    public final int action;
    public final UnlockThemeActivity activity;

    public ThemeOptionClickListener(UnlockThemeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.setEditMode(false);
                activity.binding.bottomLayout.setVisibility(View.GONE);
                // Every selected theme is written in turn, so with several selected the last one
                // in the list wins; with none selected, the stored id is left unchanged.
                for (int i = 0; i < activity.themes.size(); i++) {
                    if (activity.themes.get(i).isSelected()) {
                        int theme = activity.themes.get(i).getId();
                        // saveInt takes the value first and the key second.
                        ThemeManager.getPrefs().saveInt(theme, "key_theme_unlock_id");
                    }
                }
                break;
            default:
                activity.setEditMode(false);
                activity.binding.bottomLayout.setVisibility(View.GONE);
                activity.adapter.clearSelection();
                // A missing key reads as 0, which selects the first theme.
                int id = ((SharedPreferences) ThemeManager.getPrefs().value).getInt("key_theme_unlock_id", 0);
                // The stored id is used directly as a list index, so this relies on theme ids
                // matching their positions; clearSelection above leaves it as the only selected
                // entry.
                activity.themes.get(id).setSelected(true);
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}

package app.lock.callback;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.elrelin.caculator.lock.model.ItemIcon;
import com.elrelin.caculator.lock.ui.activity.DisguiseActivity;

import dialogs.IconDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import state.AppStateHelper;

/**
 * OK of the icon dialog (ClickHandler 28): gives the app the launcher icon at index. The icon's
 * launcher alias is enabled and the other icons' aliases disabled, then the choice is saved.
 */
public final class DownloadDialog implements Function0<Unit> {
    public final int index;
    public final DisguiseActivity activity;
    public final IconDialog dialog;

    public DownloadDialog(int index, DisguiseActivity activity, IconDialog dialog) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        ItemIcon chosen = activity.icons.get(index);
        // The chosen alias is enabled first, so the app never has no launcher entry.
        setAliasEnabled(chosen.getAliasName(), true);
        for (ItemIcon icon : activity.icons) {
            if (!icon.getAliasName().equals(chosen.getAliasName())) {
                setAliasEnabled(icon.getAliasName(), false);
            }
        }
        AppStateHelper.setSelectedIconIndex(index);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    private void setAliasEnabled(String aliasName, boolean enabled) {
        try {
            activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, aliasName),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException e) {
            // An alias the manifest does not declare: nothing to switch.
        }
    }
}

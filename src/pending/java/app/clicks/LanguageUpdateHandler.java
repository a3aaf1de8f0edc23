/*
 * One callback class serving the language activity, with type choosing the reaction. Type 0 loads
 * a received language list into the activity's adapter, type 1 enables the confirm button when an
 * index is selected, and any other type passes a selected index to the view model.
 */
package app.clicks;

import com.lanbenix.languagepicker.activity.LanguageActivity;

import java.util.List;

import callbacks.ActionCallback;
import core.UnitValue;
import languages.LanguageItem;
import runtime.Intrinsics;

public final class LanguageUpdateHandler implements ActionCallback {
    public final LanguageActivity activity;
    public final int type;

    public LanguageUpdateHandler(LanguageActivity languageActivity, int i) {
        this.type = i;
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                List<LanguageItem> languages = (List) obj;
                LanguageActivity languageActivity = this.activity;
                LanguageAdapter languageAdapter = languageActivity.adapter;
                // The adapter must already exist; otherwise the branch passes the property name to
                // Intrinsics.m and ends with throw null.
                if (languageAdapter != null) {
                    Intrinsics.b(languages);
                    languageAdapter.setLanguages(languages);
                } else {
                    Intrinsics.m("adapter");
                    throw null;
                }
                return UnitValue.INSTANCE;
            case 1:
                // -1 means nothing is chosen and is the view model's starting value: index 0
                // enables the button, and -1 disables it.
                if (((Integer) obj).intValue() > -1) {
                    this.activity.getBinding().confirmButton.setEnabled(true);
                } else {
                    this.activity.getBinding().confirmButton.setEnabled(false);
                }
                return UnitValue.INSTANCE;
            default:
                Integer selectedIndex = (Integer) obj;
                LanguageViewModel languageViewModel = this.activity.viewModel;
                if (languageViewModel == null) {
                    Intrinsics.m("viewModel");
                    throw null;
                }
                // The Integer is passed on unchanged to selectedLanguageIndex; a missing view
                // model takes the same failing path as a missing adapter.
                languageViewModel.selectedLanguageIndex.j(selectedIndex);
                return UnitValue.INSTANCE;
        }
    }
}

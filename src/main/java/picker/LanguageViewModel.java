package picker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanbenix.languagepicker.LanguageLib;

import languages.LanguageItem;

import java.util.Locale;

/**
 * State of the language picker: the selected row (kept across recreation) and the locale to apply,
 * published once the user confirms.
 */
public final class LanguageViewModel extends ViewModel {
    private final MutableLiveData<Integer> selectedLanguage = new MutableLiveData<>();
    private final MutableLiveData<Locale> locale = new MutableLiveData<>();

    public LanguageViewModel() {
        int current = LanguageLib.indexOfCurrent();
        if (current >= 0) {
            selectedLanguage.setValue(current);
        }
    }

    public MutableLiveData<Integer> getSelectedLanguage() {
        return selectedLanguage;
    }

    public LiveData<Locale> getLocale() {
        return locale;
    }

    public void selectLanguage(int position) {
        selectedLanguage.setValue(position);
    }

    public void setLocale(LanguageItem item) {
        if (item != null) {
            locale.setValue(item.locale);
        }
    }
}

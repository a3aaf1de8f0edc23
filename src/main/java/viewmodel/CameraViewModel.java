package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State the camera screen shares with its host: viewState is true while the camera's action
 * button is hidden.
 */
public class CameraViewModel extends ViewModel {
    public final MutableLiveData<Boolean> viewState = new MutableLiveData<>(Boolean.FALSE);

    public void setButtonHidden(boolean hidden) {
        viewState.setValue(hidden);
    }
}

/*
 * Runs one-argument callbacks chosen by the integer tag a, casting the captured object b and the
 * argument to the types each case expects. The cases build a Room open helper from a
 * configuration, pass on a boolean choice, apply a chosen language, show or hide the camera action
 * button, and navigate up from the gallery. Others render collection elements, queue a hide task,
 * or mark the picked photo or video folder as the one enabled. Tags 0 and 5, and any tag not
 * listed, reach the default video-folder case, so b must be a ShowFolderVideoBottomDialog there or
 * the cast throws ClassCastException.
 */
package androidx.room;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.files.entity.GroupImageExt;
import com.elrelin.caculator.lock.files.entity.GroupVideoExt;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.ManageSpaceActivity;
import com.elrelin.caculator.lock.ui.activity.SettingsActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.GalleryFragment;
import com.elrelin.caculator.lock.ui.activity.photo.dialog.ShowFolderPhotoBottomDialog;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.dialog.ShowFolderVideoBottomDialog;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class v_2 implements Function1 {
    public final int a;
    public final Object b;

    public v_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // uj.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.b;
        switch (this.a) {
            case 1:
                DatabaseConfiguration config = (DatabaseConfiguration) obj;
                Intrinsics.checkNotNullParameter(config, "config");
                // The helper that createOpenHelper returns is passed back as the result instead of
                // Unit.
                return ((RoomDatabase) target).createOpenHelper(config);
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((choice.ChoiceCallback) target).onChoice(booleanValue);
                return unit;
            // The boolean is unboxed only through the cast, so a null argument throws. Its value
            // never reaches handleResult.
            case 3:
                ((Boolean) obj).booleanValue();
                ((ManageSpaceActivity) target).handleResult();
                return unit;
            case 4:
                languages.LanguageItem language = (languages.LanguageItem) obj;
                SettingsActivity activity = (SettingsActivity) target;
                // A null selection changes nothing and still returns Unit.
                if (language != null) {
                    // The language split is requested through the Play Core split-install manager.
                    // The app-wide locale list is then set from the same Locale's language tag,
                    // and the label shows the language name in its own locale.
                    SplitInstallRequest.Builder requestBuilder = SplitInstallRequest.newBuilder();
                    Locale locale = language.locale;
                    requestBuilder.addLanguage(locale);
                    SplitInstallManagerFactory.create(activity).startInstall(requestBuilder.build());
                    androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.forLanguageTags(locale.toLanguageTag()));
                    activity.binding.languageText.setText(locale.getDisplayLanguage(locale));
                    // Below API 33, MainActivity is started with NEW_TASK and CLEAR_TASK, which
                    // replaces the whole task so its screens are built again under the new locale.
                    // From API 33 on, no restart is issued here.
                    if (Build.VERSION.SDK_INT < 33) {
                        Intent intent = new Intent(activity, (Class<?>) MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                }
                return unit;
            case 6:
                Boolean hiddenValue = (Boolean) obj;
                Intrinsics.checkNotNull(hiddenValue);
                boolean hidden = hiddenValue.booleanValue();
                CameraFragment cameraFragment = (CameraFragment) target;
                cameraFragment.buttonHidden = hidden;
                // The flag is stored before the visibility changes. GONE also removes the button
                // from layout, unlike INVISIBLE.
                if (hidden) {
                    cameraFragment.getBinding().controls.actionButton.setVisibility(View.GONE);
                } else {
                    cameraFragment.getBinding().controls.actionButton.setVisibility(View.VISIBLE);
                }
                return unit;
            case 7:
                androidx.activity.OnBackPressedCallback addCallback = (androidx.activity.OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                // Each back press pops one destination from the controller found under
                // fragment_container in the host activity. The callback argument is only
                // null-checked.
                androidx.navigation.Navigation.findNavController(((GalleryFragment) target).requireActivity(), com.elrelin.calculator.lock.R.id.fragment_container).navigateUp();
                return unit;
            case 8:
                // Renders one element for a collection's text form. An element that is the
                // collection itself prints as "(this Collection)" rather than recursing; for a
                // list holding itself and 3, the elements map to "(this Collection)" and "3".
                return obj == (kotlin.collections.AbstractCollection) target ? "(this Collection)" : String.valueOf(obj);
            case 9:
                GroupImage image = (GroupImageExt) obj;
                Intrinsics.checkNotNullParameter(image, "it");
                ShowFolderPhotoBottomDialog showFolderPhotoBottomDialog = (ShowFolderPhotoBottomDialog) target;
                showFolderPhotoBottomDialog.onFolderSelected.invoke(image);
                // The listener has already been told. Each folder is then enabled only when its id
                // equals the picked one: picking id 7 from ids 3, 7 and 9 enables just 7, and
                // duplicate ids would all be enabled.
                for (GroupImageExt groupImageExt : (List<GroupImageExt>) showFolderPhotoBottomDialog.folders) {
                    groupImageExt.setEnable(groupImageExt.getId() == image.getId());
                }
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = showFolderPhotoBottomDialog.mAdapter;
                // Refresh and dismiss happen only once mAdapter is set. Otherwise the lateinit
                // access error is thrown after onFolderSelected has already run, and the dialog
                // stays open.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    showFolderPhotoBottomDialog.dismiss();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            case 10:
                boolean enabled = ((Boolean) obj).booleanValue();
                VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) target;
                // The flag is not applied on this thread: a HideTask with tag 13, the activity and
                // the flag is passed to execute on field a of r8.a_2.a().
                r8.a_2.a().a.execute(new app.hide.task.HideTask(13, videoAlbumActivity, enabled));
                return unit;
            default:
                GroupVideo video = (GroupVideoExt) obj;
                Intrinsics.checkNotNullParameter(video, "it");
                ShowFolderVideoBottomDialog showFolderVideoBottomDialog = (ShowFolderVideoBottomDialog) target;
                showFolderVideoBottomDialog.onHideListener.invoke(video);
                // This mirrors the photo folder case, but the listener invoked first is
                // onHideListener.
                for (GroupVideoExt groupVideoExt : (List<GroupVideoExt>) showFolderVideoBottomDialog.folders) {
                    groupVideoExt.setEnable(groupVideoExt.getId() == video.getId());
                }
                androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = showFolderVideoBottomDialog.mAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    showFolderVideoBottomDialog.dismiss();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
        }
    }
}

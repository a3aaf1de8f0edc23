/*
 * Runs one small deferred action, chosen by the kind code given at construction, on whatever
 * thread or executor the runnable is handed to. Each branch casts the stored target and argument
 * to the types that kind expects, so a mismatched pair fails with ClassCastException when it runs,
 * not when it is built. The branches cancel stored work inside a database transaction, bind the
 * camera once a provider is ready, and write hide-image and hide-video records. Others load
 * purchase-screen backgrounds, queue URL downloads, create photo groups and wire camera input and
 * output surfaces into GL renderers. The rest finish a scheduled job or run listener and upload
 * callbacks with logging or tracing. Any kind outside 0 to 28 falls to the upload-callback branch.
 */
package app.work;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.a0_2;
import androidx.room.o0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import ads.util.ColorMath;
import ads.util.DelayedTask;

import app.bridge.CallbackTask;
import app.cache.MediaDataHolder;
import app.camera.AppStateHelper;
import app.camera.CameraSelector;
import app.camera.CameraSurfaceRequest;
import app.camera.SurfaceOutputEvent;
import app.camera.gallery.CaptureResultConsumer;
import app.cameraprovider.CameraProvider;
import app.concurrent.CancellableFuture;
import app.downloader.DownloadTask;
import app.dualprocessing.DualGlRenderer;
import app.dualprocessing.DualInputSurfaceReleaser;
import app.dualprocessing.DualSurfaceProcessor;
import app.executor.TaskExecutors;
import app.font.FontCallback;
import app.function.Consumer;
import app.futures.ChainedFuture;
import app.glexecutor.GlExecutor;
import app.hide.task.HideTask;
import app.hidephoto.AddPhotoHideTask;
import app.hidephoto.AlbumSelectTask;
import app.httpengine.FinishedRequestInfo;
import app.httpengine.RequestFinishedListenerAdapter;
import app.httpengine.UploadCallback;
import app.opengl.GlChecks;
import app.photoview.PhotoViewTask;
import app.preview.PreviewSurfaceHolder;
import app.processing.DownloadQueue;
import app.processing.GlRenderer;
import app.processing.InputSurfaceReleaser;
import app.processing.OutputSurface;
import app.processing.PendingSnapshot;
import app.processing.SurfaceProcessor;
import app.tracing.TraceSection;
import app.util.FileUtils;
import app.workmodel.WorkSpecDaoImpl;

import com.lanbenix.billing.ui.DualWeeklyPurchaseActivity;
import com.lanbenix.billing.ui.NewYearlyPurchaseActivity;
import com.lanbenix.billing.ui.WeeklyPurchaseActivity;
import com.lanbenix.billing.ui.YearlyPurchaseActivity;
import com.lanbenix.billing.view.GiftBoxFloatingView;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.GroupImage;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.data.dao.UrlDownloadDao;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.model.ImageModel;
import com.elrelin.caculator.lock.model.UrlLink;
import com.elrelin.caculator.lock.model.VideoModel;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadService;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.common.collect.ImmutableCollection;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; the codes handled are 0 to 28, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * First payload, cast per kind: for example the work database for kind 0, the camera fragment
     * for kinds 2, 3 and 5, and the executor name string in the default branch.
     */
    public final Object target;
    /**
     * Second payload, cast per kind; in kinds 4 and 15 the roles are reversed, with target being
     * the view acted on and argument being the fragment or floating view.
     */
    public final Object argument;

    /**
     * Nothing is checked here; the pairing of kind, target and argument is only tested by the
     * casts in run.
     */
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Shared scratch value: kind 2 uses it as the lens-facing result, starting at 0, and kind
        // 13 uses it as its loop position.
        int index = 0;
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            // WorkCleanupAction runs kind 0 through runInTransaction, so all the cancellations
            // below commit or roll back together.
            case 0:
                WorkSpecDaoImpl workSpecDao = ((WorkDatabase) target).workSpecDao();
                // getClass() here only forces a NullPointerException when the DAO is null, before
                // the query runs.
                workSpecDao.getClass();
                o0_2 query = new o0_2(8);
                // The query result is cast to a list of work spec ids, and each id is cancelled
                // through the WorkManagerImpl passed as argument, one at a time in list order.
                for (String workSpecId : (List<String>) androidx.room.util.a_2.c(workSpecDao.db, true, false, query)) {
                    CancelWork.cancel((WorkManagerImpl) argument, workSpecId);
                }
                return;
            case 1:
                ((FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 2:
                CameraProvider cameraProvider = (CameraProvider) ((ChainedFuture) argument).get();
                CameraFragment cameraFragment = (CameraFragment) target;
                // The provider is stored on the fragment before the checks because the
                // front-camera branch reads it back from that field.
                cameraFragment.cameraProvider = cameraProvider;
                try {
                    // currentLensFacing gets 1 when a back camera exists and 0 when only a front one
                    // does. With neither, the exception is printed and the field keeps its earlier
                    // value. The switch update and the binding below still run in that case.
                    if (cameraProvider != null ? cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) : false) {
                        index = 1;
                    } else {
                        CameraProvider currentProvider = cameraFragment.cameraProvider;
                        if (!(currentProvider != null ? currentProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) : false)) {
                            throw new IllegalStateException("Back and front camera are unavailable");
                        }
                    }
                    cameraFragment.currentLensFacing = index;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                cameraFragment.updateCameraSwitch();
                cameraFragment.bindCameraUseCases();
                return;
            case 3:
                // The lateinit-style check throws UninitializedPropertyAccessException when the
                // fragment's video holder was never set; the throw null after it is never reached.
                MediaDataHolder videoService = ((CameraFragment) target).videoService;
                if (videoService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoService");
                    throw null;
                }
                VideoModel videoModel = (VideoModel) argument;
                // Nothing is recorded when the model is null or its source file is missing. No
                // file is copied or moved in this branch; only the record is written.
                if (videoModel != null && new File(videoModel.getPath()).exists()) {
                    // The stored path names a file with the model's display name inside the unlock
                    // directory, for example clip.mp4 becomes unlockDir/clip.mp4, while the source
                    // path is kept as a separate field.
                    File file = new File(FileUtils.getUnlockDir(), videoModel.getDisplayName());
                    HideVideoDao hideVideoDao = (HideVideoDao) videoService.secondary;
                    // The insert is skipped silently when the holder carries no DAO.
                    if (hideVideoDao != null) {
                        String title = videoModel.getTitle();
                        String album = videoModel.getAlbum();
                        String artist = videoModel.getArtist();
                        String absolutePath = file.getAbsolutePath();
                        String displayName = videoModel.getDisplayName();
                        String mimeType = videoModel.getMimeType();
                        long duration = videoModel.getDuration();
                        String path = videoModel.getPath();
                        long size = videoModel.getSize();
                        // The added time is taken when this runnable executes, not from the
                        // media's own metadata.
                        long addedTime = ColorMath.now();
                        hideVideoDao.insert(
                                new HideVideo(-1, title, album, artist, absolutePath, displayName,
                                        mimeType, duration, path, size, addedTime));
                    }
                }
                return;
            case 4:
                ImageButton imageButton = (ImageButton) target;
                // getDimension returns pixels as a float, which is truncated here (16.5 becomes
                // 16) and applied as equal padding on all four sides before the image request is
                // made.
                int dimension = (int) ((CameraFragment) argument).getResources().getDimension(R.dimen.padding_16);
                imageButton.setPadding(dimension, dimension, dimension, dimension);
                com.bumptech.glide.b_2.e(imageButton).n(R.drawable.ic_photo).y(imageButton);
                return;
            case 5:
                MediaDataHolder imageService = ((CameraFragment) target).imageService;
                if (imageService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageService");
                    throw null;
                }
                ImageModel imageModel = (ImageModel) argument;
                // The image record follows the same rules as the video branch: it is written only
                // when the source file exists and the holder has a DAO, and it points at the
                // display-name file in the unlock directory.
                if (new File(imageModel.getPath()).exists()) {
                    File file2 = new File(FileUtils.getUnlockDir(), imageModel.getDisplayName());
                    HideImageDao hideImageDao = (HideImageDao) imageService.secondary;
                    if (hideImageDao != null) {
                        String title2 = imageModel.getTitle();
                        String displayName2 = imageModel.getDisplayName();
                        String mimeType2 = imageModel.getMimeType();
                        String absolutePath2 = file2.getAbsolutePath();
                        String path2 = imageModel.getPath();
                        long size2 = imageModel.getSize();
                        long addedTime2 = ColorMath.now();
                        hideImageDao.insert(
                                new HideImage(-1, title2, displayName2, mimeType2, absolutePath2,
                                        path2, size2, addedTime2));
                    }
                }
                return;
            case 6:
                ((androidx.camera.view.c_2) target).a.l.a((CameraSurfaceRequest) argument);
                return;
            case 7:
                PreviewSurfaceHolder surfaceHolder = (PreviewSurfaceHolder) target;
                CameraSurfaceRequest currentRequest = surfaceHolder.surfaceRequest;
                // The stored request and resolution are cleared only when the finished request is
                // still the current one, so a newer request set in the meantime stays intact.
                if (currentRequest != null && currentRequest == (CameraSurfaceRequest) argument) {
                    surfaceHolder.surfaceRequest = null;
                    surfaceHolder.resolution = null;
                }
                CallbackTask cameraCallback = surfaceHolder.surfaceCallback;
                // The callback's stream is released and the field cleared whether or not the
                // request matched.
                if (cameraCallback != null) {
                    cameraCallback.releaseStream();
                    surfaceHolder.surfaceCallback = null;
                    break;
                }
                break;
            case 8:
                List productIds = DualWeeklyPurchaseActivity.PRODUCT_IDS;
                DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) target;
                Intrinsics.checkNotNullParameter(dualWeeklyPurchaseActivity, "this$0");
                TypedValue typedValue = (TypedValue) argument;
                // The background is not requested once the activity is finishing or destroyed, so
                // no work starts against views that are being torn down.
                if (dualWeeklyPurchaseActivity.isFinishing() || dualWeeklyPurchaseActivity.isDestroyed()) {
                    return;
                }
                ((com.bumptech.glide.k) com.bumptech.glide.b_2.c(
                        dualWeeklyPurchaseActivity).g(dualWeeklyPurchaseActivity).n(
                        typedValue.resourceId).h(1000, 1000)).y(
                        dualWeeklyPurchaseActivity.getViewBinding().imageBackground);
                return;
            case 9:
                int newYearlyPosition = NewYearlyPurchaseActivity.DEFAULT_POSITION;
                NewYearlyPurchaseActivity newYearlyPurchaseActivity = (NewYearlyPurchaseActivity) target;
                Intrinsics.checkNotNullParameter(newYearlyPurchaseActivity, "this$0");
                TypedValue typedValue2 = (TypedValue) argument;
                // The finishing or destroyed guard is the same as in kind 8, protecting the yearly
                // screen's background view.
                if (newYearlyPurchaseActivity.isFinishing() || newYearlyPurchaseActivity.isDestroyed()) {
                    return;
                }
                ((com.bumptech.glide.k) com.bumptech.glide.b_2.c(
                        newYearlyPurchaseActivity).g(newYearlyPurchaseActivity).n(
                        typedValue2.resourceId).h(1000, 1000)).y(
                        newYearlyPurchaseActivity.getBinding().imageBackground);
                return;
            case 10:
                int weeklyIndex = WeeklyPurchaseActivity.DEFAULT_INDEX;
                WeeklyPurchaseActivity weeklyPurchaseActivity = (WeeklyPurchaseActivity) target;
                Intrinsics.checkNotNullParameter(weeklyPurchaseActivity, "this$0");
                TypedValue typedValue3 = (TypedValue) argument;
                // The same guard applies before the weekly screen's background request.
                if (weeklyPurchaseActivity.isFinishing() || weeklyPurchaseActivity.isDestroyed()) {
                    return;
                }
                ((com.bumptech.glide.k) com.bumptech.glide.b_2.c(
                        weeklyPurchaseActivity).g(weeklyPurchaseActivity).n(
                        typedValue3.resourceId).h(1000, 1000)).y(
                        weeklyPurchaseActivity.getBinding().imageBackground);
                return;
            case 11:
                int yearlyIndex = YearlyPurchaseActivity.DEFAULT_INDEX;
                YearlyPurchaseActivity yearlyPurchaseActivity = (YearlyPurchaseActivity) target;
                Intrinsics.checkNotNullParameter(yearlyPurchaseActivity, "this$0");
                TypedValue typedValue4 = (TypedValue) argument;
                // The same guard applies before the yearly screen's background request.
                if (yearlyPurchaseActivity.isFinishing() || yearlyPurchaseActivity.isDestroyed()) {
                    return;
                }
                ((com.bumptech.glide.k) com.bumptech.glide.b_2.c(
                        yearlyPurchaseActivity).g(yearlyPurchaseActivity).n(
                        typedValue4.resourceId).h(1000, 1000)).y(
                        yearlyPurchaseActivity.getBinding().imageBackground);
                return;
            case 12:
                a0_2 downloadHolder = (a0_2) target;
                AppDatabase appDatabaseInstance = AppDatabase.getInstance(
                        ((DownloadActivity) downloadHolder.d).getApplicationContext());
                UrlDownloadDao urlDownloadDao = appDatabaseInstance.getUrlDao();
                UrlDownloadExt urlDownloadExt = (UrlDownloadExt) argument;
                // The URL row is deleted first; the recycle entry built next keeps the downloaded
                // file's path as its new path and the source URL as its old path.
                urlDownloadDao.delete(urlDownloadExt);
                RecycleFile recycleFile = new RecycleFile();
                recycleFile.setName("");
                recycleFile.setTypeFile(2);
                // The remove date is the current wall-clock time in epoch milliseconds.
                recycleFile.setRemoveDate(new Date().getTime());
                recycleFile.setBeyondGroupId(-2L);
                recycleFile.setNewPathUrl(urlDownloadExt.getPath());
                recycleFile.setOldPathUrl(urlDownloadExt.getUrl());
                RecycleFileDao recycleFileDao = com.bumptech.glide.d_2.a;
                // recycleFileDao is a static field on another class and must be set before this
                // branch runs; otherwise UninitializedPropertyAccessException is thrown, after the
                // delete above has already taken effect.
                if (recycleFileDao != null) {
                    recycleFileDao.insert(recycleFile);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recycleFileDao");
                    throw null;
                }
            case 13:
                int notificationId = DownloadService.NOTIFICATION_ID;
                DownloadService downloadService = (DownloadService) target;
                ArrayList urlLinks = (ArrayList) argument;
                // linkCount is read once and lowered on each removal. Example: for links [A, B, C]
                // with only B already stored, A is queued at index 0. B is then removed at index
                // 1, leaving [A, C] with a count of 2, so the next read at index 1 gets C.
                int linkCount = urlLinks.size();
                while (index < linkCount) {
                    Object item = urlLinks.get(index);
                    index++;
                    UrlLink urlLink = (UrlLink) item;
                    // Links whose URL already exists are removed from the argument list itself,
                    // and a kind-9 browser runnable is posted to the service's handler once for
                    // each such link.
                    if (AppDatabase.getInstance(
                            downloadService.getApplicationContext()).getUrlDao().checkUrlExists(
                            urlLink.getUrl())) {
                        urlLinks.remove(urlLink);
                        // the remaining links move down by one after the removal
                        index--;
                        linkCount--;
                        downloadService.handler.post(new app.browser.TaskRunnable(9, downloadService));
                    } else {
                        DownloadTask downloadTask = new DownloadTask(urlLink.getUrl());
                        urlLink.getUrl();
                        downloadTask.setFileName(urlLink.getFileName());
                        // downloadTasks belongs to the service and is not cleared here, so the
                        // array built below includes whatever it already held.
                        downloadService.downloadTasks.add(downloadTask);
                    }
                }
                DownloadQueue downloadQueue = downloadService.downloadQueue;
                ArrayList downloadTasks = downloadService.downloadTasks;
                downloadQueue.getClass();
                // The queue's task array is replaced with a new array sized to the whole task list
                // before start is called; toArray fills that array in place because its length
                // matches.
                downloadQueue.tasks = new DownloadTask[downloadTasks.size()];
                downloadTasks.toArray(downloadQueue.tasks);
                downloadQueue.start();
                return;
            case 14:
                ((androidx.concurrent.futures.b_2) target).b(null);
                ((CancellableFuture) argument).cancel(true);
                return;
            case 15:
                int defaultSize = GiftBoxFloatingView.DEFAULT_SIZE;
                // The argument is the floating view and the target is the group it is removed
                // from.
                GiftBoxFloatingView giftBoxFloatingView = (GiftBoxFloatingView) argument;
                Intrinsics.checkNotNullParameter(giftBoxFloatingView, "this$0");
                ((ViewGroup) target).removeView(giftBoxFloatingView);
                return;
            case 16:
                HidePhotoActivity hidePhotoActivity = (HidePhotoActivity) target;
                // The title text is set even when the group name is null, while pendingText is
                // only replaced by a non-null name and otherwise keeps its previous value.
                TextView titleView = hidePhotoActivity.binding.textTitle;
                GroupImage groupImage = (GroupImage) argument;
                titleView.setText(groupImage.getName());
                if (groupImage.getName() != null) {
                    hidePhotoActivity.pendingText = groupImage.getName();
                }
                return;
            case 17:
                AddPhotoHideActivity addPhotoHideActivity = (AddPhotoHideActivity) target;
                // Duplicate group names are refused: when the name already exists, a UI-thread
                // task is posted and no group is created.
                if (((GroupImageDao) addPhotoHideActivity.interstitialHelper.b).isExistsGroupName(
                        (String) argument)) {
                    addPhotoHideActivity.runOnUiThread(new AddPhotoHideTask(addPhotoHideActivity, 0));
                    return;
                }
                q4_2 groupRepository = addPhotoHideActivity.interstitialHelper;
                GroupImage image = new GroupImage(0,
                        (String) argument, ColorMath.now());
                // The insert result is narrowed from long to int. The id is saved through
                // AppStateHelper and on the activity before the follow-up hide task is queued.
                int groupId = (int) groupRepository.s(image);
                AppStateHelper.saveGroupId(groupId);
                addPhotoHideActivity.photoGroupId = groupId;
                TaskExecutors.getInstance().serialExecutor.execute(
                        new HideTask(7, addPhotoHideActivity, true));
                return;
            case 18:
                AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity) target;
                if (((GroupImageDao) albumSelectActivity.interstitialHelper.b).isExistsGroupName(
                        (String) argument)) {
                    albumSelectActivity.runOnUiThread(new AlbumSelectTask(albumSelectActivity, 3));
                    return;
                }
                q4_2 groupRepository2 = albumSelectActivity.interstitialHelper;
                GroupImage image2 = new GroupImage(0,
                        (String) argument, ColorMath.now());
                // The new id is stored through AppStateHelper and in selectedGroupId before the
                // follow-up album task is queued.
                int groupId2 = (int) groupRepository2.s(image2);
                AppStateHelper.saveGroupId(groupId2);
                albumSelectActivity.selectedGroupId = groupId2;
                TaskExecutors.getInstance().serialExecutor.execute(
                        new AlbumSelectTask(albumSelectActivity, 0));
                return;
            case 19:
                ((com.google.common.util.concurrent.c_2) target).u((ImmutableCollection) argument);
                return;
            case 20:
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) target;
                if (((GroupImageDao) photoViewActivity.analytics.b).isExistsGroupName(
                        (String) argument)) {
                    photoViewActivity.runOnUiThread(new PhotoViewTask(photoViewActivity, 1));
                    return;
                }
                q4_2 groupRepository3 = photoViewActivity.analytics;
                GroupImage image3 = new GroupImage(0,
                        (String) argument, ColorMath.now());
                int groupId3 = (int) groupRepository3.s(image3);
                // Two tasks are queued in this order: the hide task first, then the delayed task
                // carrying the new group id.
                TaskExecutors.getInstance().serialExecutor.execute(
                        new HideTask(9, photoViewActivity, true));
                TaskExecutors.getInstance().serialExecutor.execute(
                        new DelayedTask(groupId3, 7, photoViewActivity));
                return;
            case 21:
                SurfaceProcessor surfaceProcessor = (SurfaceProcessor) target;
                // Only queues the snapshot request on the processor; nothing is rendered in this
                // branch.
                surfaceProcessor.pendingSnapshots.add((PendingSnapshot) argument);
                return;
            case 22:
                SurfaceProcessor surfaceProcessor2 = (SurfaceProcessor) target;
                GlExecutor glExecutor = surfaceProcessor2.glExecutor;
                OutputSurface outputSurface = (OutputSurface) argument;
                // The output surface is obtained on the GL executor with a consumer tied to this
                // processor and output. It is registered with the renderer and then mapped from
                // its OutputSurface, so it can be found again by that key.
                Surface preparedSurface = outputSurface.getSurface(glExecutor, new CaptureResultConsumer(2, surfaceProcessor2, outputSurface));
                GlRenderer glRenderer = surfaceProcessor2.renderer;
                glRenderer.registerOutputSurface(preparedSurface);
                surfaceProcessor2.outputSurfaces.put(outputSurface, preparedSurface);
                return;
            case 23:
                SurfaceProcessor surfaceProcessor3 = (SurfaceProcessor) target;
                // The input count rises before the renderer checks, so it is already incremented
                // if a check throws.
                surfaceProcessor3.inputSurfaceCount++;
                GlRenderer glRenderer2 = surfaceProcessor3.renderer;
                // Both renderer checks run before any texture or surface is created.
                GlChecks.checkInitialized(glRenderer2.initialized, true);
                GlChecks.checkGlThread(glRenderer2.glThread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(glRenderer2.externalTextureId);
                CameraSurfaceRequest surfaceRequest = (CameraSurfaceRequest) argument;
                Size resolution = surfaceRequest.resolution;
                // The SurfaceTexture wraps the renderer's external texture, and its buffers take
                // the requested size, so a 1920x1080 request yields 1920x1080 buffers.
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(surfaceTexture);
                androidx.fragment.app.d_2 transformationListener = new androidx.fragment.app.d_2(19, surfaceProcessor3, surfaceRequest);
                GlExecutor glExecutor2 = surfaceProcessor3.glExecutor;
                // The transformation listener and the release callback are both given the GL
                // executor; the releaser receives the request, texture and surface together.
                surfaceRequest.setTransformationInfoListener(glExecutor2, transformationListener);
                surfaceRequest.provideSurface(surface, glExecutor2, new InputSurfaceReleaser(surfaceProcessor3, surfaceRequest, surfaceTexture, surface));
                // Frames are delivered to the processor itself on the GL handler; this listener is
                // attached only after the surface has been provided to the request.
                surfaceTexture.setOnFrameAvailableListener(surfaceProcessor3,
                        surfaceProcessor3.glHandler);
                return;
            case 24:
                OutputSurface outputSurface3 = (OutputSurface) target;
                outputSurface3.getClass();
                ((Consumer) ((AtomicReference) argument).get()).accept(new SurfaceOutputEvent(outputSurface3));
                return;
            case 25:
                int schedulerValue = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 26:
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) target;
                // As in kind 23, the input count rises before the renderer checks.
                dualProcessor.inputSurfaceCount++;
                CameraSurfaceRequest surfaceRequest2 = (CameraSurfaceRequest) argument;
                DualGlRenderer dualRenderer = dualProcessor.renderer;
                GlChecks.checkInitialized(dualRenderer.initialized, true);
                GlChecks.checkGlThread(dualRenderer.glThread);
                boolean isPrimary = surfaceRequest2.isPrimary;
                // The request's isPrimary flag picks which of the renderer's two texture ids backs
                // the new SurfaceTexture.
                int textureId = isPrimary ? dualRenderer.primaryTextureId : dualRenderer.secondaryTextureId;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
                Size resolution2 = surfaceRequest2.resolution;
                surfaceTexture2.setDefaultBufferSize(resolution2.getWidth(), resolution2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                DualInputSurfaceReleaser releaser = new DualInputSurfaceReleaser(dualProcessor, surfaceTexture2, surface2);
                surfaceRequest2.provideSurface(surface2, dualProcessor.glExecutor, releaser);
                // Only the secondary texture gets a frame-available listener here; the primary one
                // is stored on the processor and the branch returns early.
                if (isPrimary) {
                    dualProcessor.primarySurfaceTexture = surfaceTexture2;
                    return;
                }
                dualProcessor.secondarySurfaceTexture = surfaceTexture2;
                surfaceTexture2.setOnFrameAvailableListener(dualProcessor, dualProcessor.glHandler);
                return;
            case 27:
                DualSurfaceProcessor dualProcessor2 = (DualSurfaceProcessor) target;
                GlExecutor glExecutor3 = dualProcessor2.glExecutor;
                OutputSurface outputSurface2 = (OutputSurface) argument;
                // The output registration is the same as in kind 22, but against the dual renderer
                // and with consumer kind 3.
                Surface preparedSurface2 = outputSurface2.getSurface(glExecutor3, new CaptureResultConsumer(3, dualProcessor2, outputSurface2));
                DualGlRenderer dualRenderer2 = dualProcessor2.renderer;
                dualRenderer2.registerOutputSurface(preparedSurface2);
                dualProcessor2.outputSurfaces.put(outputSurface2, preparedSurface2);
                return;
            case 28:
                RequestFinishedListenerAdapter finishedListener = (RequestFinishedListenerAdapter) target;
                FinishedRequestInfo requestInfo = (FinishedRequestInfo) argument;
                try {
                    // Any exception from the listener is logged under the HttpEngineWrapper tag
                    // and swallowed, so it does not propagate into the executor running this task.
                    finishedListener.onRequestFinished(requestInfo);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
            default:
                UploadCallback uploadCallback = (UploadCallback) argument;
                String executorName = (String) target;
                // The trace section name embeds the executor name held in target.
                TraceSection.begin("JavaUploadDataSinkBase#executeOnExecutor " + executorName + " running callback");
                try {
                    uploadCallback.run();
                } catch (Throwable throwable) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        throwable.addSuppressed(suppressed);
                    }
                    throw throwable;
                }
                // On success the section is closed here, so both paths call endSection exactly
                // once.
                Trace.endSection();
                return;
        }
    }
}

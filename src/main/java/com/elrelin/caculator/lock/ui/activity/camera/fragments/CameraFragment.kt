/*
 * Runs a CameraX camera screen inside a fragment. It binds a preview and a still-capture use case
 * to the fragment's lifecycle, adds either frame analysis or a video recorder depending on the
 * mode, and picks 4:3 or 16:9 from the screen's shape. The lifecycle callbacks drive the flow:
 * onViewCreated builds the media holders, the executor, the flash menu, the click listeners and
 * the receivers; onStart posts camera setup to the preview view; onResume checks the camera
 * permission, prunes saved paths and rebinds. Helper classes built with this fragment and an int
 * code handle clicks, insets, results and rotation, and they reach back through the public
 * @JvmField fields. onPause stops a recording that is still flagged as active.
 */
package com.elrelin.caculator.lock.ui.activity.camera.fragments

import app.cache.MediaDataHolder as MediaAdapter
import analysis.FrameAnalyzer
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowMetrics
import android.view.animation.LinearInterpolator
import android.widget.PopupMenu
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.Preview
import androidx.camera.video.VideoCapture
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import app.camera.gallery.CameraClickListener
import app.camera.gallery.CameraHost
import app.camera.gallery.CameraLazyInitializer
import app.camera.gallery.OnCameraListener
import app.camera.gallery.FlashModeMenuListener
import app.camera.gallery.PermissionAndInsetsListener
import app.camera.gallery.RotationDisplayListener
import com.elrelin.calculator.lock.R
import com.elrelin.caculator.lock.ui.BaseActivity
import com.elrelin.caculator.lock.utils.ThemeManager
import app.ui.binding.CameraPreviewBinding
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.CameraSelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.FallbackStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import lists.ListUtils
import tasks.TaskRunnable
import app.task2.TaskRunnable as TimerRunnable
import androidx.core.content.ContextCompat
import viewmodel.CameraViewModel
import views.showIf
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.transition.TransitionManager
import java.io.File
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraFragment : Fragment() {
    /**
     * Picks which use case bindCameraUseCases adds beside the preview and still capture: image
     * analysis for photos, the recorder for video.
     */
    enum class TypeCamera {
        TYPE_TAKE_PHOTO,
        TYPE_RECORD_VIDEO
    }

    /**
     * Its value is cast to CameraPreviewBinding by the binding getter, so the initializer must
     * produce that type. It is built on the first read, which onCreateView performs.
     */
    val bindingLazy = lazy(CameraLazyInitializer(this, 0))
    lateinit var broadcastManager: LocalBroadcastManager
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * The lens that every bind requires through CameraSelector. This class only reads it, so
     * switching cameras means changing it and then calling bindCameraUseCases again.
     */
    @JvmField
    var currentLensFacing = -1
    @JvmField
    var flashMenu: PopupMenu? = null
    /**
     * Loaded from preferences in onViewCreated. updateFlashMenu maps it as 0 auto, 1 on, 2 off.
     */
    @JvmField
    var flashType = 0
    /**
     * Assigned only when the host activity implements CameraHost; otherwise it stays null.
     */
    @JvmField
    var callbacks: CameraHost? = null
    lateinit var mActivity: BaseActivity
    @JvmField
    var captureMode: TypeCamera = TypeCamera.TYPE_TAKE_PHOTO
    /**
     * onPause checks this flag to decide whether a recording must be stopped and the controls
     * restored.
     */
    @JvmField
    var isRecording = false
    /**
     * The active recording that stopRecording closes.
     */
    lateinit var recordingController: Recording
    /**
     * Obtained from the activity's ViewModelProvider, so the activity's other fragments share the
     * same instance.
     */
    lateinit var mViewModel: CameraViewModel
    /**
     * Created in onViewCreated with codes 8 and 10, then copied into imageService and videoService
     * for the helpers.
     */
    lateinit var photoAdapter: MediaAdapter
    lateinit var videoAdapter: MediaAdapter
    /**
     * Reused by updateLayoutConstraints, which clones the container's current constraints into it
     * on every call.
     */
    lateinit var constraintSet: ConstraintSet
    @JvmField
    var isLocked = false
    @JvmField
    var isPhotoMode = true
    /**
     * Bound to the main looper. onStop and stopRecording remove hideControlsRunnable from it so
     * the runnable does not fire after either call.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var lastCaptureTime: Long = 0
    @JvmField
    var lastVolumeKeyTime: Long = 0
    /**
     * onResume removes each path whose file is gone. onSaveInstanceState clears the whole list in
     * a locked session unless a capture is flagged.
     */
    @JvmField
    val savedFilePaths = ArrayList<String>()
    /**
     * While true, onSaveInstanceState leaves savedFilePaths and the thumbnail untouched.
     */
    @JvmField
    var isTakingPicture = false

    /**
     * Registered in a field initializer because registerForActivityResult has to run before the
     * fragment reaches the created state.
     */
    @JvmField
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionAndInsetsListener(this, 2) as ActivityResultCallback<ActivityResult>)
    @JvmField
    val secondaryResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionAndInsetsListener(this, 3) as ActivityResultCallback<Boolean>)
    /**
     * Timer task with code 1. It is cancelled through handler in onStop and stopRecording.
     */
    @JvmField
    val hideControlsRunnable = TimerRunnable(1, this)

    // Names the camera helpers use: the image and video holders, the host, the flash menu, the
    // settings launcher, the action button state and the preview's display.
    @JvmField
    var imageService: MediaAdapter? = null
    @JvmField
    var videoService: MediaAdapter? = null
    @JvmField
    var onCameraListener: OnCameraListener? = null
    @JvmField
    var popupFlash: PopupMenu? = null
    /**
     * The same launcher object as resultLauncher, not a second registration.
     */
    @JvmField
    val settingsLauncher = resultLauncher
    @JvmField
    var buttonHidden = false
    @JvmField
    var displayId = -1

    /**
     * Shows the thumbnail for a given uri by delegating to showCapturedUri.
     */
    fun setGalleryThumbnail(uri: Uri) = showCapturedUri(uri)

    companion object {
        // Returns (width, height) in the current orientation. On API 30 and above it uses the
        // window's full bounds; below that it uses the default display's metrics. Callers take max
        // and min, so order does not affect the aspect choice.
        @JvmStatic
        fun getScreenSize(activity: FragmentActivity): Pair<Int, Int> {
            val width: Int
            val height: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics: WindowMetrics = activity.windowManager.currentWindowMetrics
                val insets = metrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                width = metrics.bounds.width()
                height = metrics.bounds.height()
            } else {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                width = metrics.widthPixels
                height = metrics.heightPixels
            }
            return Pair(width, height)
        }
    }

    // The names are swapped: imageCapture holds the Preview use case and preview the ImageCapture.
    @JvmField
    var imageCapture: Preview? = null
    @JvmField
    var preview: ImageCapture? = null
    /**
     * Rebuilt around a new Recorder on each call to bindCameraUseCases.
     */
    lateinit var videoCapture: VideoCapture<Recorder>
    @JvmField
    var imageAnalysis: ImageAnalysis? = null

    /** Blocking camera operations are performed using this executor */
    lateinit var cameraExecutor: ExecutorService
    lateinit var outputDirectory: File
    val binding: CameraPreviewBinding
        get() = bindingLazy.value as CameraPreviewBinding
    @JvmField
    var lensFacing: Int = 1

    /**
     * Its value is cast to DisplayManager. It is used to register displayListener in onViewCreated
     * and to unregister it in onDestroyView.
     */
    val displayManagerLazy = lazy(CameraLazyInitializer(this, 1))
    private val displayManager: DisplayManager
        get() = displayManagerLazy.value as DisplayManager

    /**
     * The host may implement CameraHost, be a BaseActivity, or both; each check assigns its own
     * fields independently.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CameraHost) {
            callbacks = context
            onCameraListener = context
        }
        if (context is BaseActivity) {
            mActivity = context
            // Opened from the home-screen shortcut, without the passcode: captures show in the session's gallery only.
            isLocked = context.intent.getBooleanExtra(com.elrelin.caculator.lock.ui.activity.camera.CameraActivity.KEY_CAMERA_SHORT_CUT, false)
        }
    }

    /**
     * Returns the root of the lazily built binding, which also creates the binding on first use.
     */
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down here; the executor is created again only in onViewCreated.
        cameraExecutor.shutdown()
    }

    /**
     * Unregistering needs the exact objects registered in onViewCreated, which is why the receiver
     * and the listener are kept as fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        broadcastManager.unregisterReceiver(volumeDownReceiver)
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * The flag is cleared before stopRecording runs. Then the dot is reset and
     * updateControls(false) brings back the controls hidden during recording.
     */
    override fun onPause() {
        super.onPause()
        if (isRecording) {
            isRecording = false
            binding.imageCapture.thumbnailButton.isEnabled = true
            stopRecording()
            binding.imageCapture.recordDot.setImageResource(R.drawable.ic_dot_red)
            updateControls(isRecording)
        }
    }

    override fun onResume() {
        super.onResume()

        // Without the camera permission it navigates to the permissions screen. The rest of
        // onResume still runs, including the bind.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Navigation.findNavController(requireActivity(), R.id.fragment_container).navigate(ActionOnlyNavDirections(R.id.action_camera_to_permissions))
        }
        // Reset so that onSaveInstanceState can clear saved paths again; while a capture is flagged, it keeps them.
        isTakingPicture = false
        // Drop paths whose files no longer exist
        val iterator = savedFilePaths.iterator()
        // Removing through the iterator avoids a ConcurrentModificationException. For example,
        // ["a.jpg", "b.jpg"] with b.jpg deleted becomes ["a.jpg"].
        while (iterator.hasNext()) {
            val path = iterator.next()
            if (!File(path).exists()) {
                iterator.remove()
            }
        }
        // The thumbnail is refreshed only when at least one saved file still exists.
        if (savedFilePaths.size > 0) {
            val imageUri = Uri.fromFile(File(ListUtils.get(1, savedFilePaths) as String))
            showCapturedUri(imageUri)
        }
        bindCameraUseCases()
    }

    /**
     * Only in a locked session with no capture in progress: forgets the session's paths and posts
     * a thumbnail task on the thumbnail button.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        if (!isTakingPicture) {
            if (isLocked) {
                savedFilePaths.clear()
                val thumbnail = binding.imageCapture.thumbnailButton
                thumbnail.post(TaskRunnable(4, thumbnail, this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Posted to the preview view so setup runs on the main thread once the current lifecycle
        // step has returned.
        binding.previewView.post(CameraSetupRunnable(this))
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(hideControlsRunnable)
    }

    /**
     * Builds everything the camera screen needs. The receiver and the display listener registered
     * here are removed in onDestroyView.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        photoAdapter = MediaAdapter(context, 8)
        videoAdapter = MediaAdapter(context, 10)
        imageService = photoAdapter
        videoService = videoAdapter
        constraintSet = ConstraintSet()

        mViewModel = ViewModelProvider(mActivity)[CameraViewModel::class.java]
        // Insets listener for the top bar; the root view gets its own listener with code 0 at the
        // end of this method.
        ViewCompat.setOnApplyWindowInsetsListener(binding.controller.topBar, PermissionAndInsetsListener(this, 1))
        // Single thread for analysis and recording; it is shut down in onDestroy.
        if (!::cameraExecutor.isInitialized || cameraExecutor.isShutdown) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }
        broadcastManager = LocalBroadcastManager.getInstance(view.context)

        val filter = IntentFilter().apply { addAction("key_event_action") }
        // Unregistered in onDestroyView, as is the display listener below.
        broadcastManager.registerReceiver(volumeDownReceiver, filter)

        displayManager.registerDisplayListener(displayListener, null)

        val prefs = ThemeManager.getInstance()
        flashType = (prefs.preferences as SharedPreferences).getInt("key_flash_type", 0)
        // The menu is anchored to the flash button, and updateFlashMenu checks the saved mode
        // before the menu is ever shown.
        val popupMenu = PopupMenu(context, binding.controller.flashButton)
        popupMenu.menuInflater.inflate(R.menu.menu_flash, popupMenu.menu)
        updateFlashMenu(flashType, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(FlashModeMenuListener(this, popupMenu))
        flashMenu = popupMenu
        popupFlash = popupMenu
        // One listener class serves all eight buttons, told apart by the codes 0 to 7.
        binding.imageCapture.captureButton.setOnClickListener(CameraClickListener(this, 0))
        binding.imageCapture.thumbnailButton.setOnClickListener(CameraClickListener(this, 1))
        binding.imageCapture.photoModeButton.setOnClickListener(CameraClickListener(this, 2))
        binding.imageCapture.videoModeButton.setOnClickListener(CameraClickListener(this, 3))
        binding.controller.backButton.setOnClickListener(CameraClickListener(this, 4))
        binding.controller.flashButton.setOnClickListener(CameraClickListener(this, 5))
        binding.controller.menuButton.setOnClickListener(CameraClickListener(this, 6))
        binding.controller.switchCameraButton.setOnClickListener(CameraClickListener(this, 7))
        mViewModel.viewState.observe(viewLifecycleOwner, androidx.room.v_2(6, this)::invoke)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, PermissionAndInsetsListener(this, 0))
    }

    /**
     * Computes the long/short side ratio. For example, 1080×2400 gives 2.222, which is 0.444 from
     * 16:9 and 0.889 from 4:3, so the strategy is 1. 1200×1600 gives 1.333 and picks 0. A tie goes
     * to 4:3 because the test uses <=. Any failure in the block is logged by onFailure instead of
     * thrown.
     */
    fun bindCameraUseCases() {
        runCatching {
            val displaySize = getScreenSize(requireActivity())
            val screenWidth = displaySize.first
            val screenHeight = displaySize.second

            val maxDim = max(
                screenWidth,
                screenHeight
            )
            val minDim = min(
                screenWidth,
                screenHeight
            )
            Objects.toString(screenWidth)
            Objects.toString(screenHeight)

            val aspectRatio = maxDim.toDouble() / minDim

            // 0 for 4:3, 1 for 16:9, whichever is closer to the screen
            val aspectRatioStrategy = if (abs(aspectRatio - 4.0 / 3.0) <= abs(
                    aspectRatio - 16.0 / 9.0
                )
            ) {
                0
            } else {
                1
            }

            // Falls back to ROTATION_90 when the preview view is not attached to a display yet.
            val rotation = binding.previewView.display?.rotation ?: Surface.ROTATION_90

            // If no provider has been stored yet, this throw is caught by runCatching and only
            // logged, so nothing gets bound.
            val cameraProvider = this.cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

            val cameraSelector = CameraSelector.Builder().requireLensFacing(currentLensFacing).build()

            val previewConfig = Preview.Builder()
            previewConfig.setTargetAspectRatio(if (aspectRatioStrategy == -1) 0 else aspectRatioStrategy)
            previewConfig.setTargetRotation(rotation)
            val newImageCapture = previewConfig.build()
            imageCapture = newImageCapture

            val captureBuilder = ImageCapture.Builder()
            // Favours shutter speed over image quality for still captures.
            captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            captureBuilder.setTargetAspectRatio(if (aspectRatioStrategy == -1) 0 else aspectRatioStrategy)
            captureBuilder.setTargetRotation(rotation)
            preview = captureBuilder.build()

            val analysisConfig = ImageAnalysis.Builder()
            analysisConfig.setTargetAspectRatio(if (aspectRatioStrategy == -1) 0 else aspectRatioStrategy)
            analysisConfig.setTargetRotation(rotation)
            val analysis = analysisConfig.build()
            // Frames are analysed on cameraExecutor, the same single thread the recorder uses.
            analysis.setAnalyzer(
                cameraExecutor,
                FrameAnalyzer(androidx.room.o0_2(15))
            )
            imageAnalysis = analysis

            // Tries FHD, then HD, then SD. If none of them is supported, the fallback takes the
            // nearest quality below SD, or else one above it.
            val qualitySelector = QualitySelector.fromOrderedList(
                listOf(
                    Quality.FHD,
                    Quality.HD,
                    Quality.SD
                ),
                FallbackStrategy.lowerQualityOrHigherThan(
                    Quality.SD
                )
            )

            val recorder = Recorder.Builder()
                .setExecutor(cameraExecutor)
                .setQualitySelector(qualitySelector)
                .build()
            videoCapture = VideoCapture.withOutput(recorder)

            // Must unbind the use-cases before rebinding them
            cameraProvider.unbindAll()

            // Each mode binds exactly one of image analysis and video capture, along with the
            // preview and the still capture.
            try {
                // A variable number of use-cases can be passed here
                if (captureMode == TypeCamera.TYPE_TAKE_PHOTO) {
                    cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview, imageAnalysis)
                } else {
                    cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview, videoCapture)
                }
                // Attach the viewfinder's surface provider to preview use case
                imageCapture?.setSurfaceProvider(binding.previewView.surfaceProvider)
            } catch (exc: Exception) {
                Log.e("CameraXBasic", "Use case binding failed", exc)
            }
        }.onFailure {
            Log.e("CameraXBasic", "Camera use case setup failed", it)
        }
    }

    /**
     * Switches to video mode without starting a recording. It shows the red dot, rebinds so
     * VideoCapture replaces analysis, and slides the mode buttons with
     * updateLayoutConstraints(false).
     */
    fun startVideoRecording() {
        captureMode = TypeCamera.TYPE_RECORD_VIDEO
        binding.imageCapture.recordDot.visibility = View.VISIBLE
        binding.imageCapture.recordDot.setImageResource(R.drawable.ic_dot_red)
        bindCameraUseCases()
        updateLayoutConstraints(false)
    }

    /**
     * Checks the matching menu item and sets the button icon. A mode other than 0, 1 or 2 changes
     * nothing.
     */
    fun updateFlashMenu(flashMode: Int, menu: Menu) {
        when (flashMode) {
            2 -> {
                menu.findItem(R.id.item_flash_off).isChecked = true
                binding.controller.flashButton.setImageResource(R.drawable.ic_baseline_flash_off_24)
            }
            1 -> {
                menu.findItem(R.id.item_flash_on).isChecked = true
                binding.controller.flashButton.setImageResource(R.drawable.ic_baseline_flash_on_24)
            }

            0 -> {
                menu.findItem(R.id.item_flash_auto).isChecked = true
                binding.controller.flashButton.setImageResource(R.drawable.ic_baseline_flash_auto_24)
            }
        }
    }
    /**
     * Posted to the thumbnail button so the update runs on the main thread, after the view's
     * pending work.
     */
    fun showCapturedUri(uri: Uri) {
        val thumbnail = binding.imageCapture.thumbnailButton
        thumbnail.post(androidx.fragment.app.c_2(14, thumbnail, this, uri))
    }
    /**
     * Each control follows one condition. The timer follows enabled, while menu, flash, back and
     * switch follow its negation. The menu also requires an unlocked session.
     */
    fun updateControls(enabled: Boolean) {
        binding.controller.timerContainer.showIf(8, enabled)
        binding.controller.menuButton.showIf(8, !enabled && !isLocked)
        binding.controller.flashButton.showIf(8, !enabled)
        binding.controller.backButton.showIf(8, !enabled)
        binding.controller.switchCameraButton.showIf(8, !enabled)
    }

    /**
     * Re-enables the thumbnail, closes the recording and cancels the pending hide task. A
     * NullPointerException here is only printed.
     */
    fun stopRecording() {
        try {
            binding.imageCapture.thumbnailButton.isEnabled = true
            recordingController.close()
            handler.removeCallbacks(hideControlsRunnable)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Enabled only when both a back and a front camera are reported. A null provider yields false
     * through the == true comparisons, and an unavailable camera info disables the button.
     */
    fun updateCameraSwitch() {
        try {
            binding.controller.switchCameraButton.isEnabled = (cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true && cameraProvider?.hasCamera(
                CameraSelector.DEFAULT_FRONT_CAMERA
            ) == true)
        } catch (exception: CameraInfoUnavailableException) {
            binding.controller.switchCameraButton.isEnabled = false
        }
    }

    // Sides: 6 = start, 7 = end; id 0 = parent
    fun updateLayoutConstraints(isExpanded: Boolean) {
        // Cloning keeps the container's other constraints. Both horizontal sides of each button
        // are cleared so that old links cannot conflict with the new ones.
        constraintSet.clone(binding.imageCapture.modeContainer)
        constraintSet.clear(binding.imageCapture.photoModeButton.id, 7)
        constraintSet.clear(binding.imageCapture.photoModeButton.id, 6)
        constraintSet.clear(binding.imageCapture.videoModeButton.id, 7)
        constraintSet.clear(binding.imageCapture.videoModeButton.id, 6)

        // Expanded centres the photo button in the parent and ties the video button's end to its
        // start. Otherwise the video button is centred and the photo button's start is tied to its
        // end.
        if (isExpanded) {
            constraintSet.connect(
                binding.imageCapture.photoModeButton.id,
                7,
                0,
                7
            )
            constraintSet.connect(
                binding.imageCapture.photoModeButton.id,
                6,
                0,
                6
            )
            constraintSet.connect(
                binding.imageCapture.videoModeButton.id,
                7,
                binding.imageCapture.photoModeButton.id,
                6
            )
        } else {
            constraintSet.connect(
                binding.imageCapture.videoModeButton.id,
                7,
                0,
                7
            )
            constraintSet.connect(
                binding.imageCapture.videoModeButton.id,
                6,
                0,
                6
            )
            constraintSet.connect(
                binding.imageCapture.photoModeButton.id,
                6,
                binding.imageCapture.videoModeButton.id,
                7
            )
        }
        // beginDelayedTransition has to come before applyTo so it records the start positions.
        // ChangeBounds then animates the buttons linearly over 200 ms.
        val transition: Transition = ChangeBounds()
        transition.duration = 200L
        transition.interpolator = LinearInterpolator()
        TransitionManager.beginDelayedTransition(binding.imageCapture.modeContainer, transition)
        constraintSet.applyTo(binding.imageCapture.modeContainer)
    }

    /**
     * Acts only on broadcasts whose extra is the volume-down key code; a missing extra defaults to
     * KEYCODE_UNKNOWN and is ignored. It clicks the capture button, then shows it pressed for 50
     * ms as visual feedback.
     */
    val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra("key_event_extra", KeyEvent.KEYCODE_UNKNOWN) == KeyEvent.KEYCODE_VOLUME_DOWN) {
                binding.imageCapture.captureButton.apply {
                    performClick()
                    isPressed = true
                    invalidate()
                    postDelayed({
                        invalidate()
                        isPressed = false
                    }, 50L)
                }
            }
        }
    }

    /**
     * Rebinds so the aspect ratio and rotation are recomputed for the new configuration, then
     * re-checks which cameras exist.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bindCameraUseCases()
        updateCameraSwitch()
    }

    /**
     * Listens for display changes.
     */
    val displayListener = RotationDisplayListener(
        0,
        this
    )
}

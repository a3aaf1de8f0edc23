/*
 * Routes clicks from several screens through one listener. The private constructor stores an
 * action number, a payload and a context object, and onClick casts both back to the types that
 * action expects. Action 0 applies the language chosen in the picker, and actions 1 and 2 hide or
 * select rows in the file picker. Action 3 plays or selects a hidden audio item, and every other
 * number opens or selects a hidden file. Each branch updates counters, adapters and views owned by
 * the host activity, so the casts only succeed when the listener was built by the matching
 * constructor.
 */
package app.clicks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.core.os.LocaleListCompat

import audio.player.AudioPlayer
import app.lock.callback.HideAudioCallback2
import app.lock.callback.ModeTaskRunnable
import app.lock.callback.StateAction
import app.lock.callback.StateConsumer
import app.lock.callback.SwitchInvokeFunction
import converter.ModelConverter
import holder.ActivityHolder
import toasts.ToastUtils
import app.ui.AudioPlayerController
import app.util.FileUtils
import app.lock.adapter.FileItemViewHolder

import androidx.appcompat.app.AlertDialog
import com.lanbenix.languagepicker.activity.LanguageActivity
import com.elrelin.caculator.lock.files.entity.FileModelExt
import com.elrelin.caculator.lock.files.entity.HideAudioExt
import com.elrelin.caculator.lock.files.entity.HideFileExt
import com.elrelin.caculator.lock.ui.activity.AddFileHideActivity
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity
import com.elrelin.caculator.lock.ui.activity.HideFileActivity
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity
import com.elrelin.caculator.lock.utils.ImageGroupManager
import com.elrelin.caculator.lock.utils.VideoLibrary
import com.elrelin.calculator.lock.R

import java.io.File
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so action numbers are paired with payload and context types
 * only through the secondary constructors; a mismatched pair fails with ClassCastException on the
 * first click.
 */
class ActionClickListener private constructor(val actionId: Int, val item: Any?, val context: Any) : View.OnClickListener {

    /**
     * Takes the action number from the caller; any value outside 0 to 3 lands in the else branch,
     * which expects an ActivityHolder hosting a HideFileActivity and a HideFileExt payload.
     */
    constructor(context: Any, data: Parcelable?, actionId: Int) : this(actionId, data, context)

    /**
     * The LongRef is held by reference, so every listener built with the same instance shares one
     * last-click time.
     */
    constructor(lastClick: Ref.LongRef, context: LanguageActivity) : this(0, lastClick, context)

    /**
     * Always yields action 3, the hidden-audio row handler.
     */
    constructor(controller: ActivityHolder, item: HideAudioExt, mode: Int) : this(3, item, controller)

    /**
     * A row of the file picker: action 1 hides the file, 2 flips its selection.
     */
    constructor(holder: FileItemViewHolder, file: FileModelExt?, actionId: Int) : this(actionId, file, holder)

    override fun onClick(v: View) {
        when(actionId) {
            0 -> {
                // elapsedRealtime is monotonic, so changes to the wall clock cannot widen or
                // shrink the debounce window.
                val currentTime = SystemClock.elapsedRealtime()
                val lastClick = item as Ref.LongRef
                val context1 = context as LanguageActivity

                // ignore repeated clicks within 500 ms
                if (currentTime - lastClick.element > 500) {
                    // The time is stored only for accepted clicks: with the last one at 1000 ms, a
                    // click at 1400 ms gives 400 and is dropped, while one at 1600 ms gives 600,
                    // runs, and stores 1600.
                    lastClick.element = currentTime
                    val adapter = context1.adapter
                    val selectedLanguage = adapter.selectedLanguage
                    if (selectedLanguage != null) {
                        // Besides the one-element array for the app locale list, the locale is
                        // added to a VideoLibrary that is wrapped in an ImageGroupManager and
                        // handed to the shared ToastUtils instance.
                        val newLocale = arrayOfNulls<Locale>(1)
                        val VideoL = VideoLibrary(1)
                        val locale = selectedLanguage.locale
                        newLocale[0] = locale
                        VideoL.videos.add(locale)
                        val ImageG = ImageGroupManager(VideoL)
                        val toast = ToastUtils.getInstance(context1)
                        toast.groupManager = ImageG
                        val appLocale: LocaleListCompat = LocaleListCompat.wrap(LocaleList(*newLocale))
                        // setApplicationLocales replaces the app's locale list with the single
                        // chosen locale; -1 is Activity.RESULT_OK for the caller.
                        AppCompatDelegate.setApplicationLocales(appLocale)
                        context1.setResult(-1)
                    }
                    // The picker closes on every accepted click, even when no language is
                    // selected, in which case no result is set.
                    context1.finish()
                }
            }
            1 -> {
                val context2 = (context as FileItemViewHolder).presenter.source as AddFileHideActivity

                (context2.binding.hideButton as TextView).text = context2.getString(R.string.hide)
                // A null payload hides the folder currently shown instead of a single file; the
                // button label is reset to the plain hide text first.
                val fileHide = item as FileModelExt?
                if (fileHide != null) {
                    val file = File(fileHide.path)
                    context2.hideFile(file)
                } else {
                    val file = File(context2.currentPath)
                    context2.hideFile(file)
                }
            }
            2 -> {
                val context3 = (context as FileItemViewHolder).presenter.source as AddFileHideActivity

                val fileHide = item as FileModelExt
                // Flipping isEnable and moving selectedCount in the same step keeps the count
                // equal to the number of flagged rows; notifyDataSetChanged then redraws every
                // row.
                if (fileHide.isEnable) {
                    fileHide.isEnable = false
                    context3.selectedCount--
                } else {
                    fileHide.isEnable = true
                    context3.selectedCount++
                }
                context3.adapter.notifyDataSetChanged()
                // With zero selections the button shows the plain hide label; otherwise hide_count
                // is formatted with the count, so 3 selected rows put 3 into that string.
                if (context3.selectedCount == 0) {
                    (context3.binding.hideButton as TextView).text = context3.getString(R.string.hide)
                } else {
                    (context3.binding.hideButton as TextView).text = String.format(context3.getString(R.string.hide_count),
                        context3.selectedCount)
                }
            }
            3 -> {
                val context4 = (context as ActivityHolder).host as HideAudioActivity
                // Outside edit mode a click plays the item; in edit mode it only toggles
                // selection, as action 2 does.
                if (!context4.adapter.editMode) {
                    val hideFile = item as HideAudioExt
                    // A new AudioPlayer is created on each click; its four callbacks are the same
                    // activity tagged 2, 3, 0 and 1, followed by a SwitchInvokeFunction tagged 0.
                    val player = AudioPlayer(HideAudioCallback2(context4, 2),
                        HideAudioCallback2(context4, 3),
                        HideAudioCallback2(context4,0),
                        HideAudioCallback2(context4,1),
                        SwitchInvokeFunction(0, context4))

                    player.loadSource(hideFile.newPathUrl)
                    // The ModeTaskRunnable runs on the main thread 100 ms after the source is
                    // loaded rather than immediately.
                    Handler(Looper.getMainLooper()).postDelayed(ModeTaskRunnable(player, 0), 100)
                    val controller = AudioPlayerController(0)
                    controller.enabled = true
                    // The controller is backed by an AlertDialog built on the activity; after
                    // build() its title is set, and play/pause and seek are mapped to
                    // StateConsumer variants 0 and 1 on the same player.
                    controller.owner = AlertDialog.Builder(context4)
                    controller.build()
                    controller.setTitle(hideFile.title)
                    controller.setOnPlayPause(StateConsumer(player, 0))
                    controller.setOnSeek(StateConsumer(player, 1))
                    // The controller is stored on the activity before it is shown, and the dismiss
                    // handler, a StateAction on the player, is attached only after show().
                    context4.playerController = controller
                    context4.playerController.show()
                    context4.playerController.setOnDismiss(StateAction(player,0))
                } else {
                    val hideFile = item as HideAudioExt
                    if (!(hideFile.isEnable)) {
                        hideFile.isEnable = true
                        context4.selectedCount++
                    } else {
                        hideFile.isEnable = false
                        context4.selectedCount--
                    }
                }
                // Both paths refresh the list and the title, so the title follows selectedCount
                // after a toggle.
                context4.adapter.notifyDataSetChanged()
                context4.updateTitle()
            }
            else -> {
                val context5 = (context as ActivityHolder).host as HideFileActivity
                val hideFile = item as HideFileExt
                // Outside edit mode the file is opened according to its MIME type; in edit mode
                // the click toggles selection like the other list actions.
                if (!context5.adapter.editMode) {
                    try {
                        // The MIME type comes from a FileProvider content URI built for the old
                        // path, while the viewers and openWith receive the new path; the authority
                        // string must match the provider declared for the app.
                        val mimeType = FileUtils.getMimeType(context5,
                            FileProvider.getUriForFile(context5, "com.elrelin.calculator.lock.provider", File(hideFile.oldPathUrl)))
                        if (mimeType == "video/mp4") {
                            val intent = Intent(context5, VideoViewActivity::class.java)
                            intent.putExtra("video_object", ModelConverter.toVideoObject(hideFile))
                            context5.launcher.launch(intent)
                        } else if (mimeType == "image/jpg" || mimeType == "image/jpeg" || mimeType == "image/png") {
                            // Only the exact strings image/jpg, image/jpeg and image/png count as
                            // images; other image types fall through to openWith.
                            val intent = Intent(context5, PhotoViewActivity::class.java)
                            // The PhotoItem is assembled field by field from the hidden file, with
                            // its size read from the file at the new path; style -3 is passed
                            // alongside it.
                            intent.putExtra("image_hide",
                                PhotoItem(hideFile.id, hideFile.name, hideFile.newPathUrl, hideFile.oldPathUrl,
                                    hideFile.moveDate, 1, hideFile.beyondGroupId.toLong(), "", "",
                                    File(hideFile.newPathUrl).length(), false))
                            intent.putExtra("hide_image_style", -3)
                            context5.launcher.launch(intent)
                        } else if (mimeType == "audio/mpeg") {
                            context5.playAudio(hideFile)
                        } else {
                            FileUtils.openWith(context5, hideFile.newPathUrl, mimeType)
                        }
                    } catch (e: ActivityNotFoundException) {
                        // Only ActivityNotFoundException is caught here, and it is reported with a
                        // short toast.
                        Toast.makeText(context5, "No application to open file", Toast.LENGTH_SHORT).show()
                    }
                } else if (!(hideFile.isEnable)) {
                    hideFile.isEnable = true
                    context5.selectedCount++
                } else {
                    hideFile.isEnable = false
                    context5.selectedCount--
                }
                context5.adapter.notifyDataSetChanged()
                context5.updateTitle()
            }
        }
    }
}

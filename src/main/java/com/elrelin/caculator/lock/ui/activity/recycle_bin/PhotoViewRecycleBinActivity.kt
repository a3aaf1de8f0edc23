/*
 * Full-screen viewer for recycled photos, where the user pages through them, opens info and
 * restores or permanently deletes one. onCreate builds the adapter over the shared photoItems
 * list, wires the click listeners and back handling, and starts a Single on the io scheduler whose
 * result arrives on the main thread. deleteCurrentPhoto removes the file and its database row on
 * the caller's context, then switches to the main thread for removeCurrentPhoto. That method
 * changes photoItems, notifies the adapter, clamps currentPosition and finishes with RESULT_OK
 * once nothing is left.
 */
package com.elrelin.caculator.lock.ui.activity.recycle_bin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.k0_2

import app.lock.tasks.SkipQuestionClickListener
import app.photoview.PhotoPagerAdapter
import app.recyclebin.PhotoRecycleClickListener
import ui.InfoDialog
import app.util.FileUtils

import io.reactivex.rxjava3.schedulers.Schedulers

import com.bumptech.glide.RecycleFileHelper
import com.bumptech.glide.i
import com.elrelin.caculator.lock.data.RecycleFile
import com.elrelin.caculator.lock.ui.BaseActivity
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem
import com.elrelin.calculator.lock.R

import app.billing.listeners.MultiTypeCallback

import toast.ToastUtils

import pager.PageChangeCallback

import util.LayoutUtils

import keyboard.KeyboardUtils

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


class PhotoViewRecycleBinActivity : BaseActivity() {
    lateinit var binding: i
    lateinit var pagerAdapter: PhotoPagerAdapter

    @JvmField
    var currentPosition = DEFAULT_POSITION
    /**
     * Set to true by each removal and never reset in this class.
     */
    var hasChanged = false

    /**
     * The same list instance is handed to PhotoPagerAdapter, so every change here must be followed
     * by notifyDataSetChanged.
     */
    @JvmField
    val photoItems = ArrayList<PhotoItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = i.j(layoutInflater)
        setContentView(binding.a_4)

        setSystemBarsAppearance(isLightSystemBars = false)

        // An empty VmPolicy replaces the process-wide VM policy with one that has no checks
        // enabled.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        setSupportActionBar(binding.h)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        binding.g.visibility = View.GONE
        binding.i_2.text = getText(R.string.permanent_deletion)
        pagerAdapter = PhotoPagerAdapter(photoItems)
        val isRtl = LayoutUtils.isRtl(this)
        binding.j.apply {
            // Mirror the pager for right-to-left layouts
            if (isRtl) {
                rotation = 180f
            }
            adapter = pagerAdapter
            addOnPageChangeListener(PageChangeCallback(2, this@PhotoViewRecycleBinActivity))
        }
        // All three listeners share this activity and differ only by the int code 0, 1 or 2.
        binding.e.setOnClickListener(
            PhotoRecycleClickListener(
                this,
                0
            )
        )
        binding.c.setOnClickListener(
            PhotoRecycleClickListener(
                this,
                1
            )
        )
        binding.f.setOnClickListener(
            PhotoRecycleClickListener(
                this,
                2
            )
        )

        // Load the recycled photos in the background and deliver them on the main thread
        Single.create(SkipQuestionClickListener(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiTypeCallback(14, this) as SingleObserver<Any?>)
        // The back callback is registered with this activity as its lifecycle owner, so it is
        // removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this, k0_2(
                26,
                this,
                false
            )
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Sets the flag only when the reported class is this activity and leaves it unchanged for any
     * other class.
     */
    override fun onForegroundClassChanged(className: String) {
        if (PhotoViewRecycleBinActivity::class.java.name == className) {
            KeyboardUtils.isOwnActivity = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar_view, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.info -> {
                // An empty list has no item to index, so the tap is consumed without a dialog.
                if (photoItems.isEmpty()) return true
                val photoItem = photoItems[currentPosition]
                InfoDialog(this, photoItem, false).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Must run on the main thread because it touches the adapter, views and activity result;
     * deleteCurrentPhoto calls it through Dispatchers.Main.
     */
    fun removeCurrentPhoto(isRestore: Boolean) {
        hasChanged = true
        photoItems.removeAt(currentPosition)
        // Notify first, so the pager already knows the smaller count when its current item is
        // set, or when the closing screen is laid out once more.
        pagerAdapter.notifyDataSetChanged()
        if (photoItems.isEmpty()) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            // Keeps the index in range after removal: with 3 items at position 2, removal leaves 2
            // items and the index becomes 1; at position 0 it stays 0 and shows the next photo.
            currentPosition = currentPosition.coerceAtMost(photoItems.size - 1)
            binding.j.currentItem = currentPosition
        }
        // The count is always 1, since a single photo is removed per call.
        val msg = if (isRestore) {
            String.format(getString(R.string.files_restored), 1)
        } else {
            String.format(getString(R.string.files_deleted), 1)
        }
        ToastUtils.show(msg)
    }

    // Permanently deletes the shown photo's file and record, then updates the screen on the main thread
    suspend fun deleteCurrentPhoto() {
        // Returns without touching the database when there is nothing to delete or the index is
        // past the end.
        if (photoItems.isEmpty() || currentPosition >= photoItems.size) return
        val photoId: Long = photoItems[currentPosition].id
        // The photo's id is used as the recycle record's id for the lookup.
        val recycleFile: RecycleFile =
            RecycleFileHelper.recycleFileDao.loadRecycleFileById(photoId)
        // The stored file at newPathUrl is deleted before the record that points to it.
        FileUtils.deleteFile(recycleFile.newPathUrl)
        RecycleFileHelper.recycleFileDao.delete(recycleFile)
        // The file and database work stays on the caller's dispatcher; only the UI update switches
        // to the main thread.
        withContext(Dispatchers.Main) {
            removeCurrentPhoto(/* isRestore = */false)
        }
    }


}

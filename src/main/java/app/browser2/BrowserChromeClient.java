/*
 * Handles WebView chrome events for one NinjaWebView: new-window requests, geolocation and
 * media-capture permission prompts, progress, title and favicon updates, fullscreen custom views,
 * and file chooser requests. Each callback reads the wrapped view through the webView field.
 * Fullscreen, progress and file chooser work reaches the activity through NinjaWebView's static
 * browser controller or browserActivity, cast to BrowserActivity. Camera and microphone grants
 * depend on per-profile preferences whose keys are the profile name plus "_camera" or
 * "_microphone"; isCaptureEnabled checks them first, and each resource is then checked again. The
 * activity fields customView, customViewContainer, customVideoView, filePathCallback and the two
 * camera URIs are written here.
 */
package app.browser2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import ads.util.CancelListener;
import ads.util.WarningListener;

import app.browser.DispatchHolder;
import app.browser.listeners.DenyListener;
import app.browser.listeners.VideoEventListener;
import app.storage.FaviconDatabase;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.browser.view.NinjaWebView;
import com.elrelin.calculator.lock.R;

import dialog.DialogBuilder;

import utils.KeyboardUtils;

import permissions.PermissionGrantListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class BrowserChromeClient extends WebChromeClient
{
    /**
     * The wrapped browser view. Several callbacks lock on it before touching its title or favicon
     * views. Where a callback parameter is also named webView, the parameter shadows this field.
     */
    public final NinjaWebView webView;

    public BrowserChromeClient(NinjaWebView ninjaWebView)
    {
        webView = ninjaWebView;
    }

    /**
     * No new window is opened. The requesting WebView is asked for the href of the focused node,
     * and that href is read back from the message data under "url" and loaded in the same WebView.
     * Returns true only when an href was found; false tells WebView that no window was created.
     */
    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message)
    {
        webView.requestFocusNodeHref(message);
        String href = message.getData().getString("url");
        if (href != null)
        {
            webView.loadUrl(href);
            return true;
        }
        return false;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        // The view's context is cast to Activity, so the view must be hosted in an Activity or
        // this throws ClassCastException.
        Context context = (Activity) webView.getContext();
        DispatchHolder dispatchHolder = new DispatchHolder(24, callback, origin, false);
        // Without fine-location permission, a dialog asks the user, and both of its listeners
        // receive the DispatchHolder wrapping the callback and origin. With the permission already
        // held, the origin is allowed at once, and the third argument false means the choice is
        // not retained.
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0)
        {
            DialogBuilder builder = new DialogBuilder(context);
            builder.setIcon(R.drawable.icon_alert);
            builder.setTitle(R.string.setting_title_location);
            builder.setMessage(R.string.app_permission);
            builder.setPositiveListener(new WarningListener(4, context, dispatchHolder));
            builder.setNegativeListener(new CancelListener(7, dispatchHolder));
            AlertDialog dialog = builder.create();
            dialog.show();
            KeyboardUtils.adjustDialogWindow(context, dialog);
        } else
        {
            callback.invoke(origin, true, false);
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * Asks the activity to leave fullscreen mode before handing on to the base class.
     */
    @Override
    public final void onHideCustomView()
    {
        ((BrowserActivity) NinjaWebView.getBrowserController()).exitFullscreen();
        super.onHideCustomView();
    }

    /**
     * Settles a web permission request in one of three ways. It denies outright when a requested
     * capture resource has its profile preference off. It grants every requested resource when
     * camera or microphone capture is present and no DRM prompt was shown. Otherwise the DRM
     * dialog's listeners settle the request, or it is denied when nothing recognised was asked.
     * Example: VIDEO_CAPTURE plus AUDIO_CAPTURE with both preferences on is granted, even while
     * the app-permission dialogs are still on screen.
     */
    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest)
    {
        NinjaWebView webView = this.webView;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(webView.getContext());
        Activity context = (Activity) webView.getContext();
        // A single disabled capture resource refuses the whole request before any dialog appears.
        if (!isCaptureEnabled(preferences, webView, permissionRequest.getResources()))
        {
            permissionRequest.deny();
            return;
        }
        // grant records that a capture resource was seen. dialogShown records that a DRM prompt
        // now owns the request, so this method must neither grant nor deny it afterwards.
        boolean grant = false;
        boolean dialogShown = false;
        for (String s : permissionRequest.getResources())
        {
            if ("android.webkit.resource.VIDEO_CAPTURE".equals(s))
            {
                // The app-permission dialog appears only when the profile allows the camera but
                // the app lacks CAMERA; the page grant below goes ahead either way.
                if (preferences.getBoolean(webView.getProfile() + "_camera", false) && context.checkSelfPermission("android.permission.CAMERA") != 0)
                {
                    DialogBuilder builder = new DialogBuilder(context);
                    builder.setIcon(R.drawable.icon_alert);
                    builder.setTitle(R.string.setting_title_camera);
                    builder.setMessage(R.string.app_permission);
                    builder.setPositiveListener(new PermissionGrantListener(context, 0));
                    builder.setNegativeListener(new DenyListener(8));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    KeyboardUtils.adjustDialogWindow(context, dialog);
                }
                // Capture streams need playback without a user tap, so this view's gesture
                // requirement is lifted when it is still set.
                if (webView.getSettings().getMediaPlaybackRequiresUserGesture())
                {
                    webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                }
                webView.onPermissionGranted();
                grant = true;
            } else
            if ("android.webkit.resource.AUDIO_CAPTURE".equals(s))
            {
                // Same rule as the camera branch, using the microphone preference key and
                // RECORD_AUDIO; the media-gesture setting is left alone here.
                if (preferences.getBoolean(webView.getProfile() + "_microphone", false) && context.checkSelfPermission("android.permission.RECORD_AUDIO") != 0)
                {
                    DialogBuilder builder = new DialogBuilder(context);
                    builder.setIcon(R.drawable.icon_alert);
                    builder.setTitle(R.string.setting_title_microphone);
                    builder.setMessage(R.string.app_permission);
                    builder.setPositiveListener(new PermissionGrantListener(context, 1));
                    builder.setNegativeListener(new DenyListener(7));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    KeyboardUtils.adjustDialogWindow(context, dialog);
                }
                grant = true;
            } else
            if ("android.webkit.resource.PROTECTED_MEDIA_ID".equals(s))
            {
                // Protected media IDs are never decided in this method. The warning dialog's
                // positive and negative listeners both wrap the request and settle it on the
                // user's answer.
                DialogBuilder builder = new DialogBuilder(webView.getContext());
                builder.setIcon(R.drawable.icon_alert);
                builder.setTitle(R.string.app_warning);
                builder.setMessage(R.string.hint_DRM_Media);
                builder.setPositiveListener(new PermissionDialogListener(permissionRequest, 0));
                builder.setNegativeListener(new PermissionDialogListener(permissionRequest, 1));
                AlertDialog dialog = builder.create();
                dialog.show();
                KeyboardUtils.adjustDialogWindow(webView.getContext(), dialog);
                dialogShown = true;
            }
        }
        // Example: a request holding only an unrecognised resource leaves grant and dialogShown
        // false, so it is denied. One holding PROTECTED_MEDIA_ID and VIDEO_CAPTURE stays open for
        // the DRM dialog.
        if (grant && !dialogShown)
        {
            permissionRequest.grant(permissionRequest.getResources());
        } else if (!dialogShown)
        {
            permissionRequest.deny();
        }
    }

    /**
     * Returns false as soon as a camera or microphone resource appears while its profile
     * preference (default false) is off. Requests with neither capture resource, including an
     * empty array, pass.
     */
    private static boolean isCaptureEnabled(SharedPreferences preferences, NinjaWebView webView, String[] resources)
    {
        for (String s : resources)
        {
            if ("android.webkit.resource.VIDEO_CAPTURE".equals(s) && !preferences.getBoolean(webView.getProfile() + "_camera", false))
            {
                return false;
            }
            if ("android.webkit.resource.AUDIO_CAPTURE".equals(s) && !preferences.getBoolean(webView.getProfile() + "_microphone", false))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * On each progress step, this method updates the activity's progress bar only while the view's
     * isCustomView flag is set. It reloads the favicon for the current URL and shows the page
     * title in the title view, or the URL when the title is null or empty.
     */
    @Override
    public final void onProgressChanged(WebView webView, int i)
    {
        super.onProgressChanged(webView, i);
        synchronized (this.webView)
        {
            // With progressEnabled also set, 101 is passed instead of the reported progress i;
            // with isCustomView unset, no progress is sent at all.
            if (this.webView.isCustomView && this.webView.progressEnabled)
            {
                ((BrowserActivity) NinjaWebView.browserActivity).updateProgress(101);
            } else if (this.webView.isCustomView)
            {
                ((BrowserActivity) NinjaWebView.browserActivity).updateProgress(i);
            }
        }
        NinjaWebView ninjaWebView = this.webView;
        String url = webView.getUrl();
        synchronized (ninjaWebView)
        {
            // The lookup runs on every progress event for the URL of the callback's WebView,
            // targeting the faviconView id inside the album view, with the icon_image_broken
            // resource passed along.
            FaviconDatabase.loadFaviconInto(ninjaWebView.webContext, ninjaWebView.getAlbumView(), url, R.id.faviconView, R.drawable.icon_image_broken);
        }
        // A non-empty title wins; otherwise the URL is shown, and getUrl may itself return null
        // early in a load.
        if (webView.getTitle() != null && !webView.getTitle().isEmpty())
        {
            ninjaWebView = this.webView;
            String title = webView.getTitle();
            synchronized (ninjaWebView)
            {
                ((TextView) ninjaWebView.titleHolder.titleView).setText(title);
            }
        } else
        {
            ninjaWebView = this.webView;
            String url2 = webView.getUrl();
            synchronized (ninjaWebView)
            {
                ((TextView) ninjaWebView.titleHolder.titleView).setText(url2);
            }
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title)
    {
        // The title is stored on the wrapped view's pageTitle, not on the WebView argument, before
        // the base call.
        this.webView.pageTitle = title;
        super.onReceivedTitle(webView, title);
    }

    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap)
    {
        // The received icon goes to the wrapped view's setFavicon before the base call.
        this.webView.setFavicon(bitmap);
        super.onReceivedIcon(webView, bitmap);
    }


    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback)
    {
        // Three outcomes: a null view does nothing beyond the base call. If a custom view is
        // already showing and a callback exists, the new view is dismissed at once through
        // onCustomViewHidden. Otherwise the view is placed full screen.
        BrowserActivity browserController = (BrowserActivity) NinjaWebView.getBrowserController();
        if (view == null)
        {
            browserController.getClass();
        } else if (browserController.customView != null && customViewCallback != null)
        {
            customViewCallback.onCustomViewHidden();
        } else
        {
            // Show the page's custom view full screen on top of the window
            browserController.customView = view;
            // The container and the view both fill their parents (-1 is MATCH_PARENT). The
            // container is added to the decor view, so it covers the activity's layout, whose main
            // content is then set GONE.
            browserController.customViewContainer = new FrameLayout(browserController);
            browserController.customViewContainer
                    .addView(browserController.customView, new FrameLayout.LayoutParams(-1, -1));
            ((FrameLayout) browserController.getWindow().getDecorView())
                    .addView(browserController.customViewContainer, new FrameLayout.LayoutParams(-1, -1));
            // Keeps the screen on while the custom view is attached.
            browserController.customView.setKeepScreenOn(true);
            ((View) browserController.mainContent).setVisibility(View.GONE);
            browserController.setFullscreen(true);
            // Error and completion listeners are attached only when the custom view is a
            // FrameLayout whose focused child is a VideoView; each is a fresh VideoEventListener
            // bound to the activity.
            if (view instanceof FrameLayout)
            {
                ViewGroup viewGroup = (FrameLayout) view;
                if (viewGroup.getFocusedChild() instanceof VideoView)
                {
                    browserController.customVideoView = (VideoView) viewGroup.getFocusedChild();
                    browserController.customVideoView.setOnErrorListener(new VideoEventListener(browserController));
                    browserController.customVideoView.setOnCompletionListener(new VideoEventListener(browserController));
                }
            }
        }

        super.onShowCustomView(view, customViewCallback);
    }


    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams)
    {
        // Only one chooser can be pending. An earlier filePathCallback is answered with null so
        // its page stops waiting, then replaced by the new one, which the activity holds for the
        // result of request code 1.
        BrowserActivity browserController = (BrowserActivity) NinjaWebView.getBrowserController();
        if (browserController.filePathCallback != null)
        {
            browserController.filePathCallback.onReceiveValue(null);
        }
        browserController.filePathCallback = valueCallback;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Intent intent2 = new Intent("android.media.action.VIDEO_CAPTURE");
        // Camera capture intents offered next to the generic file picker
        ArrayList<Intent> arrayList = new ArrayList<>();
        try
        {
            // Temporary image and video files are created in the app's external Pictures and
            // Movies directories. They are exposed through the FileProvider whose authority is the
            // package name plus ".provider", and the camera intents write their output to those
            // URIs.
            browserController.cameraImageUri = FileProvider.getUriForFile(browserController, browserController.getPackageName() + ".provider",
                    File.createTempFile("JPEG_${System.currentTimeMillis()}_", ".jpg",
                            browserController.getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
            browserController.cameraVideoUri = FileProvider.getUriForFile(browserController, browserController.getPackageName() + ".provider",
                    File.createTempFile("VID_${System.currentTimeMillis()}_", ".mp4",
                            browserController.getExternalFilesDir(Environment.DIRECTORY_MOVIES)));
            intent.putExtra("output", browserController.cameraImageUri);
            intent2.putExtra("output", browserController.cameraVideoUri);

            // Image capture is offered only with CAMERA granted, and video capture only when
            // RECORD_AUDIO is granted as well. Example: CAMERA without RECORD_AUDIO adds just the
            // image intent.
            if (ContextCompat.checkSelfPermission(browserController, "android.permission.CAMERA") == 0)
            {
                arrayList.add(intent);
                if (ContextCompat.checkSelfPermission(browserController, "android.permission.RECORD_AUDIO") == 0)
                {
                    arrayList.add(intent2);
                }
            }
        } catch (IOException e2)
        {
            // A temp file that can't be created throws before anything is added, so the chooser
            // then offers only the generic picker.
            e2.printStackTrace();
        }
        // The chooser wraps a GET_CONTENT request for any openable file type and lists the capture
        // intents as initial options. Returning true tells WebView that the callback will be
        // answered.
        Intent intent4 = new Intent("android.intent.action.CHOOSER");
        Intent intent5 = new Intent("android.intent.action.GET_CONTENT");
        intent5.addCategory("android.intent.category.OPENABLE");
        intent5.setType("*/*");
        intent4.putExtra("android.intent.extra.INTENT", intent5);
        intent4.putExtra("android.intent.extra.TITLE", "File Chooser");
        intent4.putExtra("android.intent.extra.INITIAL_INTENTS", arrayList.toArray(new Intent[0]));
        browserController.startActivityForResult(intent4, 1);
        return true;
    }
}

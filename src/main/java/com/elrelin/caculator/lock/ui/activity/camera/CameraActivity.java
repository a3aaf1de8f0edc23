package com.elrelin.caculator.lock.ui.activity.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.GalleryFragment;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.PermissionsFragment;
import com.elrelin.calculator.lock.R;

import app.camera.gallery.CameraHost;

/**
 * The in-app camera: hosts the camera navigation graph (camera, permissions, gallery of the
 * session's captures) in fragment_container; the graph is built in code (buildGraph). The volume-down key takes a picture: it is passed to
 * the camera fragment as a "key_event_action" broadcast.
 */
public class CameraActivity extends BaseActivity implements CameraHost {
    public static final String KEY_EVENT_ACTION = "key_event_action";
    public static final String KEY_EVENT_EXTRA = "key_event_extra";
    /** Set when the camera is opened from its home-screen shortcut. */
    public static final String KEY_CAMERA_SHORT_CUT = "key_camera_short_cut";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (host != null) {
            NavController navController = host.getNavController();
            navController.setGraph(buildGraph(navController));
        }
    }

    /**
     * The camera's navigation graph: the camera, which leads to the permission step
     * (action_camera_to_permissions) and to the gallery (action_camera_to_gallery).
     */
    public static NavGraph buildGraph(NavController navController) {
        FragmentNavigator fragments = navController.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        NavGraph graph = new NavGraph(navController.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        graph.setId(R.id.nav_camera);

        FragmentNavigator.Destination camera = fragments.createDestination();
        camera.setId(R.id.camera_fragment);
        camera.setClassName(CameraFragment.class.getName());
        camera.putAction(R.id.action_camera_to_permissions, new NavAction(R.id.permissions_fragment));
        camera.putAction(R.id.action_camera_to_gallery, new NavAction(R.id.gallery_fragment));
        graph.addDestination(camera);

        FragmentNavigator.Destination permissions = fragments.createDestination();
        permissions.setId(R.id.permissions_fragment);
        permissions.setClassName(PermissionsFragment.class.getName());
        graph.addDestination(permissions);

        FragmentNavigator.Destination gallery = fragments.createDestination();
        gallery.setId(R.id.gallery_fragment);
        gallery.setClassName(GalleryFragment.class.getName());
        graph.addDestination(gallery);

        graph.setStartDestination(R.id.camera_fragment);
        return graph;
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Intent intent = new Intent(KEY_EVENT_ACTION).putExtra(KEY_EVENT_EXTRA, keyCode);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

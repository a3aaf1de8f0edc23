package com.elrelin.caculator.lock.ui.activity.camera.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.elrelin.calculator.lock.R;

import app.camera.gallery.CameraConstants;

/**
 * The camera's permission step: asks for the camera's permissions (camera and microphone), then goes
 * back to the camera, or closes the camera when the camera permission is refused.
 */
public class PermissionsFragment extends Fragment {
    private boolean requested;
    private boolean done;

    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                if (Boolean.TRUE.equals(granted.get(Manifest.permission.CAMERA))) {
                    showCamera();
                } else {
                    Toast.makeText(requireContext(), R.string.media_camera_permission_denied, Toast.LENGTH_SHORT).show();
                    requireActivity().finish();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showCamera();
        } else if (!requested) {
            requested = true;
            permissionLauncher.launch(CameraConstants.requiredPermissions);
        }
    }

    private void showCamera() {
        if (done) {
            return;
        }
        done = true;
        Navigation.findNavController(requireActivity(), R.id.fragment_container).popBackStack();
    }
}

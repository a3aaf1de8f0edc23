/*
 * Shows one gallery entry in a fragment. onCreateView inflates the preview layout and wraps its
 * video-badge and preview ImageViews in an AbandonEditBinding. onViewCreated then reads the path
 * passed under the "file_name" argument and fills those views. The binding field is the state the
 * two methods share, so onViewCreated depends on onCreateView having run first. A path ending in
 * ".mp4" shows the badge, any other path hides it, and Glide loads the path into the preview
 * either way.
 */
package com.elrelin.caculator.lock.ui.activity.camera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elrelin.calculator.lock.R;

import app.lock.callback.ClickHandler;

import java.io.File;

import finder.ViewFinder;

import viewbinding.AbandonEditBinding;

public final class PhotoFragment extends Fragment {
    public AbandonEditBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_preview_gallery, group, false);
        // i holds the ID being looked up at each step, so if either lookup returns null the
        // exception below names the view that was actually missing.
        int i = R.id.imgIsVideo;
        ImageView videoIcon = (ImageView) ViewFinder.findChildViewById(R.id.imgIsVideo, view);
        if (videoIcon != null) {
            i = R.id.imgPreview;
            ImageView preview = (ImageView) ViewFinder.findChildViewById(R.id.imgPreview, view);
            if (preview != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new AbandonEditBinding(root, videoIcon, preview, 5);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Bundle arguments = getArguments();
        // With no arguments or no "file_name" entry, the views keep their inflated state and
        // nothing is loaded.
        if (arguments != null) {
            String path = arguments.getString("file_name");
            if (path != null) {
                new File(path);
                // The check is case-sensitive and looks only at the suffix, so a path ending in
                // ".MP4" is treated as a still image. INVISIBLE keeps the badge's layout space,
                // unlike GONE.
                if (path.endsWith(".mp4")) {
                    AbandonEditBinding oneBinding = binding;
                    if (oneBinding == null) {
                        throw null;
                    }
                    ((ImageView) oneBinding.firstView).setVisibility(View.VISIBLE);
                } else {
                    AbandonEditBinding oneBinding2 = binding;
                    if (oneBinding2 == null) {
                        throw null;
                    }
                    ((ImageView) oneBinding2.firstView).setVisibility(View.INVISIBLE);
                }
                RequestBuilder with = Glide.with(view).load(path);
                AbandonEditBinding twoBinding = binding;
                if(twoBinding != null){
                    with.into((ImageView) twoBinding.secondView);
                } else {
                    throw null;
                }

                AbandonEditBinding threeBinding = binding;
                if (threeBinding != null) {
                    ImageView imgIsVideo = (ImageView) threeBinding.firstView;
                    // The badge's click handler is given the same path and this fragment, so a tap
                    // on the badge refers to the entry shown here.
                    imgIsVideo.setOnClickListener(new ClickHandler(3,path,this));
                } else {
                    throw null;
                }
            }
        }
    }
}

package com.elrelin.caculator.lock.ui.activity.camera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.elrelin.calculator.lock.R;

import java.io.File;
import java.util.ArrayList;

import app.camera.gallery.ButtonClickListener;
import app.camera.gallery.GalleryFragmentArgs;
import app.camera.gallery.GalleryPagerAdapter;
import app.camera.gallery.MediaFileFilter;
import binding.LayoutBinding;

/**
 * The camera's gallery of this session's captures (paths in the "root_directory" argument, those
 * MediaFileFilter accepts): one PhotoFragment page per file (GalleryPagerAdapter), with buttons
 * (ButtonClickListener) to go back, open the file in another app or delete it (FragmentAction 4 after the confirm dialog).
 */
public class GalleryFragment extends Fragment {
    public final ArrayList mediaList = new ArrayList();
    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] paths = getArguments() == null ? new String[0] : GalleryFragmentArgs.fromBundle(getArguments()).rootDirectory;
        MediaFileFilter filter = new MediaFileFilter();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists() && filter.accept(file)) {
                mediaList.add(file);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(),
                true, new androidx.room.v_2(7, this));
        binding.pagerView.setAdapter(new GalleryPagerAdapter(this, getChildFragmentManager()));
        binding.backButton.setOnClickListener(new ButtonClickListener(this, 0));
        binding.openButton.setOnClickListener(new ButtonClickListener(this, 1));
        binding.deleteButton.setOnClickListener(new ButtonClickListener(this, 2));
    }

    public void deleteFile(File file) {
        file.delete();
        mediaList.remove(file);
        binding.pagerView.getAdapter().notifyDataSetChanged();
        if (mediaList.isEmpty()) {
            Navigation.findNavController(requireActivity(), R.id.fragment_container).navigateUp();
        }
    }
}

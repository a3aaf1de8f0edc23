package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;

import com.elrelin.caculator.lock.model.ItemIcon;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.utils.dialog.IconBottomSheetDialog;

import java.util.ArrayList;

import androidx.fragment.app.g1_2;
import app.lock.callback.DisguiseClickListener;
import app.ui.binding.ActivityDisguiseBinding;

/**
 * Disguise settings: change the password, the app's launcher icon (IconBottomSheetDialog, then
 * IconDialog) or the background (DisguiseClickListener 0/1/2).
 */
public class DisguiseActivity extends BaseActivity {
    public ActivityDisguiseBinding binding;

    /** The launcher icons to choose from. */
    public final ArrayList<ItemIcon> icons = new ArrayList<>(u0.e_2.j());

    /** The icon sheet; handlers read it under both names. */
    public IconBottomSheetDialog dialogFragment;
    public IconBottomSheetDialog sheetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisguiseBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        dialogFragment = new IconBottomSheetDialog();
        dialogFragment.holder = new g1_2(0, this);
        sheetAdapter = dialogFragment;
        binding.tvChangePassword.setOnClickListener(new DisguiseClickListener(this, 0));
        binding.tvChangeIcon.setOnClickListener(new DisguiseClickListener(this, 1));
        binding.tvChangeBackground.setOnClickListener(new DisguiseClickListener(this, 2));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}

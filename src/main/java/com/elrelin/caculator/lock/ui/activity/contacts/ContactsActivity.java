package com.elrelin.caculator.lock.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.q2_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;

import adapter.ContactHolder;
import ads.preload.InterstitialAdManager;
import ads.util.TaskDispatcher;
import app.adapter.ContactAdapter;
import app.adapter.ContactsClickListener;
import app.adapter.ContactsResultCallback;
import app.lock.callback.ActionDispatcher;
import app.lock.callback.MultiModeWorker;
import app.ui.binding.ActivityContactsBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The vault's hidden contacts, with search (q2_2 kind 8). New and imported contacts come back
 * through contactLauncher, and the list is filled by TaskDispatcher 13 and shown by
 * ActionDispatcher 28. Back closes the screen after the interstitial.
 */
public class ContactsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public ActivityContactsBinding binding;

    public ArrayList<ContactModel> contacts = new ArrayList<>();

    /** The first row of the list. */
    public ContactModel headerContact;

    /** The list adapter; handlers read it under both names. */
    public ContactAdapter contactAdapter;
    public ContactAdapter adapter;

    public final CompositeDisposable disposables = getDisposables();

    /** Opens the contact editor and the import screen. */
    public final ActivityResultLauncher<Intent> contactLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new ContactsResultCallback(this, 0).onResult(result));

    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> new ContactsResultCallback(this, 1).onResult(granted));

    public final ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new ContactsResultCallback(this, 0).onResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        contactAdapter = new ContactAdapter();
        contactAdapter.items = contacts;
        contactAdapter.allContacts = contacts;
        contactAdapter.clickListener = new MultiModeWorker(28, this);
        contactAdapter.adapter = new ContactHolder(contactAdapter.clickListener);
        adapter = contactAdapter;
        binding.contactList.setLayoutManager(new LinearLayoutManager(this));
        binding.contactList.setAdapter(contactAdapter);
        binding.editSearch.addTextChangedListener(new q2_2(8, this));
        binding.txtNew.setOnClickListener(new ContactsClickListener(this, 0));
        binding.txtImport.setOnClickListener(new ContactsClickListener(this, 1));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                InterstitialAdManager.getInstance().show(ContactsActivity.this, new ContactsResultCallback(ContactsActivity.this, 0));
            }
        });
        showProgress();
        Completable.fromAction(new TaskDispatcher(13, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(28, this));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    public void dismissLoading() {
        dismissProgress();
    }
}

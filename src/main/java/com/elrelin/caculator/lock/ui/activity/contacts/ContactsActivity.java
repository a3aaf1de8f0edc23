package com.elrelin.caculator.lock.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;

import adapter.ContactHolder;
import app.adapter.ContactAdapter;
import app.adapter.ContactsResultCallback;
import app.lock.callback.MultiModeWorker;
import app.ui.binding.ActivityContactsBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The vault's hidden contacts, with search. New and imported contacts come back through
 * contactLauncher, and the list is filled by ActionDispatcher 28.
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
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    public void dismissLoading() {
        dismissProgress();
    }
}

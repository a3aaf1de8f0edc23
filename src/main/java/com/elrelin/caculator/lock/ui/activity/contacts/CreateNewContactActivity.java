package com.elrelin.caculator.lock.ui.activity.contacts;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;

import app.adapter.ContactAdapter2;
import app.ui.PromptDialog;
import app.ui.binding.ActivityCreateNewContactBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Creates or edits a hidden contact: name, relationship and phones (ContactAdapter2 mode 0).
 * SaveContactClickListener saves it; dialog asks before an edit is abandoned.
 */
public class CreateNewContactActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public ActivityCreateNewContactBinding binding;

    /** The contact being edited, loaded by TaskCallable; handlers read it under three names. */
    public ContactWithPhones contact;
    public ContactWithPhones contactWithPhones;
    public ContactWithPhones existingContact;

    /** The phone rows, shown by the adapter (read under both names). */
    public final ArrayList phoneItems = new ArrayList();
    public ContactAdapter2 phoneAdapter;
    public ContactAdapter2 adapter;

    public String contactId;
    public boolean isEditing;
    public boolean isFromList;

    /** Asks whether to abandon the edit. */
    public PromptDialog dialog;

    public final CompositeDisposable disposables = getDisposables();
    public final CompositeDisposable compositeDisposable = disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateNewContactBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The detail screen opens this editor for its contact.
        contactId = getIntent().getStringExtra("detail_contact");
        isEditing = getIntent().getBooleanExtra("is_detail", false);
        isFromList = getIntent().getBooleanExtra("is_contact", false);
        dialog = new PromptDialog(this, 0);
        phoneAdapter = new ContactAdapter2(0);
        phoneAdapter.items = phoneItems;
        adapter = phoneAdapter;
        binding.rvPhones.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhones.setAdapter(phoneAdapter);
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}

package com.elrelin.caculator.lock.ui.activity.contacts;

import android.os.Bundle;
import android.widget.PopupMenu;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import ads.util.TaskCallable;
import app.adapter.ContactAdapter2;
import app.adapter.RelationMenuListener;
import app.adapter.SaveContactClickListener;
import app.lock.callback.MultiModeWorker;
import app.ui.PromptDialog;
import app.ui.binding.ActivityCreateNewContactBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Creates or edits a hidden contact: name, relationship (RelationMenuListener) and phones
 * (ContactAdapter2 mode 0). SaveContactClickListener 2 saves it; its modes 0 (the back button)
 * and 1 (the system back) show dialog, which asks before the edit is abandoned. An edited
 * contact is loaded by TaskCallable 9, and MultiModeWorker 25 fills the form.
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
        // The abandon button finishes this screen and dismisses the dialog it reads here.
        dialog.holder = new androidx.fragment.app.d_2(0, this, dialog);
        phoneAdapter = new ContactAdapter2(0);
        phoneAdapter.items = phoneItems;
        adapter = phoneAdapter;
        binding.rvPhones.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhones.setAdapter(phoneAdapter);
        binding.edtRelation.setOnClickListener(view -> {
            PopupMenu menu = new PopupMenu(this, view);
            menu.inflate(R.menu.menu_relation);
            menu.setOnMenuItemClickListener(new RelationMenuListener(this));
            menu.show();
        });
        binding.txtBack.setOnClickListener(new SaveContactClickListener(this, 0));
        binding.txtSave.setOnClickListener(new SaveContactClickListener(this, 2));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new SaveContactClickListener(CreateNewContactActivity.this, 1).onClick(binding.root);
            }
        });
        Completable.fromCallable(new TaskCallable(9, this, contactId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> existingContact = contactWithPhones = contact)
                .subscribe(new MultiModeWorker(25, this));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}

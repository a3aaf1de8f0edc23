package com.elrelin.caculator.lock.ui.activity.contacts;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.ui.binding.ActivityAddContactsBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Imports contacts from the phone's address book into the vault (AddContactsListener 0 selects
 * all, 1 saves). The rows shown are filteredContacts, also read as displayContacts.
 */
public class AddContactsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public ActivityAddContactsBinding binding;

    /** Every contact of the address book. */
    public ArrayList<ContactModel> contacts = new ArrayList<>();

    /** Phones of those contacts. */
    public ArrayList<Phone> phones = new ArrayList<>();

    public ArrayList selectedContacts = new ArrayList();

    /** The rows shown, under both names. */
    public final ArrayList filteredContacts = new ArrayList();
    public final ArrayList displayContacts = filteredContacts;

    public MultiTypeAdapter adapter;

    public boolean selectAll;

    public final CompositeDisposable disposables = getDisposables();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new MultiTypeAdapter(filteredContacts);
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContacts.setAdapter(adapter);
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Shows the list, or the empty layout when there is nothing to import. */
    public void showContactList(boolean show) {
        binding.rvContacts.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.emptyLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}

package com.elrelin.caculator.lock.ui.activity.contacts;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.widget.q2_2;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

import app.adapter.AddContactsListener;
import app.adapter.MultiTypeAdapter;
import app.lock.callback.MultiCallback;
import app.ui.binding.ActivityAddContactsBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Imports contacts from the phone's address book into the vault (AddContactsListener 0 selects
 * all, 1 saves). The address book is read off the main thread into contacts and phones, and
 * MultiCallback 25 shows the loaded rows (selectedContacts) as filteredContacts, also read as
 * displayContacts; the search field filters them (q2_2 kind 7).
 */
public class AddContactsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public ActivityAddContactsBinding binding;

    /** Every contact of the address book. */
    public ArrayList<ContactModel> contacts = new ArrayList<>();

    /** Phones of those contacts. */
    public ArrayList<Phone> phones = new ArrayList<>();

    /** The rows loaded for the list. */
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
        adapter.source = new g1_2(25, this);
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContacts.setAdapter(adapter);
        binding.imgSelectAll.setOnClickListener(new AddContactsListener(this, 0));
        binding.txtSave.setOnClickListener(new AddContactsListener(this, 1));
        binding.editSearch.addTextChangedListener(new q2_2(7, this));
        Completable.fromAction(this::readAddressBook).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiCallback(25, this));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** Reads the address book's contacts (by name) and their phone numbers. */
    private void readAddressBook() {
        ArrayList<ContactModel> rows = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                rows.add(new ContactModel(cursor.getString(0), cursor.getString(1), "", false, false, false));
            }
        }
        ArrayList<Phone> numbers = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.CONTACT_ID},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                numbers.add(new Phone(cursor.getString(0), cursor.getString(1), getString(phoneType(cursor.getInt(2))), cursor.getString(3)));
            }
        }
        contacts.addAll(rows);
        phones.addAll(numbers);
        selectedContacts.addAll(rows);
    }

    /** The label of the editor's phone-type menu that matches an address-book phone type. */
    private static int phoneType(int type) {
        switch (type) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                return R.string.mobile;
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                return R.string.home;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                return R.string.company;
            default:
                return R.string.other;
        }
    }

    /** Shows the list, or the empty layout when there is nothing to import. */
    public void showContactList(boolean show) {
        binding.rvContacts.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.emptyLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}

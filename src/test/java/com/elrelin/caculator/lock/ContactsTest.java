package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.Contact;
import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.calculator.lock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The vault's private contacts, from the home's Contacts tile. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The phone's address book: three contacts, one number each. */
    public static class AddressBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean phones = uri.getPath().contains("phones");
            String[] names = {"Ann", "Ben", "Cy"};
            for (int i = 0; i < names.length; i++) {
                cursor.addRow(phones ? new Object[]{"p" + i, "555 010" + i, ContactsContract.CommonDataKinds.Phone.TYPE_HOME, "c" + i}
                        : new Object[]{"c" + i, names[i]});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void noContacts() {
        Host.storage(true);
    }

    private static void store(String name, String number) throws Exception {
        Host.background(() -> {
            AppDatabase.getInstance(Host.app()).getContactDao().insert(new Contact("id-" + name, name, "Friend", false, false));
            AppDatabase.getInstance(Host.app()).getPhoneDao().insert(List.of(new Phone("ph-" + name, number, "Mobile", "id-" + name)));
            return null;
        });
    }

    private static List<ContactWithPhones> stored() throws Exception {
        return Host.background(() -> AppDatabase.getInstance(Host.app()).getContactDao().getListContactWithPhones());
    }

    private static ContactsActivity contacts() {
        MainActivity home = Host.vault();
        home.findViewById(R.id.tile_contact).performClick();
        ContactsActivity contacts = Host.open(shadowOf(home).getNextStartedActivity());
        Host.waitFor(() -> contacts.binding.emptyLayout.getVisibility() == View.VISIBLE
                || contacts.binding.contactList.getVisibility() == View.VISIBLE);
        return contacts;
    }

    /** The names on the contact rows (title rows left out). */
    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            if (!((ContactModel) row).getId().isEmpty()) names.add(((ContactModel) row).getName());
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        Host.idle(1);
        return list.getChildAt(position);
    }

    /** The activity started from `from` finishes; its result goes back to `from`. */
    private static void returnResult(Activity from, Intent started, Activity finished) {
        Host.waitFor(finished::isFinishing);
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The intent an activity started last, taken out of a chooser (no app here handles it). */
    private static Intent chosen(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    private static void pick(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void listOfPrivateContactsWithSearchByName() throws Exception {
        store("Anna", "1");
        store("Bella", "2");
        store("Bob", "3");
        ContactsActivity contacts = contacts();
        assertEquals(List.of("Anna", "Bella", "Bob"), names(contacts.adapter.items));

        contacts.binding.editSearch.setText("bel");
        Host.waitFor(() -> names(contacts.adapter.items).equals(List.of("Bella")));
        contacts.binding.editSearch.setText("zz");
        Host.waitFor(() -> contacts.binding.emptyLayout.getVisibility() == View.VISIBLE);

        // A contact added during a search reloads the list; clearing the search shows everyone
        contacts.binding.txtNew.performClick();
        Intent started = shadowOf(contacts).getNextStartedActivity();
        CreateNewContactActivity editor = Host.open(started);
        editor.binding.edtName.setText("Carl");
        ((TextView) row(editor.binding.rvPhones, 0).findViewById(R.id.edt_phone)).setText("4");
        editor.binding.txtSave.performClick();
        returnResult(contacts, started, editor);
        Host.waitFor(() -> names(contacts.adapter.items).contains("Carl"));
        contacts.binding.editSearch.setText("");
        Host.waitFor(() -> names(contacts.adapter.items).equals(List.of("Anna", "Bella", "Bob", "Carl")));
    }

    @Test
    public void createAContactWithPhonesAndRelation() throws Exception {
        ContactsActivity contacts = contacts();
        Host.waitFor(() -> contacts.binding.emptyLayout.getVisibility() == View.VISIBLE);
        contacts.binding.txtNew.performClick();
        Intent started = shadowOf(contacts).getNextStartedActivity();
        CreateNewContactActivity editor = Host.open(started);

        editor.binding.txtSave.performClick();
        assertEquals(editor.getString(R.string.error_name), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        editor.binding.edtName.setText("Carl");
        editor.binding.txtSave.performClick();
        assertEquals(editor.getString(R.string.error_empty_phone), ShadowToast.getTextOfLatestToast());
        editor.binding.edtRelation.performClick();
        pick(R.id.friend);
        ((TextView) row(editor.binding.rvPhones, 0).findViewById(R.id.edt_phone)).setText("555 1000");
        row(editor.binding.rvPhones, 1).performClick();
        View second = row(editor.binding.rvPhones, 1);
        ((TextView) second.findViewById(R.id.edt_phone)).setText("555 2000");
        second.findViewById(R.id.txt_typePhone).performClick();
        pick(R.id.home);
        editor.binding.txtSave.performClick();
        returnResult(contacts, started, editor);

        Host.waitFor(() -> names(contacts.adapter.items).equals(List.of("Carl")));
        ContactWithPhones carl = stored().get(0);
        assertEquals("Friend", carl.contact.getRelationship());
        List<String> phones = new ArrayList<>();
        carl.phoneList.forEach(phone -> phones.add(phone.getPhonetype() + " " + phone.getNumber()));
        phones.sort(null);
        assertEquals(List.of("Home 555 2000", "Mobile 555 1000"), phones);

        contacts.binding.txtNew.performClick();
        CreateNewContactActivity leaving = Host.open(shadowOf(contacts).getNextStartedActivity());
        leaving.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(leaving.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_abandon).performClick();
        assertTrue(leaving.isFinishing());
    }

    @Test
    public void importContactsFromThePhoneAfterTheRationale() throws Exception {
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        ContactsActivity contacts = contacts();
        shadowOf(Host.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        contacts.binding.txtImport.performClick();
        View rationale = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        assertEquals(contacts.getString(R.string.dialog_permission_contact), ((TextView) rationale).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(contacts).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contacts.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent started = shadowOf(contacts).getNextStartedActivity();
        AddContactsActivity picker = Host.open(started);
        Host.waitFor(() -> picker.displayContacts.size() == 3);

        picker.binding.imgSelectAll.performClick();
        assertTrue(picker.binding.imgSelectAll.isSelected());
        row(picker.binding.rvContacts, 1).performClick();
        assertFalse(picker.binding.imgSelectAll.isSelected());
        picker.binding.txtSave.performClick();
        returnResult(contacts, started, picker);

        Host.waitFor(() -> names(contacts.adapter.items).equals(List.of("Ann", "Cy")));
        assertEquals("555 0102", stored().get(1).phoneList.get(0).getNumber());
    }

    @Test
    public void detailCallsThroughTheChosenSimAndFavouritesSharesEditsDeletes() throws Exception {
        store("Dora", "555 3000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        TelecomManager telecom = (TelecomManager) Host.app().getSystemService(Context.TELECOM_SERVICE);
        List<PhoneAccountHandle> sims = new ArrayList<>();
        for (String id : new String[]{"sim1", "sim2"}) {
            PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), id);
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, id).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
            shadowOf(telecom).enablePhoneAccount(handle, true);
            sims.add(handle);
        }
        ContactsActivity contacts = contacts();
        row(contacts.binding.contactList, 1).performClick();
        Intent started = shadowOf(contacts).getNextStartedActivity();
        DetailContactActivity detail = Host.open(started);
        Host.waitFor(() -> detail.contact != null);

        row(detail.findViewById(R.id.rcl_phone), 0).performClick();
        RecyclerView simList = ShadowDialog.getLatestDialog().findViewById(R.id.rcl_sim);
        row(simList, 1).performClick();
        Intent call = chosen(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555 3000", call.getData().toString());
        assertEquals(sims.get(1), call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        android.graphics.drawable.Drawable off = detail.findViewById(R.id.txt_favorite).getBackground().getCurrent();
        detail.findViewById(R.id.txt_favorite).performClick();
        Host.waitFor(() -> detail.findViewById(R.id.txt_favorite).isSelected());
        assertNotSame(off, detail.findViewById(R.id.txt_favorite).getBackground().getCurrent());
        assertTrue(stored().get(0).contact.isFavorite());

        detail.findViewById(R.id.txt_share).performClick();
        Intent share = chosen(detail);
        assertEquals("Name: Dora\nPhone: 555 3000", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.edit));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        CreateNewContactActivity editor = Host.open(edit);
        Host.waitFor(() -> "Dora".equals(editor.binding.edtName.getText().toString()));
        editor.binding.edtName.setText("Dora K");
        editor.binding.txtSave.performClick();
        returnResult(detail, edit, editor);
        Host.waitFor(() -> "Dora K".equals(((TextView) detail.findViewById(R.id.txt_name)).getText().toString()));
        assertTrue(stored().get(0).contact.isFavorite());

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        returnResult(contacts, started, detail);
        Host.waitFor(() -> contacts.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertTrue(stored().isEmpty());
    }
}

/*
 * Shows one contact's detail screen, where the user can dial its numbers, edit or delete it, and
 * use the favorite and share buttons. onCreate inflates the layout, checks that every required
 * view exists, and keeps the used ones in a holder. It then runs a task with the contact id on an
 * io thread and hands the result to DetailContactPresenter on the main thread. Call-capable phone
 * accounts are read once READ_PHONE_STATE is granted, and dialNumber uses their count to choose
 * between a SIM picker and a direct call. hasChanges decides whether leaving the screen reports
 * RESULT_OK.
 */
package com.elrelin.caculator.lock.ui.activity.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.k0_2;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import finder.ViewFinder;

import ads.util.TaskCallable;

import app.adapter.DetailContactClickListener;
import app.adapter.DetailContactOffsetListener;
import app.adapter.DetailContactPresenter;
import app.adapter.DetailContactResultCallback;
import app.adapter.MultiTypeAdapter;
import app.dynamite.DynamiteUtils;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.activity.result.ActivityResultLauncher;

import util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.core.content.ContextCompat;

import app.ui.s_2;

public class DetailContactActivity extends BaseActivity {

	/**
	 * Phone-number list adapter of type 1; its source is this activity so rows can call back into
	 * it.
	 */
	public MultiTypeAdapter phoneAdapter;
	/**
	 * Disposed in onDestroy; a disposed CompositeDisposable also disposes anything added to it
	 * later.
	 */
	public final CompositeDisposable disposables2 = new CompositeDisposable();

	/**
	 * Stays null until set by the load result; the edit and delete menu items do nothing while it
	 * is null.
	 */
	public ContactWithPhones contact;
	/**
	 * Read only by finishWithResult to decide whether the caller gets RESULT_OK.
	 */
	public boolean hasChanges = false;
	/**
	 * Taken from the "is_contact" extra; when true the favorite button is hidden, and the value is
	 * forwarded to the edit screen.
	 */
	public boolean isContact = false;
	public String contactId;
	public String selectedNumber;
	public int selectedIndex = -1;
	/**
	 * Empty until READ_PHONE_STATE is granted, so with no permission dialNumber always takes the
	 * single-account path.
	 */
	public List phoneAccounts = new ArrayList();
	public static final int DEFAULT_INDEX = 0;

	/**
	 * The three launchers share one callback class, told apart by 0, 1 and 2; registering them as
	 * field initializers keeps registration before the activity starts, as the result API
	 * requires.
	 */
	public final ActivityResultLauncher editLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new DetailContactResultCallback(this, 0));

	public final ActivityResultLauncher dialLauncher = registerForActivityResult(
			new ActivityResultContracts.RequestPermission(),
			new DetailContactResultCallback(this, 1));

	public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
			new ActivityResultContracts.RequestPermission(),
			new DetailContactResultCallback(this, 2));

	public z3_2 binding;

	@Override
	public final void onForegroundClassChanged(String componentName) {
		// Only sets the flag when the name matches this class; nothing here clears it.
		if (getClass().getName().equals(componentName)) {
			KeyboardUtils.isForeground = true;
		}
	}

	/**
	 * With two accounts, a dialog shows a one-row grid labelled with the sim string plus 1 and 2;
	 * with zero or one account the number is called or dialled directly.
	 */
	public final void dialNumber(String number) {
		if (phoneAccounts.size() > 1) {
			// More than one SIM: let the user pick one first
			List accounts = phoneAccounts;
			s_2 dialog = new s_2(this, 0);
			// Copies the theme's enableEdgeToEdge attribute into the dialog, defaulting to false,
			// then recycles the TypedArray.
			android.content.res.TypedArray attrs = dialog.getContext().getTheme()
					.obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
			dialog.n = attrs.getBoolean(0, false);
			attrs.recycle();
			View view = dialog.getLayoutInflater().inflate(R.layout.dialog_sim_selected, null, false);

			// missingId is advanced before each lookup, so the exception names the first view not
			// found.
			int missingId = R.id.rcl_sim;
			RecyclerView rclSim = (RecyclerView) ViewFinder.findChildView(R.id.rcl_sim, view);
			if (rclSim != null) {
				missingId = R.id.txt_title;
				if ((TextView) ViewFinder.findChildView(R.id.txt_title, view) != null) {
					missingId = R.id.viewDivided;
					if (ViewFinder.findChildView(R.id.viewDivided, view) != null) {
						dialog.setContentView((ConstraintLayout) view);
						ArrayList<String> listSim = new ArrayList<>();
						MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(11, false);
						multiTypeAdapter.items = listSim;
						rclSim.setAdapter(multiTypeAdapter);
						multiTypeAdapter.source = dialog;

						// The span count equals the account count, so all SIM buttons fit on a
						// single row.
						rclSim.setLayoutManager(new GridLayoutManager(this, accounts.size()));
						// Counting from 1 gives 1-based labels, for example the sim string
						// followed by 1 and 2.
						for (int i = 1; i <= accounts.size(); i++) {
							listSim.add(getString(R.string.sim) + i);
						}
						dialog.pair = new androidx.fragment.app.d_2(14, this, number);
						dialog.show();
						return;
					}
				}
			}
			// Reached only when one of the three dialog views is absent.
			throw new NullPointerException(
					"Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
		} else {
			Intent intent;
			// ACTION_CALL places the call at once and needs CALL_PHONE; without it ACTION_DIAL
			// only opens the dialer with the number filled in.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				intent = new Intent(Intent.ACTION_CALL);
			} else {
				intent = new Intent(Intent.ACTION_DIAL);
			}
			intent.setData(Uri.parse("tel:" + number));
			// Starting an intent that nothing resolves would throw, so a chooser is started
			// instead in that case.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			} else {
				Intent chooser = Intent.createChooser(intent, null);
				startActivity(chooser);
			}
		}
	}

	/**
	 * Without hasChanges no result is set, so the caller sees the default result.
	 */
	public final void finishWithResult() {
		if (hasChanges) {
			setResult(Activity.RESULT_OK, new Intent());
		}
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.activity_detail_contact, null, false);
		// Twelve views are checked in order, and all must exist; only seven of them are kept in
		// the holder.
		int missingId = R.id.appBarPlaceDetails;
		AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildView(R.id.appBarPlaceDetails, view);
		if (appBar != null) {
			missingId = R.id.collapsingToolbarPlaceDetails;
			if ((CollapsingToolbarLayout) ViewFinder.findChildView(R.id.collapsingToolbarPlaceDetails, view) != null) {
				missingId = R.id.img_avatar;
				if ((ImageView) ViewFinder.findChildView(R.id.img_avatar, view) != null) {
					missingId = R.id.layout_contact;
					if ((ConstraintLayout) ViewFinder.findChildView(R.id.layout_contact, view) != null) {
						missingId = R.id.line;
						if (ViewFinder.findChildView(R.id.line, view) != null) {
							missingId = R.id.ly_feature;
							if ((LinearLayout) ViewFinder.findChildView(R.id.ly_feature, view) != null) {
								missingId = R.id.rcl_phone;
								RecyclerView rclPhone = (RecyclerView) ViewFinder.findChildView(R.id.rcl_phone, view);
								if (rclPhone != null) {
									missingId = R.id.toolbar;
									Toolbar toolbar = (Toolbar) ViewFinder.findChildView(R.id.toolbar, view);
									if (toolbar != null) {
										missingId = R.id.tvTitleContact;
										TextView tvTitleContact = (TextView) ViewFinder.findChildView(R.id.tvTitleContact, view);
										if (tvTitleContact != null) {
											missingId = R.id.txt_favorite;
											TextView txtFavorite = (TextView) ViewFinder.findChildView(R.id.txt_favorite, view);
											if (txtFavorite != null) {
												missingId = R.id.txt_name;
												TextView txtName = (TextView) ViewFinder.findChildView(R.id.txt_name, view);
												if (txtName != null) {
													missingId = R.id.txt_share;
													TextView txtShare = (TextView) ViewFinder.findChildView(R.id.txt_share, view);
													if (txtShare != null) {
														CoordinatorLayout root = (CoordinatorLayout) view;
														// Holder for the views of the screen
														z3_2 viewHolder = new z3_2();
														viewHolder.a_4 = appBar;
														viewHolder.b = rclPhone;
														viewHolder.d = toolbar;
														viewHolder.c = tvTitleContact;
														viewHolder.e = txtFavorite;
														viewHolder.f = txtName;
														viewHolder.g = txtShare;
														binding = viewHolder;
														setContentView(root);
														setSystemBarsAppearance(false);
														// The toolbar must be the action bar before
														// getSupportActionBar is queried, and the null check
														// covers a theme that supplies none.
														setSupportActionBar((Toolbar) binding.d);
														if (getSupportActionBar() != null) {
															getSupportActionBar().setDisplayHomeAsUpEnabled(true);
															getSupportActionBar().setHomeButtonEnabled(true);
															getSupportActionBar().setDisplayShowTitleEnabled(false);
														}

														// May be null if the extra is absent; it is passed
														// unchanged to the load task.
														contactId = getIntent().getStringExtra("id_contact");
														isContact = getIntent().getBooleanExtra("is_contact", false);
														if (isContact) {
															((TextView) binding.e).setVisibility(View.GONE);
														}

														// The adapter is attached before the load starts, so
														// the result has a list to fill.
														phoneAdapter = new MultiTypeAdapter(1);
														phoneAdapter.source = this;
														((RecyclerView) binding.b).setLayoutManager(new LinearLayoutManager(this));
														((RecyclerView) binding.b).setAdapter(phoneAdapter);
														// The callable runs on Schedulers.io and the
														// presenter is called on the main thread, so it can
														// touch views.
														Observable.fromCallable(new TaskCallable(10, this, contactId))
																.subscribeOn(Schedulers.io())
																.observeOn(AndroidSchedulers.mainThread())
																.subscribe(new DetailContactPresenter(this));

														((TextView) binding.e).setOnClickListener(new DetailContactClickListener(this, 0));
														((TextView) binding.g).setOnClickListener(new DetailContactClickListener(this, 1));

														// Without READ_PHONE_STATE the permission is
														// requested and phoneAccounts stays empty here; the
														// request's outcome goes to callback 2.
														if (ContextCompat.checkSelfPermission(
																getApplicationContext(),
																Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
															permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);
														} else {
															TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
															// getCallCapablePhoneAccounts needs
															// READ_PHONE_STATE, which is why it runs only in the
															// granted branch.
															phoneAccounts = telecomManager.getCallCapablePhoneAccounts();
														}
														((AppBarLayout) binding.a_4).addOnOffsetChangedListener(new DetailContactOffsetListener(this));
														// Registered with this activity as lifecycle owner,
														// so the back callback is removed when the activity
														// is destroyed.
														getOnBackPressedDispatcher().addCallback(this, new k0_2(20, this, false));
														return;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Thrown when any of the twelve required views is missing from the inflated layout.
		throw new NullPointerException(
				"Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.detail_contact_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, including ones not handled here.
		switch (item.getItemId()) {
			case R.id.delete: {
				if (contact == null) {
					break;
				}
				// The confirm dialog gets a new DetailContactPresenter as its listener; false is
				// its last argument.
				DynamiteUtils.showConfirmDialog(this,
						getString(R.string.delete_contacts),
						getString(R.string.message_delete_contact),
						getString(R.string.cancel),
						getString(R.string.delete),
						new DetailContactPresenter(this), false);
				break;
			}

			case R.id.edit: {
				if (contact == null) {
					break;
				}
				// The edit screen gets the contact's id, the isContact flag and is_detail true;
				// its result returns through callback 0.
				Intent intent = new Intent(this, CreateNewContactActivity.class);
				intent.putExtra("detail_contact", contact.contact.getId());
				intent.putExtra("is_contact", isContact);
				intent.putExtra("is_detail", true);
				editLauncher.launch(intent);
				break;
			}

			case android.R.id.home:
				// The toolbar home button leaves through finishWithResult so any changes are
				// reported.
				finishWithResult();
				break;

			default:
				break;
		}
		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Disposing after super.onDestroy ends the composite's subscriptions once the screen is
		// gone.
		disposables2.dispose();
	}
}

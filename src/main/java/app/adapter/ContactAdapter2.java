/*
 * Drives a RecyclerView in one of three modes fixed at construction: editable phone rows for a new
 * contact, onboarding pages, or up to five video thumbnails. getItemCount and getItemViewType
 * decide how many rows exist and which layout each uses. onCreateViewHolder inflates that layout
 * and checks its required child views, and onBindViewHolder fills the holder from the shared items
 * list. In phone mode the holders and the phone-type popup write edits straight back into the
 * Phone objects in items, so that list is both the data source and where user input lands.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ads.util.ClickListener;
import ads.util.ColorMath;

import app.ui.binding.ItemBinding;
import app.video2.CardHolder;
import app.views.AppBinder;

import bindings.AbandonEditBinding;

import com.lanbenix.languagepicker.model.OnboardingItem;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;

import finder.ViewFinder;

import helper.RateHelper;

import onboarding.OnboardingViewHolder;

import picker.DialogLanguagePickerBinding;

import databinding.ContactTitleBinding;

import java.util.ArrayList;
import java.util.List;

public final class ContactAdapter2 extends RecyclerView.Adapter {
    // 0: phone entries of a new contact, 1: onboarding pages, 2: video previews
    public final int viewType;
    /**
     * Raw list whose element type follows viewType: Phone in mode 0, OnboardingItem in mode 1,
     * VideoItem in mode 2. Every count and bind reads it, so it must be set before the adapter is
     * attached.
     */
    public ArrayList items;

    /**
     * Passing a list selects the video-preview mode (2).
     */
    public ContactAdapter2(ArrayList arrayList) {
        this.viewType = 2;
        this.items = arrayList;
    }

    /**
     * Sets only the mode; items stays unset here and has to be assigned by the caller before any
     * count or bind call.
     */
    public ContactAdapter2(int i) {
        this.viewType = i;
    }

    /**
     * Opens the phone-type menu anchored on anchorView. The listener receives the label view and
     * the row position, so a chosen type updates both the label and the Phone at that index in
     * items.
     */
    public void showPhoneTypeMenu(TextView textView, View anchorView, int position) {
        PopupMenu popupMenu = new PopupMenu(anchorView.getContext(), anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.menu_type_phone, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PhoneTypeMenuListener(this, textView, position, anchorView));
        popupMenu.show();
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // The phone list gets one extra row after the last Phone for the title layout; for
                // example, three phones give four rows.
                return this.items.size() + 1;
            case 1:
                return this.items.size();
            default:
                // Video mode caps the list at five previews: eight videos give five rows, two
                // videos give two.
                return this.items.size() < 5 ? this.items.size() : 5;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.viewType) {
            // Position 0 uses the layout without a remove button, the row just past the last Phone
            // uses the title layout, and rows in between get the removable layout. With an empty
            // list the single row is position 0, so it takes the first-row layout.
            case 0:
                if (i == 0) {
                    return R.layout.layout_item_create_contact;
                }
                return i == this.items.size() ? R.layout.layout_item_title_new_contact : R.layout.layout_item_create_contact_with_remove;
            default:
                // Modes 1 and 2 use one layout each, so the view type stays at the default and
                // onCreateViewHolder ignores it.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                ArrayList phones = this.items;
                // The title row binds no Phone. Other rows bind only while the position is inside
                // the list, which leaves the first-row layout unbound when the list is empty.
                if (holder instanceof CreateTitleViewHolder) {
                    CreateTitleViewHolder titleViewHolder = (CreateTitleViewHolder) holder;
                    ((ConstraintLayout) titleViewHolder.binding.container).setOnClickListener(new ClickListener(18, titleViewHolder));
                    return;
                } else if (i < phones.size()) {
                    ((PhoneBinder) holder).bind((Phone) phones.get(i), i);
                    return;
                } else {
                    return;
                }
            case 1:
                OnboardingViewHolder onboardingViewHolder = (OnboardingViewHolder) holder;
                onboardingViewHolder.binding.tvTitle.setText(((OnboardingItem) this.items.get(i)).title);
                onboardingViewHolder.binding.tvDescription.setText(((OnboardingItem) this.items.get(i)).description);
                // A boolean resource decides whether the page image is shown; 0 and 8 below are
                // View.VISIBLE and View.GONE.
                boolean showImage = onboardingViewHolder.itemView.getResources().getBoolean(R.bool.lp_onboarding_show_image);
                AppCompatImageView appCompatImageView = onboardingViewHolder.binding.introImg;
                appCompatImageView.setVisibility(showImage ? 0 : 8);
                if (showImage) {
                    com.bumptech.glide.Glide.with(onboardingViewHolder.itemView.getContext()).load(((OnboardingItem) this.items.get(i)).screenImg).into(appCompatImageView);
                    return;
                }
                // When the image is hidden, any Glide load on the recycled image view is cleared,
                // so an earlier page's picture cannot show up in it.
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(onboardingViewHolder.itemView.getContext());
                requestManager.clear(appCompatImageView);
                return;
            default:
                CardHolder cardHolder = (CardHolder) holder;
                List videos = this.items;
                VideoItem videoItem = (VideoItem) videos.get(i);
                // Glide loads a preview from the video file path into the thumbnail view.
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(cardHolder.itemView.getContext()).load(videoItem.getPathVideo());
                AppBinder appBinder = cardHolder.binding;
                request.into((AppCompatImageView) appBinder.secondary);
                // Only five previews are shown; the last one carries the count of the rest
                int remaining = videos.size() - 5;
                // The overlay and count text are shown only on the fifth row (position 4) when
                // more videos exist. With eight videos, remaining is 3 and that row reads "3 +".
                boolean showMore = i == 4 && remaining > 0;
                RateHelper.toggleVisibility((View) appBinder.quaternary, 8, showMore);
                TextView textView = (TextView) appBinder.tertiary;
                RateHelper.toggleVisibility(textView, 8, showMore);
                // The count text is set on every row once there are more than five videos, but it
                // is visible only where showMore holds.
                if (remaining > 0) {
                    textView.setText(remaining + " +");
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // In phone mode the view type returned by getItemViewType is a layout id, and it
                // is passed here as the layout to inflate.
                View itemView = ColorMath.inflate(viewGroup, i, viewGroup, false);
                switch (i) {
                    case R.layout.layout_item_create_contact_with_remove:
                        // missingId follows each lookup, so the exception names the first required
                        // child that was not found.
                        int missingId = R.id.edt_phone;
                        EditText phoneEditText = (EditText) ViewFinder.findChildView(R.id.edt_phone, itemView);
                        if (phoneEditText != null) {
                            missingId = R.id.img_remove;
                            ImageView removeImageView = (ImageView) ViewFinder.findChildView(R.id.img_remove, itemView);
                            if (removeImageView != null) {
                                missingId = R.id.txt_typePhone;
                                TextView typeTextView = (TextView) ViewFinder.findChildView(R.id.txt_typePhone, itemView);
                                if (typeTextView != null) {
                                    // Removable rows wrap the root, phone field, remove icon and
                                    // type label in an AppBinder, giving a type-1 PhoneViewHolder.
                                    return new PhoneViewHolder(this, new AppBinder((LinearLayout) itemView, phoneEditText, removeImageView, typeTextView, 23));
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
                    case R.layout.layout_item_create_contact:
                        int createMissingId = R.id.edt_phone;
                        EditText createPhoneEditText = (EditText) ViewFinder.findChildView(R.id.edt_phone, itemView);
                        if (createPhoneEditText != null) {
                            createMissingId = R.id.txt_typePhone;
                            TextView createTypeTextView = (TextView) ViewFinder.findChildView(R.id.txt_typePhone, itemView);
                            if (createTypeTextView != null) {
                                // The first row has no remove icon and uses ItemBinding, giving a
                                // type-0 PhoneViewHolder.
                                return new PhoneViewHolder(this, new ItemBinding(createPhoneEditText, (LinearLayout) itemView, createTypeTextView));
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(createMissingId)));
                    case R.layout.layout_item_title_new_contact:
                        // The root ConstraintLayout is passed as both arguments, and the holder
                        // later reads it back as root and as the clickable container.
                        if (itemView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                            return new CreateTitleViewHolder(this, new AbandonEditBinding(6, constraintLayout, constraintLayout));
                        }
                        throw new NullPointerException("rootView");
                    default:
                        ContactTitleBinding contactTitleBinding = ContactTitleBinding.bind(itemView);
                        return new ContactTitleViewHolder(contactTitleBinding, 0);
                }
            case 1:
                // Onboarding inflates one fixed layout and checks the image, description and title
                // in that order, naming the first one missing.
                View onboardingView = ColorMath.inflate(viewGroup, R.layout.lp_onboarding_layout, viewGroup, false);
                int onboardingMissingId = R.id.introImg;
                AppCompatImageView introImageView = (AppCompatImageView) ViewFinder.findChildView(R.id.introImg, onboardingView);
                if (introImageView != null) {
                    onboardingMissingId = R.id.tvDescription;
                    TextView descriptionTextView = (TextView) ViewFinder.findChildView(R.id.tvDescription, onboardingView);
                    if (descriptionTextView != null) {
                        onboardingMissingId = R.id.tvTitle;
                        TextView titleTextView = (TextView) ViewFinder.findChildView(R.id.tvTitle, onboardingView);
                        if (titleTextView != null) {
                            return new OnboardingViewHolder(new DialogLanguagePickerBinding((ConstraintLayout) onboardingView, introImageView, descriptionTextView, titleTextView, 26));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(onboardingView.getResources().getResourceName(onboardingMissingId)));
            default:
                // Video previews build their binding through AppBinder.inflatePhotoItem, using the
                // parent's inflater.
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                return new CardHolder(AppBinder.inflatePhotoItem(from, viewGroup));
        }
    }
}

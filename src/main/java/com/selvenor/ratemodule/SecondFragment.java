/*
 * Second step of the rating sheet: it shows a title, a message and one action button that match
 * the chosen mood, with three mood icons that switch between moods in place. The mood arrives as
 * an int code in the arguments and is turned into feel in onCreate. onViewCreated then binds the
 * views, wires every clickable to onClick and paints the matching state. The action buttons send a
 * feedback email or open the store listing, then tell a CompletionListener, which is taken from
 * the hosting Context when it implements that interface.
 */
package com.selvenor.ratemodule;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SecondFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument key for the mood code, written by newInstance and read back in onCreate.
     */
    public static final String SELECTED_ARG = "selected_key";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    public static SecondFragment newInstance(int code) {
        Bundle args = new Bundle();
        args.putInt(SELECTED_ARG, code);

        SecondFragment fragment = new SecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TextView badEmailButton;
    public TextView goodEmailButton;
    public TextView excellentRateButton;

    public TextView titleText;
    public TextView messageText;

    public ImageView badIcon;
    public ImageView goodIcon;
    public ImageView excellentIcon;

    public TextView badLabel;
    public TextView goodLabel;
    public TextView excellentLabel;

    /**
     * Defaults to EXCELLENT, which is used when no arguments are set and for any unknown code.
     */
    public Feel feel = Feel.EXCELLENT;

    /**
     * Builds a mailto URI with the feedback address and a URL-encoded body, adds a subject from
     * the app_name manifest meta-data when it is present, and lets the user pick a mail app
     * through a chooser.
     */
    public final void sendEmail() {
        String string = "mailto:" + getContext().getResources().getString(R.string.feedback_email) + "?body=" + Uri.encode(getString(R.string.feedback_body));
        String packageName = null;
        try {
            packageName = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_name");
        } catch (Exception ignored) {
            packageName = "";
        }
        if (!TextUtils.isEmpty(packageName)) {
            string = string + "&subject=" + Uri.encode(packageName);
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(string));
        startActivity(Intent.createChooser(intent, getString(R.string.feedback_chooser_title)));
    }

    public final void openStore() {
        // Tries the store app's market scheme first; the flags open the store in its own new task
        // and drop it from history once the user leaves it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getString(R.string.store_package_name)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getString(R.string.store_package_name))));
        }
    }

    /**
     * The three show methods differ only in which mood is highlighted: each sets that mood's title
     * and message, shows only its action button, marks its icon selected and colours its label
     * with feel_selected, while the other two labels get feel_unselected.
     */
    public final void showBadState() {
        titleText.setText(getContext().getString(R.string.bad_title));
        messageText.setText(getContext().getString(R.string.bad_message));

        badEmailButton.setVisibility(View.VISIBLE);
        goodEmailButton.setVisibility(View.GONE);
        excellentRateButton.setVisibility(View.GONE);

        badIcon.setSelected(true);
        goodIcon.setSelected(false);
        excellentIcon.setSelected(false);

        badLabel.setTextColor(getContext().getResources().getColor(R.color.feel_selected));
        goodLabel.setTextColor(getContext().getResources().getColor(R.color.feel_unselected));
        excellentLabel.setTextColor(getContext().getResources().getColor(R.color.feel_unselected));
    }

    public final void showGoodState() {
        titleText.setText(getContext().getString(R.string.good_title));
        messageText.setText(getContext().getString(R.string.good_message));

        badEmailButton.setVisibility(View.GONE);
        goodEmailButton.setVisibility(View.VISIBLE);
        excellentRateButton.setVisibility(View.GONE);

        badIcon.setSelected(false);
        goodIcon.setSelected(true);
        excellentIcon.setSelected(false);

        badLabel.setTextColor(getContext().getResources().getColor(R.color.feel_unselected));
        goodLabel.setTextColor(getContext().getResources().getColor(R.color.feel_selected));
        excellentLabel.setTextColor(getContext().getResources().getColor(R.color.feel_unselected));
    }

    public final void showExcellentState() {
        titleText.setText(getContext().getString(R.string.excellent_title));
        messageText.setText(getContext().getString(R.string.excellent_message));

        badEmailButton.setVisibility(View.GONE);
        goodEmailButton.setVisibility(View.GONE);
        excellentRateButton.setVisibility(View.VISIBLE);

        badIcon.setSelected(false);
        goodIcon.setSelected(false);
        excellentIcon.setSelected(true);

        badLabel.setTextColor(getContext().getResources().getColor(R.color.feel_unselected));
        goodLabel.setTextColor(getContext().getResources().getColor(R.color.feel_unselected));
        excellentLabel.setTextColor(getContext().getResources().getColor(R.color.feel_selected));
    }

    /**
     * This must run before any show method or click wiring, since those use these fields, and an
     * id missing from the layout leaves its field null.
     */
    public final void bindViews(View view) {
        // Action buttons
        badEmailButton = view.findViewById(R.id.btn_bad_feedback);
        goodEmailButton = view.findViewById(R.id.btn_good_feedback);
        excellentRateButton = view.findViewById(R.id.btn_rate);

        // Text views
        titleText = view.findViewById(R.id.tv_title);
        messageText = view.findViewById(R.id.tv_message);

        // Icons
        badIcon = view.findViewById(R.id.feel_bad);
        goodIcon = view.findViewById(R.id.feel_good);
        excellentIcon = view.findViewById(R.id.feel_excellent);

        // Labels
        badLabel = view.findViewById(R.id.tv_bad);
        goodLabel = view.findViewById(R.id.tv_good);
        excellentLabel = view.findViewById(R.id.tv_excellent);
    }

    public interface CompletionListener {
        void onCompleted();
    }

    public CompletionListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the Context is checked; when it does not implement the interface, listener stays
        // null and completions are not reported.
        if (context instanceof CompletionListener) listener = (CompletionListener) context;
    }

    @Override
    public void onClick(View v) {
        // Icon clicks repaint the screen for that mood in place, while action clicks start an
        // external app and then report completion.
        if (v.getId() == R.id.feel_bad) {
            showBadState();
        } else if (v.getId() == R.id.feel_good) {
            showGoodState();
        } else if (v.getId() == R.id.feel_excellent) {
            showExcellentState();
        } else if (v.getId() == R.id.btn_bad_feedback) { //Feedback
            sendEmail();
            if (listener != null) listener.onCompleted();
        } else if (v.getId() == R.id.btn_good_feedback) { //Feedback
            sendEmail();
            if (listener != null) listener.onCompleted();
        } else if (v.getId() == R.id.btn_rate) { //Open store
            openStore();
            // Completion is reported right after the store intent is started, not when the user
            // comes back.
            if (listener != null) listener.onCompleted();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, feel keeps its EXCELLENT default.
        if (getArguments() != null) {
            int code = getArguments().getInt(SELECTED_ARG);
            // Maps the codes 0, 1 and 2 from Feel back to their constants; for example,
            // newInstance(Feel.GOOD.getCode()) stores 1, which yields GOOD here.
            switch (code) {
                case 0: {
                    feel = Feel.BAD;
                    break;
                }

                case 1: {
                    feel = Feel.GOOD;
                    break;
                }

                case 2: {
                    feel = Feel.EXCELLENT;
                    break;
                }

                default:
                    feel = Feel.EXCELLENT;
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the listeners and the state below are applied.
        bindViews(view);

        badIcon.setOnClickListener(this);
        goodIcon.setOnClickListener(this);
        excellentIcon.setOnClickListener(this);

        badEmailButton.setOnClickListener(this);
        goodEmailButton.setOnClickListener(this);
        excellentRateButton.setOnClickListener(this);

        // Paints the initial state from feel; the default branch is never reached with the three
        // current constants but keeps EXCELLENT as a fallback.
        switch (feel) {
            case BAD: {
                showBadState();
                break;
            }

            case GOOD: {
                showGoodState();
                break;
            }

            case EXCELLENT: {
                showExcellentState();
                break;
            }

            default:
                showExcellentState();
                break;
        }
    }
}

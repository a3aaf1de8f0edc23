/*
 * Shows a follow-up rating screen whose content depends on the feeling picked earlier. A bad, good
 * or excellent choice each sets its own two text lines, highlights its feeling view and shows one
 * action button. onCreate reads the initial choice and an app id from the arguments, and
 * onViewCreated binds the views, sets icons and applies the initial state. Taps on the feeling
 * views then switch state through the same three show methods. The action buttons either call
 * RateHelper.sendFeedback or open the store page for the app id, then notify the host's
 * CompletionListener if the host implements one.
 */
package com.lanbenix.ratemodule;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import util.RateHelper;
import util.ParcelReader;

import listener.CompletionListener;

public final class SecondFragment extends Fragment implements View.OnClickListener {

    public AppCompatTextView mBtnAsk;
    public AppCompatTextView mBtnSend;
    public AppCompatTextView mBtnGive;
    public AppCompatTextView mTvBad;
    public AppCompatTextView mTvGood;
    public AppCompatTextView mTvExcellent;
    public AppCompatTextView mTvComment1;
    public AppCompatTextView mTvComment2;
    /**
     * Set only when the attaching context implements CompletionListener; otherwise it stays null
     * and every completion callback is skipped.
     */
    public CompletionListener mListener;
    /**
     * Kept non-null so the store branch can test the length directly; an empty id makes the give
     * button only report completion.
     */
    public String mAppId = "";
    /**
     * Used as the initial state when the fragment has no arguments bundle.
     */
    public Feel mSelectedFeel = Feel.EXCELLENT;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if ((context instanceof CompletionListener)) {
            mListener = (CompletionListener) context;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt yields 0 for a missing key, so a bundle without selected_key selects BAD; any
            // value other than 0 or 1, such as 5, falls through to EXCELLENT.
            int selectedKey = arguments.getInt("selected_key");
            String appId = arguments.getString("app_id");
            mAppId = appId != null ? appId : "";
            if (selectedKey == 0) {
                mSelectedFeel = Feel.BAD;
            } else if (selectedKey == 1) {
                mSelectedFeel = Feel.GOOD;
            } else {
                mSelectedFeel = Feel.EXCELLENT;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        return inflater.inflate(R.layout.rmd_fragment_second, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View btnAsk = view.findViewById(R.id.btnAsk);
        // Each cast requires the layout to declare this id as an AppCompatTextView; any other view
        // type throws ClassCastException here.
        mBtnAsk = (AppCompatTextView) btnAsk;
        View btnSend = view.findViewById(R.id.btnSend);
        mBtnSend = (AppCompatTextView) btnSend;
        View btnGive = view.findViewById(R.id.btnGive);
        mBtnGive = (AppCompatTextView) btnGive;
        View tvComment1 = view.findViewById(R.id.tvComment1);
        mTvComment1 = (AppCompatTextView) tvComment1;
        View tvComment2 = view.findViewById(R.id.tvComment2);
        mTvComment2 = (AppCompatTextView) tvComment2;
        View tvBad = view.findViewById(R.id.tvBad);
        mTvBad = (AppCompatTextView) tvBad;
        View tvGood = view.findViewById(R.id.tvGood);
        mTvGood = (AppCompatTextView) tvGood;
        View tvExcellent = view.findViewById(R.id.tvExcellent);
        mTvExcellent = (AppCompatTextView) tvExcellent;

        Context context = getContext();
        // Icons are applied only while a context is available, and the click wiring below runs
        // regardless.
        if (context != null) {
            ParcelReader.setFeelIcon(mTvBad, context, R.drawable.rmd_ic_bad);
            ParcelReader.setFeelIcon(mTvGood, context, R.drawable.rmd_ic_good);
            ParcelReader.setFeelIcon(mTvExcellent, context, R.drawable.rmd_ic_excellent);
            ParcelReader.setButtonIcon(mBtnAsk, context, R.drawable.rmd_ic_help);
            ParcelReader.setButtonIcon(mBtnSend, context, R.drawable.rmd_ic_comment);
            ParcelReader.setButtonIcon(mBtnGive, context, R.drawable.rmd_ic_star);
        }
        // All six views share this fragment's onClick, which tells them apart by view id.
        mTvBad.setOnClickListener(this);
        mTvGood.setOnClickListener(this);
        mTvExcellent.setOnClickListener(this);
        mBtnAsk.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mBtnGive.setOnClickListener(this);
        // Chooses by the enum's ordinal position: 0 shows the ask state, 1 the suggestion state
        // and 2 the thanks state, and any other ordinal leaves the layout's default texts and
        // visibility.
        int i = mSelectedFeel.ordinal();
        if (i == 0) {
            showAskState();
        } else if (i == 1) {
            showSuggestionState();
        } else if (i == 2) {
            showThanksState();
        }
    }

    public final void showAskState() {
        TextView tvComment1 = mTvComment1;
        Context context = getContext();
        // getString needs a context, so a detached fragment sets the text to null instead of
        // throwing.
        tvComment1.setText(context != null ? context.getString(R.string.need_help) : null);
        TextView tvComment2 = mTvComment2;
        Context context2 = getContext();
        tvComment2.setText(context2 != null ? context2.getString(R.string.dont_worry) : null);
        // Each state shows exactly one of the three buttons and marks exactly one feeling view as
        // selected, which drives its highlight.
        mBtnAsk.setVisibility(View.VISIBLE);
        mBtnSend.setVisibility(View.GONE);
        mBtnGive.setVisibility(View.GONE);
        mTvBad.setSelected(true);
        mTvGood.setSelected(false);
        mTvExcellent.setSelected(false);
    }

    /**
     * Same layout of steps as showAskState, with the excellent view selected and only the give
     * button shown.
     */
    public final void showThanksState() {
        TextView tvComment1 = mTvComment1;
        Context context = getContext();
        tvComment1.setText(context != null ? context.getString(R.string.thank_you) : null);
        TextView tvComment2 = mTvComment2;
        Context context2 = getContext();
        tvComment2.setText(context2 != null ? context2.getString(R.string.please_give) : null);
        mBtnAsk.setVisibility(View.GONE);
        mBtnSend.setVisibility(View.GONE);
        mBtnGive.setVisibility(View.VISIBLE);
        mTvBad.setSelected(false);
        mTvGood.setSelected(false);
        mTvExcellent.setSelected(true);
    }

    /**
     * Same layout of steps as showAskState, with the good view selected and only the send button
     * shown.
     */
    public final void showSuggestionState() {
        TextView tvComment1 = mTvComment1;
        Context context = getContext();
        tvComment1.setText(context != null ? context.getString(R.string.give_suggestion) : null);
        TextView tvComment2 = mTvComment2;
        Context context2 = getContext();
        tvComment2.setText(context2 != null ? context2.getString(R.string.or_may_be) : null);
        mBtnAsk.setVisibility(View.GONE);
        mBtnSend.setVisibility(View.VISIBLE);
        mBtnGive.setVisibility(View.GONE);
        mTvBad.setSelected(false);
        mTvGood.setSelected(true);
        mTvExcellent.setSelected(false);
    }


    @Override
    public final void onClick(View v) {
        // Feeling views only switch the displayed state; the three buttons below also end the flow
        // through the listener.
        if (v.getId() == R.id.tvBad) {
            showAskState();
        } else if (v.getId() == R.id.tvGood) {
            showSuggestionState();
        } else if (v.getId() == R.id.tvExcellent) {
            showThanksState();
        } else if (v.getId() == R.id.btnAsk) {
            Context context = getContext();
            if (context != null) {
                RateHelper.sendFeedback(context);
            }
            // The listener is notified even when no context was available to send feedback.
            if (mListener != null) {
                mListener.onCompleted();
            }
        } else if (v.getId() == R.id.btnSend) {
            Context context2 = getContext();
            if (context2 != null) {
                RateHelper.sendFeedback(context2);
            }
            if (mListener != null) {
                mListener.onCompleted();
            }
        } else if (v.getId() == R.id.btnGive) {
            Context context3 = this.getContext();
            if (context3 != null) {
                String appId = mAppId;
                if (appId.length() != 0) {
                    // The market scheme targets an installed store app, and the catch below
                    // retries with the web URL for the same id.
                    Uri uri = Uri.parse("market://details?id=".concat(appId));
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // NO_HISTORY drops the store activity once the user leaves it, while
                    // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a separate task rather
                    // than inside this app's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        context3.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No store app installed: open the store page in a browser instead
                        context3.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id=".concat(appId))));
                    }
                }
            }
            // Completion is reported even when the app id is empty or no context exists, so the
            // host finishes the flow whether or not the store opened.
            if (mListener != null) {
                mListener.onCompleted();
            }
        }
    }

}

/*
 * Holds one ad response's settings: unit id, source name, seven URL lists, two flags, request
 * parameters, reward bundles and signal collection, each field tagged with a snake_case key
 * through b_2. The constructor passes the unit id, source name and request parameters to f_2.e,
 * then stores every argument as given. equals, hashCode and toString read the fields in the same
 * declared order. Any field fed to hashCode must also be compared in equals, or equal objects
 * could hash differently.
 */
package ads;

import android.os.Bundle;

import androidx.appcompat.app.n0;

import ads.util.HashUtils;

import java.util.ArrayList;
import java.util.List;

import kh.i;
import kh.l_2;

import kotlin.collections.EmptyList;

import lh.b_2;

import vj.f_2;

public final class ParentAdConfig {
	@b_2("initial_ad_unit_id")
	public final String innerAdUnitId;
	@b_2("ad_source_name")
	public final String adSourceName;
	@b_2("click_urls")
	public final List<String> clickUrls;
	@b_2("imp_urls")
	public final List<String> impressionUrls;
	@b_2("manual_tracking_urls")
	public final List<String> manualTrackingUrls;
	@b_2("fill_urls")
	public final List<String> fillUrls;
	@b_2("video_start_urls")
	public final List<String> videoStartUrls;
	@b_2("video_reward_urls")
	public final List<String> videoRewardUrls;
	@b_2("video_complete_urls")
	public final List<String> videoCompleteUrls;
	@b_2("is_closable_area_disabled")
	public final boolean closableAreaDisabled;
	@b_2("recursive_request_parameters")
	public final l_2 recursiveRequestParameters;
	@b_2("is_analytics_logging_enabled")
	public final boolean analyticsLoggingEnabled;
	/**
	 * The only non-final field, so the list can be replaced after construction; equals and
	 * hashCode read it on each call, so replacing it while the object is a hash key changes its
	 * hash.
	 */
	@b_2("rewards")
	public List<Bundle> rewards;
	@b_2("recursive_signal_collection")
	public final i recursiveSignalCollection;

	/**
	 * Takes the URL lists as ArrayList and rewards as EmptyList, so an object built here starts
	 * with an EmptyList or null for rewards until that field is reassigned.
	 */
	public ParentAdConfig(String innerAdUnitId, String adSourceName, ArrayList clickUrls, ArrayList impressionUrls, ArrayList manualTrackingUrls, ArrayList fillUrls, ArrayList videoStartUrls, ArrayList videoRewardUrls, ArrayList videoCompleteUrls, boolean closableAreaDisabled, l_2 recursiveRequestParameters, boolean analyticsLoggingEnabled, EmptyList rewards, i recursiveSignalCollection) {
		f_2.e(innerAdUnitId, "innerAdUnitId");
		f_2.e(adSourceName, "adSourceName");
		f_2.e(recursiveRequestParameters, "recursiveRequestParameters");
		this.innerAdUnitId = innerAdUnitId;
		this.adSourceName = adSourceName;
		this.clickUrls = clickUrls;
		this.impressionUrls = impressionUrls;
		this.manualTrackingUrls = manualTrackingUrls;
		this.fillUrls = fillUrls;
		this.videoStartUrls = videoStartUrls;
		this.videoRewardUrls = videoRewardUrls;
		this.videoCompleteUrls = videoCompleteUrls;
		this.closableAreaDisabled = closableAreaDisabled;
		this.recursiveRequestParameters = recursiveRequestParameters;
		this.analyticsLoggingEnabled = analyticsLoggingEnabled;
		this.rewards = rewards;
		this.recursiveSignalCollection = recursiveSignalCollection;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof ParentAdConfig)) {
			return false;
		}

		// Fields are compared in declaration order through f_2.a, except the two booleans, which
		// use !=; the first mismatch returns false.
		ParentAdConfig p = (ParentAdConfig)other;
		if (!f_2.a(this.innerAdUnitId, p.innerAdUnitId)) {
			return false;
		}

		if (!f_2.a(this.adSourceName, p.adSourceName)) {
			return false;
		}

		if (!f_2.a(this.clickUrls, p.clickUrls)) {
			return false;
		}

		if (!f_2.a(this.impressionUrls, p.impressionUrls)) {
			return false;
		}

		if (!f_2.a(this.manualTrackingUrls, p.manualTrackingUrls)) {
			return false;
		}

		if (!f_2.a(this.fillUrls, p.fillUrls)) {
			return false;
		}

		if (!f_2.a(this.videoStartUrls, p.videoStartUrls)) {
			return false;
		}

		if (!f_2.a(this.videoRewardUrls, p.videoRewardUrls)) {
			return false;
		}

		if (!f_2.a(this.videoCompleteUrls, p.videoCompleteUrls)) {
			return false;
		}

		if (this.closableAreaDisabled != p.closableAreaDisabled) {
			return false;
		}

		if (!f_2.a(this.recursiveRequestParameters, p.recursiveRequestParameters)) {
			return false;
		}

		if (this.analyticsLoggingEnabled != p.analyticsLoggingEnabled) {
			return false;
		}

		if (!f_2.a(this.rewards, p.rewards)) {
			return false;
		}

		if (!f_2.a(this.recursiveSignalCollection, p.recursiveSignalCollection)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Starts from innerAdUnitId times 31 and folds each later field in order through HashUtils
		// or an inline (result + part) * 31 step, so reordering these lines changes every hash
		// value.
		int result = this.innerAdUnitId.hashCode() * 31;
		result = HashUtils.hashString(this.adSourceName, result);
		result = HashUtils.hashList(result, this.clickUrls);
		result = HashUtils.hashList(result, this.impressionUrls);
		result = HashUtils.hashList(result, this.manualTrackingUrls);
		result = HashUtils.hashList(result, this.fillUrls);
		result = HashUtils.hashList(result, this.videoStartUrls);
		result = HashUtils.hashList(result, this.videoRewardUrls);
		result = HashUtils.hashList(result, this.videoCompleteUrls);
		// A true flag adds 1 before the multiply: with result 10 this gives 341, with false it
		// gives 310.
		result = (result + (this.closableAreaDisabled ? 1 : 0)) * 31;
		// Only the a member of recursiveRequestParameters feeds the hash, while equals compares
		// the whole object through f_2.a.
		result = (this.recursiveRequestParameters.a.hashCode() + result) * 31;
		result = (result + (this.analyticsLoggingEnabled ? 1 : 0)) * 31;
		List<Bundle> rewardBundles = this.rewards;
		result = (result + (rewardBundles == null ? 0 : rewardBundles.hashCode())) * 31;
		i signalCollection = this.recursiveSignalCollection;
		// The last term is added without a trailing multiply by 31.
		return result + (signalCollection != null ? signalCollection.a.hashCode() : 0);
	}

	@Override
	public final String toString() {
		String adUnitId = this.innerAdUnitId;
		String sourceName = this.adSourceName;
		List<String> clicks = this.clickUrls;
		List<String> impressions = this.impressionUrls;
		List<String> manualTracking = this.manualTrackingUrls;
		List<String> fills = this.fillUrls;
		List<String> videoStarts = this.videoStartUrls;
		List<String> videoRewards = this.videoRewardUrls;
		List<String> videoCompletes = this.videoCompleteUrls;
		boolean closableDisabled = this.closableAreaDisabled;
		l_2 requestParameters = this.recursiveRequestParameters;
		boolean loggingEnabled = this.analyticsLoggingEnabled;
		List<Bundle> rewardBundles = this.rewards;
		i signalCollection = this.recursiveSignalCollection;
		// Some output labels differ from the field names (videoRewardsUrls,
		// isClosableAreaDisabled, rewardsBundles, recursiveSignalCollectionConfig), so anything
		// matching on this text must use these labels.
		StringBuilder builder = n0.x("ParentAdConfig(innerAdUnitId=", adUnitId, ", adSourceName=", sourceName, ", clickUrls=");
		builder.append(clicks);
		builder.append(", impressionUrls=");
		builder.append(impressions);
		builder.append(", manualTrackingUrls=");
		builder.append(manualTracking);
		builder.append(", fillUrls=");
		builder.append(fills);
		builder.append(", videoStartUrls=");
		builder.append(videoStarts);
		builder.append(", videoRewardsUrls=");
		builder.append(videoRewards);
		builder.append(", videoCompleteUrls=");
		builder.append(videoCompletes);
		builder.append(", isClosableAreaDisabled=");
		builder.append(closableDisabled);
		builder.append(", recursiveRequestParameters=");
		builder.append(requestParameters);
		builder.append(", isAnalyticsLoggingEnabled=");
		builder.append(loggingEnabled);
		builder.append(", rewardsBundles=");
		builder.append(rewardBundles);
		builder.append(", recursiveSignalCollectionConfig=");
		builder.append(signalCollection);
		builder.append(")");
		return builder.toString();
	}
}

/*
 * Holds no-fill URLs, a refresh interval, a query id and response extras, each tagged with a b_2
 * key. The constructor passes the query id and extras to f_2.e before storing all four arguments,
 * and equals, hashCode and toString read the fields in that same order.
 */
package ads;

import androidx.appcompat.app.n0;

import ads.util.HashUtils;

import java.util.ArrayList;
import java.util.List;

import kh.l_2;

import lh.b_2;

import vj.f_2;

public final class ParentCommonConfig {
	@b_2("nofill_urls")
	public final List<String> noFillUrls;
	@b_2("refresh_interval")
	public final long refreshInterval;
	@b_2("gws_query_id")
	public final String gwsQueryId;
	@b_2("response_info_extras")
	public final l_2 responseInfoExtras;

	public ParentCommonConfig(ArrayList noFillUrls, long refreshInterval, String gwsQueryId, l_2 responseInfoExtras) {
		f_2.e(gwsQueryId, "gwsQueryId");
		f_2.e(responseInfoExtras, "responseInfoExtras");
		this.noFillUrls = noFillUrls;
		this.refreshInterval = refreshInterval;
		this.gwsQueryId = gwsQueryId;
		this.responseInfoExtras = responseInfoExtras;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof ParentCommonConfig)) {
			return false;
		}

		ParentCommonConfig p = (ParentCommonConfig)other;
		if (!f_2.a(this.noFillUrls, p.noFillUrls)) {
			return false;
		}

		if (this.refreshInterval != p.refreshInterval) {
			return false;
		}

		if (!f_2.a(this.gwsQueryId, p.gwsQueryId)) {
			return false;
		}

		if (!f_2.a(this.responseInfoExtras, p.responseInfoExtras)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// noFillUrls is dereferenced directly, and the interval is folded in by n0.c together with
		// that seed and 31; gwsQueryId is then mixed in through HashUtils.hashString.
		int result = n0.c(this.noFillUrls.hashCode() * 31, 31, this.refreshInterval);
		result = HashUtils.hashString(this.gwsQueryId, result);
		// As in ParentAdConfig, only the a member of the extras feeds the hash, added without a
		// final multiply.
		return this.responseInfoExtras.a.hashCode() + result;
	}

	@Override
	public final String toString() {
		List urls = this.noFillUrls;
		long interval = this.refreshInterval;
		String queryId = this.gwsQueryId;
		l_2 extras = this.responseInfoExtras;
		StringBuilder builder = new StringBuilder("ParentCommonConfig(noFillUrls=");
		builder.append(urls);
		// The label speaks of seconds although the field name gives no unit; the stored value is
		// printed unchanged.
		builder.append(", refreshIntervalInSeconds=");
		builder.append(interval);
		builder.append(", gwsQueryId=");
		builder.append(queryId);
		builder.append(", responseInfoExtras=");
		builder.append(extras);
		builder.append(")");
		return builder.toString();
	}
}

/*
 * Implements hc.b_2 around one cache object. Only b and d act, each passing a new task that
 * carries the cache to SkipQuestionClickListener.execute, with b also handing on its argument; the
 * other four methods are empty.
 */
package ads.preload;

import androidx.room.j0_2;

public final class InterstitialCallback implements hc.b_2 {
    public final androidx.room.c0_2 cache;

    public InterstitialCallback(androidx.room.c0_2 cache) {
        this.cache = cache;
    }

    @Override
    public void a(jc.i value) {
    }

    @Override
    public void b(jc.m_2 fullScreenContentError) {
        SkipQuestionClickListener.execute(new b5.i(3, fullScreenContentError, this.cache));
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        SkipQuestionClickListener.execute(new j0_2(20, this.cache));
    }

    @Override
    public void e() {
    }

    @Override
    public void onAdClicked() {
    }
}

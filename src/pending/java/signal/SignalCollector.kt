/*
 * Gathers signals from a set of configured sources into one CollectedSignals value and returns it
 * wrapped in a result object. collectAdRequestSignals puts the whole run under a flag-controlled
 * timeout, and collectSignals does the actual work. It drops disabled or skip-listed sources,
 * applies any ready values at once, launches the non-blocking sources as coroutines under one
 * shared parent job, and collects the blocking ones in turn. Each source's value is written into
 * the same CollectedSignals instance. A failed source is ignored unless it is marked required.
 */
package signal

import dramerex.a93
import dramerex.as0
import dramerex.bw2
import dramerex.es0
import dramerex.gv2
import dramerex.hr0
import dramerex.it0
import dramerex.ix2
import dramerex.l83
import dramerex.mr0
import dramerex.oo0
import dramerex.qp
import dramerex.tm
import dramerex.to
import dramerex.tr0
import dramerex.ts0
import dramerex.uo
import dramerex.ur0
import dramerex.uu2
import dramerex.ww2
import dramerex.x81
import dramerex.xr0
import dramerex.zr0
import dramerex.zs0

import ads.util.a4_2
import ads.util.v1_2
import ads.util.w0_2
import ads.util.z1_2

import gk.b0_2
import gk.c0_2

import java.util.concurrent.CancellationException
import kotlin.time.Duration

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.a_2

/**
 * The two scopes are picked per source by the ordinal of its c field. flags supplies the timeouts
 * and the skip list.
 */
class SignalCollector(
    private val signalSourceConfigs: Set<ix2<*>>,
    private val uiScope: b0_2,
    private val backgroundScope: b0_2,
    private val flags: oo0,
    private val baseRequest: jc.k,
    private val internalAdRequestEventEmitter: w0_2,
) {

    /**
     * A timeout becomes an as0 result rather than an exception. Any other throwable is recorded on
     * the trace and rethrown as a mapped exception type, with v1_2 passing through unchanged.
     */
    suspend fun collectAdRequestSignals(): z1_2 {
        val trace = l83.a(ts0.CUI_NAME_ADREQUEST_SIGNALS, emptyList(), true)

        return trace.use {
            try {
                val result: z1_2 = try {
                    val timeout = flags.v0()

                    val signals = c0_2.C(timeout) { collectSignals() }
                    // Runs only when collection finishes within the timeout.
                    internalAdRequestEventEmitter.f()
                    signals
                } catch (e: TimeoutCancellationException) {
                    as0(e, 1)
                }

                if (result is tr0) {
                    a93.a(result, false)
                }
                result
            } catch (th: Throwable) {
                trace.b(th)
                // v1_2 is rethrown before trace.a runs, so it is never recorded by that call.
                if (th is v1_2) {
                    throw th
                }
                trace.a(th)
                when (th) {
                    is TimeoutCancellationException -> throw it0(th)
                    is CancellationException -> throw hr0(th)
                    is es0 -> throw th
                    else -> throw mr0(th)
                }
            }
        }
    }

    /**
     * The returned result is zr0 on success, ur0 for an ordinary exception and xr0 when a required
     * source fails. On every failure path the shared job is cancelled first.
     */
    suspend fun collectSignals(): z1_2 {
        internalAdRequestEventEmitter.a(baseRequest)

        val job = c0_2.c()
        val p = CollectedSignals()

        // Each piece that does not parse as an integer is dropped. For example, "3,x,,7" keeps
        // only the ids built from 3 and 7.
        val skippedSignalIds = (flags.a("gad:signal_ids_to_skip", "", tm.o) as String).split(",")
            .toSet()
            .mapNotNull { id ->
                try {
                    zs0.a(id.toInt())
                } catch (e: Exception) {
                    null
                }
            }
            .toSet()

        // A config whose e is null counts as enabled.
        val enabledSignalConfigs = signalSourceConfigs
                .filter { it.e?.invoke() ?: true }
                .filterNot { skippedSignalIds.contains(it.b().a()) }

        val (asyncConfigs, syncConfigs) = enabledSignalConfigs.partition { it is qp<*> }
        val pendingConfigs = syncConfigs.toMutableList()

        try {
            for (config in asyncConfigs) {
                val qpConfig = config as qp<*>
                // A non-null value is applied straight away, without collecting or a timeout.
                val signal = qpConfig.f.k() as a4_2?

                // Without a ready value the config is collected like the others.
                if (signal == null) {
                    pendingConfigs.add(qpConfig)
                    continue
                }

                val trace = l83.a(ts0.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true)
                trace.use {
                    try {
                        l83.a().e().t = ww2(qpConfig.f.a())
                        signal.a(p)
                    } catch (th: Throwable) {
                        trace.b(th)
                        if (th is v1_2) {
                            throw th
                        }
                        trace.a(th)
                        when (th) {
                            is TimeoutCancellationException -> throw it0(th)
                            is CancellationException -> throw hr0(th)
                            is es0 -> throw th
                            else -> throw mr0(th)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Cancelling the shared parent job stops any coroutines already started under it.
            job.d(null)
            return ur0(e)
        }

        // pendingConfigs holds the sync configs plus any qp configs that had no ready value.
        val (asyncSignalConfigs, blockingSignalConfigs) = pendingConfigs.partition { it.b == gv2.ASYNC }

        val deferredSignals = asyncSignalConfigs.map { config ->
            val scope = when (config.c.ordinal) {
                0 -> backgroundScope
                1 -> uiScope
                else -> throw NoWhenBranchMatchedException()
            }

            c0_2.d(scope, job) { collectSignal(config, p) }
        }

        try {
            // The async sources are launched first, so they run while these blocking sources are
            // collected one after another.
            blockingSignalConfigs.forEach { signalCollectConfig ->
                collectSignal(signalCollectConfig, p)
            }
            a_2.b(deferredSignals)
        } catch (e: uu2) {
            job.d(null)
            // Reached when a required source fails, whether it is a blocking one or a deferred
            // one.
            return xr0(e.a, x81.INTERNAL_ERROR)
        } catch (e: Exception) {
            job.d(null)
            return ur0(e)
        }

        return zr0(p)
    }

    /**
     * A failure inside collection becomes a ur0 result instead of propagating. Only a required
     * source whose result is tr0 raises uu2.
     */
    suspend fun collectSignal(
        signalCollectConfig: ix2<*>,
        signalCollector: CollectedSignals,
    ) {
        val result: z1_2 = try {
            // Integration tests may stretch the timeout, never shorten it.
            val timeout = if (to.a() == uo.INTEGRATION_TEST && flags.y0() > Duration.ZERO) {
                maxOf(
                    signalCollectConfig.c(),
                    flags.y0(),
                )
            } else {
                signalCollectConfig.c()
            }

            c0_2.C(timeout) { signalCollectConfig.d.collect() }
        } catch (e: Exception) {
            ur0(e)
        }

        if (result is zr0) {
            val trace = l83.a(ts0.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true)

            trace.use {
                try {
                    l83.a().e().t = ww2(signalCollectConfig.b().a())
                    (result.a() as a4_2).a(signalCollector)
                } catch (th: Throwable) {
                    trace.b(th)
                    if (th is v1_2) {
                        throw th
                    }
                    trace.a(th)
                    when (th) {
                        is TimeoutCancellationException -> throw it0(th)
                        is CancellationException -> throw hr0(th)
                        is es0 -> throw th
                        else -> throw mr0(th)
                    }
                }
            }
        } else if (result is tr0 && signalCollectConfig.a() == bw2.REQUIRED) {
            throw uu2("Required signal with id ${signalCollectConfig.b().a().name} failed: $result")
        }
    }
}

/*
 * Invoking it with a collector hands that collector straight to the operator's g method.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

private class UndispatchedCollector<T>(private val flow: ChannelFlowOperator<*, T>) :
    suspend (FlowCollector<T>) -> Unit {
    override suspend operator fun invoke(it: FlowCollector<T>) {
        flow.g(it)
    }
}

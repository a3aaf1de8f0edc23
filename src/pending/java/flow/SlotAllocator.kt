/*
 * Hands out reusable slots from a growable array under the object's monitor, one per allocateSlot
 * call, and takes them back through freeSlot. Allocation scans circularly from lastIndex, creating
 * missing slots, until one accepts tryAllocate. Freeing resumes the slot's waiters only after the
 * lock is released. The optional subscription counter is moved by +1 or -1 outside the lock.
 */
package flow

import kotlin.coroutines.resume

abstract class SlotAllocator {
    @JvmField
    var slots: Array<FlowSlot?>? = null

    @JvmField
    var numSlotsUsed = 0

    @JvmField
    var lastIndex = 0

    @JvmField
    var subscriptionCount: SubscriptionCounter? = null

    public abstract fun createSlot(): FlowSlot

    public abstract fun createSlotArray(): Array<FlowSlot?>

    fun allocateSlot(): FlowSlot {
        val subscriptionCount: SubscriptionCounter?
        val slot = synchronized(this) {
            var curSlots = slots
            when {
                curSlots == null -> curSlots = createSlotArray().also { slots = it }
                // Doubling when every slot is in use guarantees a free entry: a full array of 2
                // becomes 4, and a scan starting at 0 passes the occupied 0 and 1 and takes index
                // 2.
                numSlotsUsed >= curSlots.size -> curSlots = curSlots.copyOf(curSlots.size * 2).also { slots = it }
            }

            var index = lastIndex
            var slot: FlowSlot
            do {
                slot = curSlots[index] ?: createSlot().also { curSlots[index] = it }
                if (++index >= curSlots.size) index = 0
            } while (!slot.tryAllocate(this))
            lastIndex = index
            numSlotsUsed++
            subscriptionCount = this.subscriptionCount
            slot
        }
        if (subscriptionCount != null) { subscriptionCount.update(1) }
        return slot
    }

    fun freeSlot(slot: FlowSlot) {
        val subscriptionCount: SubscriptionCounter?
        val waiters = synchronized(this) {
            numSlotsUsed--
            subscriptionCount = this.subscriptionCount
            if (numSlotsUsed == 0) lastIndex = 0 // reset position
            slot.takeWaiters(this)
        }
        waiters.forEach { // notify waiters after unlocking monitor
            if (it != null) it.resume(Unit)
        }
        if (subscriptionCount != null) { subscriptionCount.update(-1) }
    }
}

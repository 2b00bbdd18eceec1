/*
 * Keeps a growable pool of slots for a shared flow's collectors, guarded by this object's monitor.
 * acquireSlot scans circularly from nextSlotIndex, creating slots lazily, until a slot's
 * allocateLocked accepts it. It doubles the array when every slot is taken. releaseSlot frees a
 * slot under the lock, then resumes the continuations returned by freeLocked.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class SlotFlowBase {
    var slots: Array<AbstractSharedFlowSlot<*>?>? = null // allocated slots
    var allocatedCount = 0 // number of allocated slots
    var nextSlotIndex = 0 // oracle for the next free slot index

    abstract fun createSlot(): AbstractSharedFlowSlot<*>
    abstract fun createSlotArray(): Array<AbstractSharedFlowSlot<*>?>

    fun acquireSlot(): AbstractSharedFlowSlot<*> = synchronized(this) {
        val fromIndex = nextSlotIndex
        var s = slots ?: createSlotArray().also { slots = it }
        // For example, a full array of 2 is copied to size 4, and the two new entries start null.
        if (allocatedCount >= s.size) {
            s = s.copyOf(s.size * 2).also { slots = it }
        }

        var index = fromIndex
        var slot: AbstractSharedFlowSlot<*>
        do {
            slot = s[index] ?: createSlot().also { s[index] = it }
            index++
            if (index >= s.size) index = 0
        } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))

        nextSlotIndex = index
        allocatedCount++
        slot
    }

    fun releaseSlot(slot: AbstractSharedFlowSlot<*>) {
        var continuations: Array<Continuation<Unit>?>

        synchronized(this) {
            // Once the last slot is freed, the next scan starts again from index 0.
            if (--allocatedCount == 0) {
                nextSlotIndex = 0
            }
            continuations = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }

        // Continuations are resumed only after the lock is released, and null entries are skipped.
        for (continuation in continuations) {
            if (continuation == null) continue
            continuation.resume(Unit)
        }
    }
}

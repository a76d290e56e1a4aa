/*
 * Keeps a Float as a chain of snapshot state records, so each snapshot reads its own version
 * through readable. Writes take the snapshot lock, overwrite the record for the current snapshot
 * and then notify the write. When two snapshots both changed the value, mergeRecords accepts the
 * merge only if they wrote the same number.
 */
package app.core

@Stable
abstract class MutableFloatState(value: Float) : StateRecord(), FloatState, FloatStateWriter {

    override val value: Float
        get() = state.readable(this).value

    override fun policy(): SnapshotMutationPolicy<Float> = structuralEqualityPolicy()

    private var state: FloatStateRecord

    override fun firstStateRecord(): StateRecordNode = state

    override fun prependStateRecord(value: StateRecordNode) {
        // The given node becomes the new head of the chain; a node of any other record type throws
        // here.
        state = value as FloatStateRecord
    }

    init {
        // Outside the global snapshot, link an extra record created with snapshot id 1
        val snapshot = currentSnapshot()
        val record = FloatStateRecord(snapshot.id, value)
        if (snapshot !is GlobalSnapshot) {
            record.prependNode(FloatStateRecord(snapshotIdOf(1), value))
        }
        state = record
    }

    override fun setValue(value: Float) {
        val state = state.current()
        // An unchanged value skips both the write and notifyWrite, so setting 2.0f over 2.0f
        // records nothing.
        if (state.value != value) {
            val snapshot: Snapshot
            synchronized(snapshotLock()) {
                snapshot = Snapshot.current
                this.state.overwritableRecord(this, snapshot, state).value = value
            }
            // Notification runs after the lock is released.
            notifyWrite(snapshot, this)
        }
    }

    class FloatStateRecord(id: Long, value: Float) : StateRecordNode(id) {
        var value: Float = value

        override fun create(snapshotId: Long): StateRecordNode = FloatStateRecord(snapshotId, value)

        override fun assign(other: StateRecordNode) {
            value = (other as FloatStateRecord).value
        }
    }

    override fun mergeRecords(
        previous: StateRecordNode,
        current: StateRecordNode,
        applied: StateRecordNode
    ): StateRecordNode? {
        current as FloatStateRecord
        applied as FloatStateRecord
        // Returning null reports the merge as failed, so current 1.0f against applied 2.0f is a
        // conflict, while 2.0f against 2.0f keeps current.
        return if (current.value == applied.value) current else null
    }

    override fun toString(): String {
        return "MutableFloatState(value=${state.current().value})@${hashCode()}"
    }
}

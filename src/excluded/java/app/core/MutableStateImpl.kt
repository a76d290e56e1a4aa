/*
 * Holds one value of type T as a chain of per-snapshot records. Reads take the record visible to
 * the current snapshot. Writes go into an overwritable record under the lock and are then reported
 * through notifyWrite. When two snapshots change the value concurrently, mergeRecords asks the
 * policy whether the values are equivalent or can be merged, and a null result leaves the conflict
 * unresolved.
 */
package app.core

internal abstract class MutableStateImpl<T>(value: T, override val policy: SnapshotMutationPolicy<T>) :
    StateObjectImpl(), SnapshotMutableState<T> {
    private var firstRecord: StateStateRecord<T>

    init {
        val snapshot = currentSnapshot()
        // The head record takes the id of whichever snapshot is current when the state is
        // constructed.
        firstRecord = StateStateRecord(snapshot.snapshotId, value).also { record ->
            // Outside the global snapshot, chain a record for the preexisting snapshot id
            if (snapshot !is GlobalSnapshot) {
                record.next = StateStateRecord(1.toSnapshotId(), value)
            }
        }
    }

    override val firstStateRecord: StateRecord
        get() = firstRecord

    @Suppress("UNCHECKED_CAST")
    override fun prependStateRecord(value: StateRecord) {
        firstRecord = value as StateStateRecord<T>
    }

    @Suppress("UNCHECKED_CAST")
    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        val previousRecord = previous as StateStateRecord<T>
        val currentRecord = current as StateStateRecord<T>
        val appliedRecord = applied as StateStateRecord<T>

        // If the current and applied values are equivalent, the existing current record is kept as
        // the merge result and no new record is made.
        if (policy.equivalent(currentRecord.value, appliedRecord.value))
            return current

        val merged = policy.merge(previousRecord.value, currentRecord.value, appliedRecord.value)
        return if (merged != null) {
            // The merged record is made with create, which copies the applied value. The merged
            // value then replaces that copy.
            appliedRecord.create(appliedRecord.snapshotId).also { it.value = merged }
        } else null
    }

    override var value: T
        get() = firstRecord.readable(this).value
        set(value) {
            updateValue(value)
        }

    private inline fun updateValue(newValue: T) {
        val currentRecord = current(firstRecord)
        // Writing an equivalent value does nothing: no record is touched and no write is notified.
        if (!policy.equivalent(currentRecord.value, newValue)) {
            val record = firstRecord
            // The current snapshot is read and its writable record is fetched in one locked step,
            // so both refer to the same snapshot. notifyWrite runs after the lock is released.
            val snapshot = synchronized(lock) {
                Snapshot.current.also {
                    record.overwritableRecord(this, it, currentRecord).value = newValue
                }
            }
            notifyWrite(snapshot, this)
        }
    }

    override fun toString(): String {
        val record = current(firstRecord)
        return "MutableState(value=${record.value})@${hashCode()}"
    }

    class StateStateRecord<T>(snapshotId: SnapshotId, var value: T) : StateRecord(snapshotId) {

        @Suppress("UNCHECKED_CAST")
        override fun assign(other: StateRecord) {
            // Only the value is copied; the snapshot id of this record stays as it was.
            value = (other as StateStateRecord<T>).value
        }

        override fun create(snapshotId: SnapshotId): StateStateRecord<T> =
            StateStateRecord(currentSnapshot().snapshotId, value)
    }
}

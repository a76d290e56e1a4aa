/*
 * Holds one Int as a chain of per-snapshot records, headed by next. Reads resolve the record
 * visible to the current snapshot. Writes pick an overwritable record under snapshotLock and then
 * report the change. mergeRecords lets conflicting applies through only when both sides hold the
 * same value.
 */
package app.core

abstract class AbstractMutableIntState(value: Int) : SnapshotStateObject(), ResourceIcon,
    FloatStateWriter {

    private var next: IntStateRecord = currentSnapshot().let { snapshot ->
        IntStateRecord(snapshot.snapshotId, value).also { record ->
            // snapshots other than the global one also get a record with id 1
            if (snapshot !is GlobalSnapshot) {
                record.next = IntStateRecord(snapshotIdOf(1), value)
            }
        }
    }

    override fun replaceFirstRecord(value: StateRecord) {
        next = value as IntStateRecord
    }

    override val firstStateRecord: StateRecord
        get() = next

    override val policy: MutationPolicy<Int>
        get() = defaultPolicy()

    override var value: Int
        get() = readRecord(next, this).value
        set(value) {
            // The write compares against the current record first, so assigning an unchanged value
            // takes no lock and sends no write notification.
            val record = currentRecord(next)
            if (record.value != value) {
                val first = next
                val snapshot: Snapshot
                synchronized(snapshotLock) {
                    snapshot = Snapshot.current
                    overwritableRecord(first, this, snapshot, record).value = value
                }
                // The snapshot is captured inside the lock but notified outside it, so listeners
                // run without holding snapshotLock.
                notifyWrite(snapshot, this)
            }
        }

    override fun toString(): String {
        return "MutableIntState(value=${currentRecord(next).value})@${hashCode()}"
    }

    override fun mergeRecords(
            previous: StateRecord,
            current: StateRecord,
            applied: StateRecord
    ): StateRecord? {
        val currentRecord = current as IntStateRecord
        val appliedRecord = applied as IntStateRecord
        // Records are only reconciled when equal; differing values return null instead of a merged
        // record.
        return if (currentRecord.value == appliedRecord.value) current else null
    }

    class IntStateRecord(snapshotId: Long, var value: Int) : StateRecord(snapshotId) {

        override fun assign(value: StateRecord) {
            this.value = (value as IntStateRecord).value
        }

        /**
         * The new record starts with a copy of this record's value under the given snapshot id.
         */
        override fun create(snapshotId: Long): StateRecord {
            return IntStateRecord(snapshotId, value)
        }
    }
}

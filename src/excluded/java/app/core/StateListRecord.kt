/*
 * Snapshot record holding a StateList with its count and size; assign copies all three from
 * another record while holding the snapshot lock.
 */
package app.core

class StateListRecord(id: Long, var list: StateList) : SnapshotRecord(id) {
    var count = 0
    var size = 0

    override fun assign(value: SnapshotRecord) {
        synchronized(SnapshotLock.lock()) {
            value as StateListRecord

            list = value.list
            count = value.count
            size = value.size
        }
    }

    override fun createRecord(id: Long): SnapshotRecord =
        StateListRecord(id, list)
}

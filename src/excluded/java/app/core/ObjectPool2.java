/*
 * Keeps up to 20 released objects in a queue; acquire reuses the head object, or calls create when
 * the queue is empty.
 */
package app.core;

import java.util.Queue;

public abstract class ObjectPool2 {
    public final Queue pool = CollectionUtils.createQueue(20);

    public abstract PooledObject create();

    public PooledObject acquire() {
        PooledObject obj = (PooledObject) this.pool.poll();
        return obj != null ? obj : create();
    }

    public void release(PooledObject obj) {
        if (this.pool.size() < 20) {
            this.pool.offer(obj);
        }
    }
}

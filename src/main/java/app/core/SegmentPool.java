/*
 * Pools okio Segments for reuse in buckets chosen by the current thread id. Each bucket holds a
 * singly linked stack, and the head's limit field stores the stack's byte total. recycle and take
 * both claim a bucket by swapping in EMPTY_SEGMENT as a busy marker, and release it by storing a
 * new head. A thread that finds the marker skips the pool rather than waiting.
 */
package app.core;

import okio.Segment;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {

    public static final SegmentPool instance = new SegmentPool();
    /**
     * This is the cap on a bucket's byte total. recycle stops pooling once the head's limit
     * reaches it.
     */
    public static final int SEGMENT_SIZE;
    public static final Segment EMPTY_SEGMENT;
    public static final int BUCKET_COUNT;
    public static final AtomicReference[] BUCKETS;

    public static final void recycle(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (segment.shared) {
            return;
        } else {
            AtomicReference bucket = instance.getBucket();
            Segment lock = EMPTY_SEGMENT;

            Segment first = (Segment)bucket.getAndSet(lock);
            if (first == lock) {
                // Another thread holds this bucket; drop the segment.
                return;
            } else {
                int firstSize;
                if (first != null) {
                    firstSize = first.limit;
                } else {
                    firstSize = 0;
                }

                // Example: in an empty bucket the first segment gets limit 8192, the next 16384,
                // and so on. After eight recycles the head reaches 65536, so later segments are
                // dropped and the old head is put back to release the bucket.
                if (firstSize >= SegmentPool.SEGMENT_SIZE) {
                    bucket.set(first);
                } else {
                    segment.next = first;
                    segment.pos = 0;
                    segment.limit = firstSize + 8192;
                    bucket.set(segment);
                }

            }
        }
    }

    public static final Segment take() {
        AtomicReference bucket = instance.getBucket();
        Segment lock = EMPTY_SEGMENT;

        Segment first = (Segment)bucket.getAndSet(lock);
        if (first == lock) {
            // Another thread holds this bucket; hand out a fresh segment.
            return new Segment();
        } else if (first == null) {
            // The bucket is empty.
            bucket.set(null);
            return new Segment();
        } else {
            // Storing the rest of the stack releases the bucket. The returned segment's limit is
            // cleared because, as head, it held the bucket total.
            bucket.set(first.next);
            first.next = null;
            first.limit = 0;
            return first;
        }
    }

    public final AtomicReference getBucket() {
        // BUCKET_COUNT is a power of two, so masking the thread id picks a bucket.
        int index = (int)(Thread.currentThread().getId() & (long)(SegmentPool.BUCKET_COUNT - 1));
        // Example: with 4 buckets, thread id 13 gives 13 & 3 = 1.
        return BUCKETS[index];
    }

    static {
        SEGMENT_SIZE = 65536;
        EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
        int processors = Runtime.getRuntime().availableProcessors();
        // Rounds 2n-1 down to a power of two, so 1 processor gives 1 bucket, 4 give 4 and 6 give
        // 8.
        BUCKET_COUNT = Integer.highestOneBit(processors * 2 - 1);
        AtomicReference[] buckets = new AtomicReference[BUCKET_COUNT];
        int i = 0;

        while (i < BUCKET_COUNT) {
            buckets[i] = new AtomicReference();
            ++i;
        }

        BUCKETS = buckets;
    }

}

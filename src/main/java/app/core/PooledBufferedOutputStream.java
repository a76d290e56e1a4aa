/*
 * Buffers writes to an underlying stream in a byte array borrowed from Glide's ArrayPool. The
 * buffer is drained whenever it fills and on flush or close, and the array goes back to the pool
 * after closing. Large writes that find the buffer empty bypass it.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public byte[] buffer;
    public int count;
    public final OutputStream out;
    public ArrayPool pool;

    public PooledBufferedOutputStream(OutputStream outputStream, ArrayPool bufferPool) {
        // Requests a 65536-byte buffer; the pool returns an array of at least that size, and
        // buffer.length is what decides when it is full.
        this(outputStream, bufferPool, 65536);
    }

    public final void flushBuffer() throws IOException {
        int pending = this.count;
        if (pending > 0) {
            this.out.write(this.buffer, 0, pending);
            this.count = 0;
        }
    }

    public final void flushIfFull() throws IOException {
        if (this.count == this.buffer.length) {
            flushBuffer();
        }
    }

    public final void releaseBuffer() {
        byte[] bytes = this.buffer;
        if (bytes != null) {
            this.pool.put(bytes);
            // Cleared so that a second close does not put the same array back into the pool twice.
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        try {
            flush();
        } finally {
            this.out.close();
        }
        // Runs only after the underlying stream has closed; a write after this fails because
        // buffer is null.
        releaseBuffer();
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        flushBuffer();
        this.out.flush();
    }

    @Override // java.io.OutputStream
    public void write(int i) throws IOException {
        byte[] bytes = this.buffer;
        int position = this.count;
        this.count = position + 1;
        bytes[position] = (byte) i;
        // Flushing as soon as the buffer fills keeps count below buffer.length, which the next
        // write(int) relies on when it indexes the array.
        flushIfFull();
    }

    public PooledBufferedOutputStream(OutputStream outputStream, ArrayPool bufferPool, int i) {
        this.out = outputStream;
        this.pool = bufferPool;
        this.buffer = (byte[]) bufferPool.get(i, byte[].class);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int start = offset + written;
            int buffered = this.count;
            // With a 65536-byte buffer: a 100000-byte write to an empty buffer goes straight out.
            // With 100 bytes buffered, a 70000-byte write copies 65436, flushes, then loops and
            // buffers the last 4564.
            if (buffered == 0 && remaining >= this.buffer.length) {
                this.out.write(bytes, start, remaining);
                return;
            }
            int chunk = Math.min(remaining, this.buffer.length - buffered);
            System.arraycopy(bytes, start, this.buffer, this.count, chunk);
            this.count += chunk;
            written += chunk;
            flushIfFull();
        } while (written < length);
    }
}

/*
 * Base class that passes each ExtractorInput call unchanged to a wrapped input, so a subclass
 * overrides only the calls whose behavior it changes. The read position, the peek position, the
 * results and the IOExceptions all come from the delegate, because the wrapper keeps no state of
 * its own.
 */
package app.core;

import java.io.IOException;

public abstract class ForwardingExtractorInput implements ExtractorInput {
    /**
     * The wrapper holds no separate position, so reading through this object and reading directly
     * on the delegate move the same position.
     */
    public final ExtractorInput delegate;

    public ForwardingExtractorInput(ExtractorInput delegate) {
        this.delegate = delegate;
    }

    @Override
    public long a() {
        return this.delegate.a();
    }

    @Override
    public boolean d(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.delegate.d(target, offset, length, allowEndOfInput);
    }

    @Override
    public boolean g(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.delegate.g(target, offset, length, allowEndOfInput);
    }

    /**
     * Returns the delegate's position as it is. A subclass that shifts positions has to override
     * this together with the reading and skipping calls, or the reported offsets and the data read
     * will disagree.
     */
    @Override
    public long getPosition() {
        return this.delegate.getPosition();
    }

    @Override
    public long h() {
        return this.delegate.h();
    }

    @Override
    public void j(int length) throws IOException {
        this.delegate.j(length);
    }

    /**
     * Returns the delegate's count of bytes skipped, which can be smaller than the length asked
     * for.
     */
    @Override
    public int skip(int length) throws IOException {
        return this.delegate.skip(length);
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws IOException {
        return this.delegate.peek(target, offset, length);
    }

    /**
     * Resets only the delegate's peek position; the position used by read and skip stays where it
     * is.
     */
    @Override
    public void resetPeekPosition() {
        this.delegate.resetPeekPosition();
    }

    @Override
    public void p(int length) throws IOException {
        this.delegate.p(length);
    }

    @Override
    public boolean q(int length, boolean allowEndOfInput) throws IOException {
        return this.delegate.q(length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        this.delegate.peekFully(target, offset, length);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return this.delegate.read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        this.delegate.readFully(target, offset, length);
    }
}

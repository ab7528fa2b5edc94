/*
 * Wraps a stream so that at most a fixed number of bytes can be read or skipped through it, after
 * which reads report end of stream. A single remaining counter, set from the limit, is lowered by
 * every byte read or skipped and caps each request passed to the inner stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream which limits the bytes it will read to the given size
 *
 */
public final class LimitedInputStream extends FilterInputStream
{
    private int remaining;

    public LimitedInputStream(final InputStream inputstream, final int limit)
    {
        super(inputstream);
        remaining = limit;
    }

    @Override
    public final int available()
        throws IOException
    {
        // Never reports more bytes than are still allowed.
        return Math.min(super.available(), remaining);
    }

    @Override
    public final int read()
        throws IOException
    {
        int value;

        if(remaining <= 0)
        {
            value = -1;
        } else
        {
            value = super.read();
            if(value >= 0)
            {
                // Only real bytes count; an end-of-stream -1 leaves the counter unchanged.
                remaining--;
            }
        }
        return value;
    }

    @Override
    public final int read(final byte buffer[], final int offset, int count)
        throws IOException
    {
        if(remaining <= 0)
        {
            count = -1;
        } else
        {
            // Example: with 5 remaining and a request for 10, only 5 are asked of the inner
            // stream; if it returns 3, remaining drops to 2.
            count = super.read(buffer, offset, Math.min(count, remaining));
            if(count >= 0)
            {
                remaining = remaining - count;
            }
        }
        return count;
    }

    @Override
    public final long skip(final long n)
        throws IOException
    {
        final long skipped = super.skip(Math.min(n, remaining));
        if(skipped >= 0L)
        {
            // The amount skipped is at most the remaining count, so the result fits back into an
            // int.
            remaining = (int)(remaining - skipped);
        }
        return skipped;
    }
}

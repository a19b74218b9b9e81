/*
 * Tests RawInputStream on a chunked source and on plain streams of given lengths. The chunked
 * cases share one source built by chunks, so reads, skips and cache replays can be traced byte by
 * byte across the chunk boundary. They also check the byte left on the underlying stream
 * afterwards. The plain-stream cases check zero filling, an error when data ends early, and
 * skipping through a source that skips only one byte per call.
 */
package com.sybase.jdbc3.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.jdbc3.tds.TdsDataInputStream;
import com.sybase.jdbc3.utils.CacheManager;
import com.sybase.jdbc3.utils.CacheStream;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class RawInputStreamTest
{
  /** A chunk of 3 bytes with more to come, a last chunk of 2 bytes, then one byte of what follows. */
  private static TdsDataInputStream chunks()
  {
    byte[] data = {(byte) 0x80, 0, 0, 3, 1, 2, 3, 0, 0, 0, 2, 4, 5, 9};
    return new TdsDataInputStream(new ByteArrayInputStream(data));
  }

  @Test
  public void readsAndSkipsAcrossChunks() throws IOException
  {
    TdsDataInputStream tdis = chunks();
    RawInputStream raw = new RawInputStream(tdis, -1, -1, new CacheManager());
    // Trace: read gives 1, skip passes over 2 and 3 to finish the first chunk, and read gives 4
    // from the second. The bulk read of up to 10 then returns only 5, because the last chunk ends
    // there.
    assertEquals(1, raw.read());
    assertEquals(2, raw.skip(2));
    assertEquals(4, raw.read());
    byte[] buf = new byte[10];
    assertEquals(1, raw.read(buf, 0, 10));
    assertEquals(5, buf[0]);
    // The source is left at the byte after the last chunk, which shows the reads did not consume
    // past the chunked data.
    assertEquals(9, tdis.read());
  }

  @Test
  public void replaysCachedDataAndRefusesReadAfterClose() throws IOException
  {
    TdsDataInputStream tdis = chunks();
    RawInputStream raw = new RawInputStream(tdis, -1, -1, new CacheManager());
    assertEquals(1, raw.read());
    // The cache is taken after the first byte. The remaining 2, 3, 4 and 5 stay readable in order,
    // so after 2 the bulk read returns the three that are left.
    assertTrue(raw.cache(new CacheStream(tdis)));
    assertEquals(2, raw.read());
    byte[] buf = new byte[10];
    assertEquals(3, raw.read(buf, 0, 10));
    assertArrayEquals(new byte[] {3, 4, 5}, Arrays.copyOf(buf, 3));
    raw.close();
    try
    {
      // Once closed, read throws an IOException carrying the message checked below.
      raw.read();
      fail("read after close");
    }
    catch (IOException e)
    {
      assertEquals("JZ0I9", e.getMessage());
    }
  }

  @Test
  public void knownLengthIsZeroFilled() throws IOException
  {
    // A null cache manager is accepted here. Three source bytes are read as five, the last two
    // being zeros.
    RawInputStream raw = new RawInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3}), 3, 5, null);
    byte[] buf = new byte[5];
    assertEquals(5, raw.read(buf, 0, 5));
    assertArrayEquals(new byte[] {1, 2, 3, 0, 0}, buf);
    // After the five bytes, the stream reports end of data.
    assertEquals(-1, raw.read());
  }

  @Test(timeout = 10000)
  public void dataEndingInsideAChunkOrSkippedInPartsKeepsItsPlace() throws IOException
  {
    // The chunk announces 3 bytes and the data ends after 2.
    RawInputStream truncated = new RawInputStream(new ByteArrayInputStream(new byte[] {1, 2}), 3, 5, null);
    try
    {
      // Reading past the two available bytes throws instead of zero filling, unlike the complete
      // source above.
      truncated.read(new byte[5], 0, 5);
      fail("read past the end of the data");
    }
    catch (IOException e)
    {
      assertEquals("JZ0EM", e.getMessage());
    }
    // A stream that skips one byte per call, as network streams may.
    FilterInputStream oneByteSkips = new FilterInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}))
    {
      @Override
      public long skip(long n) throws IOException
      {
        return super.skip(Math.min(n, 1));
      }
    };
    RawInputStream raw = new RawInputStream(oneByteSkips, 5, 5, null);
    // skip(3) still reports 3 although the source skips one byte per call, so the next read lands
    // on 4.
    assertEquals(3, raw.skip(3));
    assertEquals(4, raw.read());
  }
}

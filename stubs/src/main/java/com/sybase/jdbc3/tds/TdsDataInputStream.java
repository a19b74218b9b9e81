/*
 * Stand-in for the jConnect class of the same name, which no registry serves. Written from the
 * callers in com.sybase.jdbc3.jdbc.RawInputStream only: it keeps every byte it has read so that
 * reset() can rewind to the start, and reads the 4-byte chunk headers.
 */
package com.sybase.jdbc3.tds;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class TdsDataInputStream extends InputStream
{
  private final InputStream source;
  private final ByteArrayOutputStream seen = new ByteArrayOutputStream();
  private byte[] replay = new byte[0];
  private int position = 0;

  public TdsDataInputStream(InputStream source)
  {
    this.source = source;
  }

  public int read() throws IOException
  {
    if (position < seen.size())
    {
      if (replay.length < seen.size())
        replay = seen.toByteArray();
      return replay[position++] & 0xff;
    }
    int b = source.read();
    if (b >= 0)
    {
      seen.write(b);
      position++;
    }
    return b;
  }

  /** Rewinds to the first byte of the stream. */
  public void reset()
  {
    position = 0;
  }

  /** Reads a big-endian 4-byte integer from the given stream. */
  public int readInt(InputStream in) throws IOException
  {
    int value = 0;
    for (int i = 0; i < 4; i++)
    {
      int b = in.read();
      if (b < 0)
        throw new EOFException();
      value = (value << 8) | b;
    }
    return value;
  }
}

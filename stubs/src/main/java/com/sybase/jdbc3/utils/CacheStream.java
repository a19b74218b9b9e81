/*
 * Stand-in for the jConnect class of the same name, which no registry serves. Written from the
 * callers in com.sybase.jdbc3.jdbc.RawInputStream only: the stream that cache() drains, which
 * rewinds with the stream it caches.
 */
package com.sybase.jdbc3.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CacheStream extends FilterInputStream
{
  public CacheStream(InputStream cached)
  {
    super(cached);
  }

  public long skip(long n) throws IOException
  {
    long skipped = 0;
    while (skipped < n && read() >= 0)
      skipped++;
    return skipped;
  }
}

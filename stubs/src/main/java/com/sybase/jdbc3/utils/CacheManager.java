/*
 * Stand-in for the jConnect class of the same name, which no registry serves. Written from the
 * callers in com.sybase.jdbc3.jdbc.RawInputStream only: it is told when a stream is read out.
 */
package com.sybase.jdbc3.utils;

public class CacheManager
{
  private int streamsDone = 0;

  public synchronized void doneReading()
  {
    streamsDone++;
  }
}

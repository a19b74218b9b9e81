/*
 * Stand-in for the jConnect class of the same name, which no registry serves. Written from the
 * callers in com.sybase.jdbc3.jdbc.RawInputStream only: it raises the error of a SQL state.
 */
package com.sybase.jdbc3.jdbc;

import java.io.IOException;

public class ErrorMessage
{
  public static void raiseIOException(String sqlState) throws IOException
  {
    throw new IOException(sqlState);
  }
}

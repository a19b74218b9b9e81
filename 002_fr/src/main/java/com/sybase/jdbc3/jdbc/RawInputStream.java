/*
 * Reads one value out of a TDS data stream, where the value may come as a series of chunks and
 * each chunk is preceded by a four-byte header whose top bit says more chunks follow. The read,
 * skip and available methods all start with checkState, which first replays a pending mark and
 * then loads the next chunk header once the current chunk is used up. Counters for the whole
 * value, the current chunk and the byte position are updated together. When the value is
 * exhausted, maybeRelease drains any leftover bytes and tells the cache manager that reading is
 * done.
 */
package com.sybase.jdbc3.jdbc;

import com.sybase.jdbc3.tds.TdsDataInputStream;
import com.sybase.jdbc3.utils.CacheManager;
import com.sybase.jdbc3.utils.CacheStream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

  public class RawInputStream extends FilterInputStream
  {
    private static final int MIN_LENGTH = Integer.MIN_VALUE;
    private static final int MAX_LENGTH = Integer.MAX_VALUE;
    private static final int UNKNOWN_LENGTH = -1;
    private boolean closed;
    /**
     * Bytes left in the whole value; -1 marks an unknown length, and in that case it is never
     * decremented.
     */
    private int remaining;
    private boolean unknownLength;
    /**
     * Bytes left in the current chunk; it can be negative when the constructor receives a negative
     * chunk length.
     */
    private int chunkRemaining;
    /**
     * The markRemaining, markChunk, markLastChunk and markPosition snapshot is taken by cache and
     * restored by checkState.
     */
    private int markRemaining;
    private int markChunk;
    private boolean markLastChunk;
    private int position;
    private int markPosition;
    private boolean markable;
    CacheManager _cm = null;
    TdsDataInputStream _tdis = null;
    protected boolean _isCached = false;
    private boolean marked = false;
    /**
     * True when no further chunk header is to be read.
     */
    private boolean lastChunk = true;
    public RawInputStream(InputStream stream,int chunkLength,int length,CacheManager manager)
      throws IOException
    {
      super(stream);
      int len = length;
      this.closed = false;
      this.unknownLength = false;
      this.markRemaining = len;
      this.remaining = this.markRemaining;
      this.unknownLength = (len == UNKNOWN_LENGTH ? true : false);
      this.markChunk = chunkLength;
      this.chunkRemaining = this.markChunk;
      this.position = 0;
      this.markPosition = -1;
      this.markable = false;

      _cm = manager;
      if(stream instanceof TdsDataInputStream)
      {
	_tdis= (TdsDataInputStream)stream; 
      }
      else
      {
	_tdis= null;
      }

      // A negative chunk length means headers still follow, so the first checkState call reads
      // one.
      if(chunkLength < 0)
      {
	lastChunk = false;
      }

    }
    public void setCached(boolean isCached)
    {
      _isCached = isCached;
    }
    /**
     * Returns true at once if a mark is already pending; otherwise it records the current counters
     * as the mark and then reads ahead through the rest of the value.
     */
    public boolean cache(CacheStream stream) throws IOException
    {
      byte[] buf;

      if(markPosition != -1)
      {
	return true;
      }
      //cache the stream

      markPosition = position;
      marked = true;
      markChunk = chunkRemaining;
      markRemaining = remaining;
      markLastChunk = lastChunk;
      // Nothing remains to read, so the value counts as cached without touching the stream.
      if( (chunkRemaining == 0 && lastChunk) || closed) 
      {
	_isCached = true;
	return _isCached;
      }

      if(_isCached)
	return true;
      else
      {
	in =  stream;
	try
	{
	  buf = new byte[512];

	  // Consumes each chunk in pieces of at most 512 bytes; for example, 1300 bytes are read as
	  // 512, 512 and 276.
	  while(chunkRemaining > 0 || lastChunk == false)
	  {
	    int toread;
	    int read;


	    while(chunkRemaining > 0)
	    {
	      toread = (chunkRemaining <512)?chunkRemaining : 512;

	      read = in.read(buf, 0, toread);
	      if(read > 0)
	      {
		chunkRemaining -= read;
		position += read;
	      }
	      else
	      {
		// A read of zero or fewer bytes inside a chunk means the stream ended early.
		ErrorMessage.raiseIOException("JZ0EM");
	      }
	    }

	    if(chunkRemaining == 0)
	      readChunkHeader();

	  }

	  _isCached = true;
	  release();
	}
	catch(IOException e)
	{
	  // Marking the stream closed makes later calls fail in checkState.
	  closed = true;
	  throw e;
	}
	return _isCached;
      }
    }

    public int read() throws IOException
    {
      checkState();
      if(remaining == 0)
	return -1;
      if (!this.unknownLength)
      {
	this.remaining -= 1;
      }
      int val = 0;
      // When the current chunk is empty, this returns 0 without reading from the stream.
      if(chunkRemaining > 0)
      {
	chunkRemaining -=1;
	position +=1;
	val = in.read();
      }
      maybeRelease();
      return val;
    }
    public int read(byte[] buffer) throws IOException
    {
      return read(buffer,0,buffer.length);
    }

    public int read(byte[] buffer,int offset,int length) throws IOException
    {
      checkState();
      if (length == 0) {
        return 0;
      }
      int result = length;
      // With a known length, the request is capped at what is left; for example, remaining 10 and
      // length 20 gives a result of 10.
      if ((!this.unknownLength) && (this.remaining < length)) {
        result = this.remaining;
      }
      if (result == 0) {
        return -1;
      }
      int i = result;
      int k;
      int m;
      while ((i > 0) && ((this.chunkRemaining > 0) || (!this.lastChunk)))
      {
        k = i < this.chunkRemaining ? i : this.chunkRemaining;
        if (k > 0)
        {
          int count = this.in.read(buffer, offset, k);
          if (count <= 0) {
            ErrorMessage.raiseIOException("JZ0EM");
          }

          offset += count;
          i -= count;
          if(this.chunkRemaining > 0)
            this.chunkRemaining -= count;
          this.position += count;
        }

        if (this.chunkRemaining == 0) {
          readChunkHeader();
        }
      }
      // With an unknown length, the method returns the bytes actually read, or -1 if none were
      // read.
      if (this.unknownLength)
      {
        if (i == result)
        {
          return -1;
        }
        if (i > 0) {
          result -= i;
        }
      }
      else
      {
        // With a known length, the unread tail of the request is zero-filled and the full capped
        // count is returned.
        this.remaining -= result;
        if (i > 0) {
          for (m = 0; m < i; m++) {
            buffer[(offset + m)] = 0;
          }
        }
      }
      maybeRelease();
      return result;
    }

    public int available() throws IOException
    {
      checkState();
      int l = 0;
      if (this.in == null) {
        return 0;
      }
      if (this.chunkRemaining > 0) { l = this.in.available();
      }
      // The stream's own estimate is replaced by the chunk or value remainder when it would exceed
      // them, or always when the length is unknown.
      if ((l >= this.chunkRemaining) || (l >= this.remaining) || (this.unknownLength)) {
        l = this.unknownLength ? this.chunkRemaining : this.remaining;
      }
      return l;
    }

    public long skip(long skip) throws IOException
    {
      checkState();
      if (this.remaining == 0) {
        return 0L;
      }
      long s = skip;
      if (!this.unknownLength)
      {
        if (this.remaining < skip) {
          s = this.remaining;
        }
        this.remaining = ((int)(this.remaining - s));
      }
      long j = 0L;
      while ((s > 0L) && ((this.chunkRemaining > 0) || (!this.lastChunk)))
      {
        long k = s < this.chunkRemaining ? s : this.chunkRemaining;
        if (k > 0L)
        {
          long n = 0L;
          // When the underlying skip makes no progress, one byte is read instead, and end of
          // stream raises an error.
          while (n < k)
          {
            long r = this.in.skip(k - n);
            if (r <= 0L)
            {
              if (this.in.read() < 0) {
                ErrorMessage.raiseIOException("JZ0EM");
              }
              r = 1L;
            }
            n += r;
          }

	  this.chunkRemaining =((int)(this.chunkRemaining - k));
	  this.position= ((int)(this.position + k));
	  s -= k;
	  j += k;
        }

        // The next header is loaded only while bytes are still to be skipped.
        if (s > 0L) {
          readChunkHeader();
        }
      }
      maybeRelease();
      return j;
    }

    public void close() throws IOException {
      if (this.closed) {
        return;
      }
      if(closed)
	return;
      this.marked = false;
      checkState();
      try
      {
	if (!this._isCached)
	{
	  if (this.unknownLength)
	  {
	    // With an unknown length, every remaining chunk is drained.
	    while ((this.chunkRemaining > 0) || (!this.lastChunk)) {
	      skip(this.chunkRemaining);
	    }
	    return;
	  }

	  // With a known length, only the rest of the current chunk is skipped.
	  this.remaining = this.chunkRemaining;
	  skip(this.remaining);
	}
      }
      catch (IOException e) {
	throw e;
      }
      finally {
	maybeRelease();
	this.closed = true;
	this.in = null;
      } 
    }

    public boolean markSupported() {
      return this.markable;
    }

    private void checkState() throws IOException {
      if (this.closed) {
        ErrorMessage.raiseIOException("JZ0I9");
      }
      // Replays a pending mark: both streams are reset, the counters are restored, and the stream
      // skips forward to the marked position.
      if((this.marked == true)&&(_tdis!= null))
      {
	_tdis.reset();
	this.marked = false;
	this.in.reset();	
	this.remaining = this.markRemaining;
	this.chunkRemaining = this.markChunk;
	this.lastChunk = this.markLastChunk;
	this.position = 0;
	this.in.skip(this.markPosition);
	this.position = this.markPosition;
	this.markPosition= -1;
      }
      if ((this.chunkRemaining <= 0) && (!this.lastChunk)) {
        readChunkHeader();
      }
    }

    private void maybeRelease() throws IOException {
      // Release happens once the known length reaches 0, or once the final chunk of an
      // unknown-length value is used up.
      if ((this.in != null) && ((this.remaining == 0) || ((this.unknownLength) && (this.chunkRemaining == 0) && (this.lastChunk))))
      {
        release();
	_isCached = true;
      } 
    }

    private void release() throws IOException {
      if(!_isCached)
      {
	if(this.unknownLength == false)
	{
	  // When the marked chunk was longer than the marked remainder, the rest of the chunk is read
	  // into a buffer instead of being skipped.
	  if(markChunk > markRemaining)
	  {
	    in.read(new byte[chunkRemaining]);
	  }
	  else
	  {
	    in.skip(chunkRemaining);
	  }
	}
	else
	{
	  while((this.in != null)&&( (this.chunkRemaining > 0) || (this.lastChunk == false)))
	  {
	    skip(this.chunkRemaining);
	  }
	}
      }
      // Nulling the manager means doneReading runs at most once.
      if(_cm != null)
      {
	_cm.doneReading();
	_cm = null;
      }
    }

    private void readChunkHeader() throws IOException {
      if (this.lastChunk) {
        return;
      }
      int newChunk = this._tdis.readInt(this.in);
      // The four header bytes also count toward the position.
      this.position+= 4;

      // A clear top bit marks the last chunk; for example, 0x80000010 gives a 16-byte chunk with
      // more chunks to follow.
      if ((newChunk & 0x80000000) == 0) {
        this.lastChunk = true;
      }
      newChunk &= 2147483647;
      this.chunkRemaining = newChunk;
    }
  }

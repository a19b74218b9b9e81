/*
 * A growable circular FIFO buffer of object references: push appends at tail, while pop and peek
 * read from head, and both indexes wrap around the array. head and tail are -1 together when the
 * queue is empty. When an advancing tail lands on head, grow copies the contents in order into a
 * larger array. Removal by identity shifts later elements down, and reset/next walk from head to
 * tail through a separate, unsynchronized cursor.
 */
package com.sybase.jdbc3.utils;

import java.util.EmptyStackException;
import java.util.NoSuchElementException;

public class Queue
{
  private Object[] elements = null;
  /**
   * Index of the oldest element, or -1 when empty; it is only ever set to -1 together with tail.
   */
  private int head = -1;
  private int tail = -1;
  private int capacity = 0;
  /**
   * Zero makes grow double the capacity; any other value is added to it.
   */
  private int increment = 0;
  private int cursor = -1;


public Queue()
{
  init(1,0);
}


public Queue(int size)
{
  init(size,size);
}


public Queue(int initialCapacity, int increment)
{
  init(initialCapacity,increment);
}


private void init(int initialCapacity, int increment)
{
  // A capacity of at least 1 and a non-negative increment ensure grow always adds at least one
  // slot.
  if (initialCapacity < 1)
    capacity = 1;
  else
    capacity = initialCapacity;
  
  if (increment < 0)
    this.increment = 1;
  else
    this.increment = increment;
  
  elements = new Object[capacity];
}


public boolean empty()
{
  return (head == -1);
}

public synchronized Object peek() throws EmptyStackException
{
  if (head == -1)
    throw new EmptyStackException();
  else
    return elements[head];
}


public synchronized Object peek(int index) throws EmptyStackException
{
  
  if (head == -1 || index < 0)
    throw new EmptyStackException();
  
  else if ( head <= tail)
  {
    if (index <= tail - head)
      return elements[index + head];
    else
      throw new EmptyStackException();
  }
  else   // head > tail
  {
    // In the wrapped case, with capacity 4, head 2 and tail 1, index 3 misses the upper run and
    // maps to 3-(4-2)=1, which is at most tail, so elements[1] is returned.
    if (index < capacity - head)
      return elements[index + head];
    else
    {
      index = index - (capacity - head);
      if (index <= tail)
        return elements[index];
      else
        throw new EmptyStackException();
    }
    
  }
}


public synchronized Object pop() throws EmptyStackException
{
  Object o = peek();
  elements[head] = null;
  if (tail == head)
  {
    head = -1;
    tail = -1;
  }
  else
  {
    head++;
    if (head == capacity)
      head = 0;
   }
  return o;
}


public synchronized Object popNoEx()
{
  if (head == -1)
    return null;
  
  try
  {
    return pop();
  }
  catch (EmptyStackException ex)
  {
    return null;
  }
}


public synchronized Object push(Object o)
{
  // An empty queue restarts at slot 0, whatever head was before it emptied.
  if (tail == -1)
  {
    tail = 0;
    head = 0;
    elements[0] = o;
    return o;
  }
  
  tail++;
  if (tail == capacity)
    tail = 0;
  // The wrapped tail has reached the oldest element, so the array must grow before the store.
  if (tail == head)
    grow();
    
  elements[tail] = o;
  
  return o;
}


public void reset() throws NoSuchElementException
{
  cursor = head;
}


public Object next() throws NoSuchElementException
{
  
  if (cursor == -1)
    throw new NoSuchElementException();
  
  Object o = elements[cursor];

  // Reaching tail ends the walk by setting -1, which the next call reports as
  // NoSuchElementException.
  if (cursor == tail)
    cursor = -1;
  else
    cursor++;
  
  if (cursor == capacity)
    cursor = 0;
    
  if (o == null)
    throw new NoSuchElementException();
  else
    return o;
}


public synchronized boolean removeElement(Object o)
{
  int i = indexOf(o);
  if (i == -1)
    return false;
  
  removeAt(i);  
  return true;
}


private int indexOf(Object o)
{
  if (head == -1)
    return -1;
  
  int end;
  
  if (head <= tail)
    end = tail + 1;
  else
    end = capacity;
  
  // Matching uses identity (==), not equals.
  for (int i = head; i < end; ++i)
    if (o == elements[i])
      return i;
  
  if ( tail < head)
   {
    for (int i = 0; i <= tail; ++i)
      if (o == elements[i])
        return i;
   }
    
  return -1; 
}


private void removeAt(int i)
{
  if (i == tail && head == tail)
  {
    head = -1;
    tail = -1;
    return;
  }
  
  // i lies in the upper run of a wrapped queue, so the shift continues past the array end and
  // pulls slot 0 into the last slot.
  if (i > tail)
  {
    for (int j = i; j < capacity - 1; ++j)
      elements[j] = elements[j+1];
    i = 0;
    elements[capacity-1] = elements[0];
  }
  
  for (int j = i ; j < tail; ++j)
    elements[j] = elements[j+1];

  
  if (tail == 0)
    tail = capacity - 1; 
  else
    --tail;
}


private void grow()
{
  int step;
  if (increment == 0)
    step = capacity;  // double the size
  else
    step = increment;
  
  Object[] newElements = new Object[capacity+step];
  
  int i = 0;
  
  // With capacity 4 and head = tail = 2, slots 2,3 then 0,1 become new slots 0..3, and tail
  // becomes 4, the first free slot.
  for (int j = head; j < capacity; ++j)
    newElements[i++] = elements[j];
  
  head = 0;
  
  for (int j = 0; j < tail; ++j)
    newElements[i++] = elements[j];
  
  elements = newElements;
  tail = capacity;
  capacity += step;
  
}
  
}

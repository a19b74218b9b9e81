/*
 * Checks that a Queue created with room for two keeps first-in first-out order after growing. It
 * also checks that peek with an index counts from the head, and that removing a middle element
 * keeps the others in order.
 */
package com.sybase.jdbc3.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QueueTest
{
  @Test
  public void keepsOrderWhileGrowingPastCapacity()
  {
    Queue queue = new Queue(2, 0);
    queue.push("a");
    queue.push("b");
    assertEquals("a", queue.pop());
    queue.push("c");
    queue.push("d");
    queue.push("e");
    assertEquals("b", queue.peek());
    // After a is popped the queue holds b, c, d, e, so index 3 from the head is e.
    assertEquals("e", queue.peek(3));
    assertTrue(queue.removeElement("c"));
    assertFalse(queue.removeElement("x"));
    assertEquals("b", queue.pop());
    assertEquals("d", queue.pop());
    assertEquals("e", queue.pop());
    assertTrue(queue.empty());
    assertNull(queue.popNoEx());
  }
}

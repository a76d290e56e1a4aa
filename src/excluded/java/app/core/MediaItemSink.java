/*
 * Interface for a named sink of p69 items that reports whether it is ready.
 */
package app.core;

import app.core.p69;

public abstract interface MediaItemSink
{
  public  boolean isReady();
  
  public abstract void addItems(p69... items);
  
  public abstract void setName(String name);
}
